/*
 * Three user roles on a question, each an integer code with a label; fromCode resolves a code
 * through a map keyed by getCode.
 */
package com.syrirel.teach.commons.enums;

import java.util.Arrays;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum QuestionUserTypeEnum {
    QUESTION(1, "试题"),
    LABEL(2, "标注"),
    AUDIT(3, "审核"),
    ;

    private Integer code;
    private String msg;

    QuestionUserTypeEnum(Integer code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    private static final class Holder {
        private static final Map<Integer, QuestionUserTypeEnum> MAP =
                Arrays.stream(QuestionUserTypeEnum.values()).collect(Collectors.toMap(QuestionUserTypeEnum::getCode, Function.identity()));
    }

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * The map is built on the first call through Holder; fromCode(3) gives AUDIT and unknown codes
     * give null.
     */
    public static QuestionUserTypeEnum fromCode(Integer code) {
        return QuestionUserTypeEnum.Holder.MAP.get(code);
    }
}
