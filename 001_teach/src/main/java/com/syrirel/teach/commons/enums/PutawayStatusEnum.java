/*
 * Shelf status, with code 0 for down and 1 for up, plus a label. fromType maps a code back to its
 * constant through a holder map built on first use.
 */
package com.syrirel.teach.commons.enums;

import java.util.Arrays;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum PutawayStatusEnum {

    /**
     * 0：下架
     * 1：上架
     */
    DOWN(0, "下架"),
    UP(1, "上架");

    private Integer code;

    private String msg;

    PutawayStatusEnum(Integer code, String msg) {
        this.code = code;
        this.msg = msg;
    }


    private static final class Holder {
        private static final Map<Integer, PutawayStatusEnum> MAP = Arrays.stream(PutawayStatusEnum.values()).collect(Collectors.toMap(PutawayStatusEnum::getCode, Function.identity()));
    }

    /**
     * Note that the codes start at 0 here: fromType(0) gives DOWN, and fromType(2) gives null.
     */
    public static PutawayStatusEnum fromType(Integer type) {
        return Holder.MAP.get(type);
    }

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

}
