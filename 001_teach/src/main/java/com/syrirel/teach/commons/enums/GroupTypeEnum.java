/*
 * Group kinds, question (1) or answer (2), each with a label. fromType resolves a code through a
 * map that a nested holder class builds once, on first use.
 */
package com.syrirel.teach.commons.enums;

import java.util.Arrays;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum  GroupTypeEnum {
    //1:题目分组
	//2:答案分组
    QUESTION(1, "题目"),
    ANSWER(2, "答案");

    private Integer code;

    private String msg;

    GroupTypeEnum(Integer code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    private static final class Holder {
        private static final Map<Integer, GroupTypeEnum> MAP = Arrays.stream(GroupTypeEnum.values()).collect(Collectors.toMap(GroupTypeEnum::getCode, Function.identity()));
    }

    /**
     * Yields null for unmatched codes; adding a constant that reuses a code breaks the map's
     * construction.
     */
    public static GroupTypeEnum fromType(Integer type) {
        return Holder.MAP.get(type);
    }

    public Integer getCode() {
        return this.code;
    }

    public String getMsg() {
        return msg;
    }
}
