/*
 * Two-value enum that pairs an integer code with a display label. fromType turns a stored code
 * back into its constant through a map that a nested holder class builds once, the first time a
 * lookup is made.
 */
package com.syrirel.teach.commons.enums;

import java.util.Arrays;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum AscriptionEnum {

    //1、主观题
    //2、客观题
    ZHU_GUAN(1, "主观题"),
    /**
     * 客观题
     */
    KE_GUAN(2, "客观题");


    private Integer code;

    private String msg;

    AscriptionEnum(Integer code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    private static final class Holder {
        private static final Map<Integer, AscriptionEnum> MAP = Arrays.stream(AscriptionEnum.values()).collect(Collectors.toMap(AscriptionEnum::getCode, Function.identity()));
    }

    /**
     * Returns null for a code with no constant, for example fromType(3); two constants with the
     * same code would make the first lookup fail.
     */
    public static AscriptionEnum fromType(Integer type) {
        return Holder.MAP.get(type);
    }

    public Integer getCode() {
        return code;
    }


    public String getMsg() {
        return msg;
    }


}
