/*
 * Five question workflow states, codes 1 through 5 in declaration order, each with a label;
 * fromCode maps a code back to its constant through a lazily built map.
 */
package com.syrirel.teach.commons.enums;

import java.util.Arrays;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum QuestionStatusEnum {
    AWAIT_ADDITIONAL_RECORDING(1, "待补录"),
    MARKED(2, "录题中"),
    MARK_IN_THE(3, "标注中"),
    QUESTION_UNDER_REVIEW(4, "题目审核中"),
    ALREADY_PUT_IN_STORAGE(5, "已入库"),
    ;

    private Integer code;
    private String msg;

    QuestionStatusEnum(Integer code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /**
     * Keys come from getCode, so changing a constant's code changes which lookups succeed.
     */
    private static final class Holder {
        private static final Map<Integer, QuestionStatusEnum> MAP =
                Arrays.stream(QuestionStatusEnum.values()).collect(Collectors.toMap(QuestionStatusEnum::getCode, Function.identity()));
    }

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * fromCode(5) gives ALREADY_PUT_IN_STORAGE; a code outside 1 to 5 yields null.
     */
    public static QuestionStatusEnum fromCode(Integer code) {
        return QuestionStatusEnum.Holder.MAP.get(code);
    }
}
