/*
 * Three package status values, each pairing an integer code with a label; fromType turns a code
 * back into its constant through a lookup map keyed by getCode.
 */
package com.syrirel.teach.commons.enums;

import java.util.Arrays;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum QuestionPackageStatusEnum {
    PENDING(1, "待处理"),
    BEING_PROCESSED(2, "处理中"),
    FINISH(3, "已完成"),
    ;

    private Integer code;
    private String msg;

    QuestionPackageStatusEnum(Integer code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /**
     * Returns null for a code with no constant, e.g. fromType(4), so callers must check the
     * result.
     */
    public static QuestionPackageStatusEnum fromType(Integer type) {
        return QuestionPackageStatusEnum.Holder.MAP.get(type);
    }

    private static final class Holder {
        private static final Map<Integer, QuestionPackageStatusEnum> MAP =
                Arrays.stream(QuestionPackageStatusEnum.values()).collect(Collectors.toMap(QuestionPackageStatusEnum::getCode, Function.identity()));
    }

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
