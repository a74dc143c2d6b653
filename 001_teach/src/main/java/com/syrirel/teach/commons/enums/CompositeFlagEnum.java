/*
 * Two-value enum that marks a question as single or composite by integer code, with a label.
 * fromType maps a code back to its constant through a holder map built on first use.
 */
package com.syrirel.teach.commons.enums;

import java.util.Arrays;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum CompositeFlagEnum {

    /**
     * 1:单题
     * 2:复合题
     */
    DAN_TI(1, "单题"),

    FU_HE_TI(2, "复合题");

    private Integer code;

    private String msg;

    CompositeFlagEnum(Integer code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    private static final class Holder {
        private static final Map<Integer, CompositeFlagEnum> MAP = Arrays.stream(CompositeFlagEnum.values()).collect(Collectors.toMap(CompositeFlagEnum::getCode, Function.identity()));
    }

    /**
     * Returns null for any code other than 1 or 2, so callers must check the result before use.
     */
    public static CompositeFlagEnum fromType(Integer type) {
        return Holder.MAP.get(type);
    }


    public Integer getCode() {
        return code;
    }


    public String getMsg() {
        return msg;
    }
}
