/*
 * Five question origins, each an integer code with a label; fromCode resolves a code through a map
 * built from values() keyed by getCode.
 */
package com.syrirel.teach.commons.enums;

import java.util.Arrays;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum QuestionSourceEnum {
    QUESTION_SUBJECT_MANAGEMENT(1, "题库题目管理"),
    QUESTION_PACKAGE_TEMPLATE(2, "题库题包模板化"),
    PAPER_INPUT_PAPER(3, "卷库录入试卷"),
    ACCURATE_TEACHING_PAPER_INPUT(4, "精准教学试卷录入"),
    NEW_QUESTION_BANK_INPUT(5, "高质量题库录入")
    ;

    private Integer code;
    private String msg;

    QuestionSourceEnum(Integer code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /**
     * Holder is initialised on first access, so the map is built the first time fromCode runs;
     * codes must stay distinct or toMap throws then.
     */
    private static final class Holder {
        private static final Map<Integer, QuestionSourceEnum> MAP =
                Arrays.stream(QuestionSourceEnum.values()).collect(Collectors.toMap(QuestionSourceEnum::getCode, Function.identity()));
    }

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Unknown codes such as 6 return null rather than throwing.
     */
    public static QuestionSourceEnum fromCode(Integer code) {
        return QuestionSourceEnum.Holder.MAP.get(code);
    }


}
