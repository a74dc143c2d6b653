/*
 * Parent-or-child question flag, with code 1 for parent and 2 for child, plus a label. fromType
 * resolves a code through a lazily built holder map.
 */
package com.syrirel.teach.commons.enums;

import java.util.Arrays;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum ParentQuestionFlagEnum {
    // 1:父题
	// 2:子题
    PARENT_QUESTION(1, "父题"),
    CHILD_QUESTION(2,"子题");

    private Integer code;

    private String msg;

    ParentQuestionFlagEnum(Integer code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    private static final class Holder {
        private static final Map<Integer, ParentQuestionFlagEnum> MAP = Arrays.stream(ParentQuestionFlagEnum.values()).collect(Collectors.toMap(ParentQuestionFlagEnum::getCode, Function.identity()));
    }

    /**
     * Returns null when the code matches neither constant, so callers should not assume that a
     * non-parent code means child.
     */
    public static ParentQuestionFlagEnum fromType(Integer type) {
        return Holder.MAP.get(type);
    }

    public Integer getCode() {
        return code;
    }


    public String getMsg() {
        return msg;
    }
}
