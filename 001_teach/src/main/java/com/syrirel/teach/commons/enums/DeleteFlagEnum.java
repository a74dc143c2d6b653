/*
 * Two-state deletion flag with integer codes 0 and 1 and a label. fromType maps a stored code back
 * to its constant through a holder map that is built on the first lookup.
 */
package com.syrirel.teach.commons.enums;

import java.util.Arrays;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * 删除标记
 */
public enum DeleteFlagEnum {

    //0:未删除
    //1:已删除
    FALSE( 0,"未删除"),
    TRUE(1,"已删除");

    DeleteFlagEnum( Integer code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    private static final class Holder {
        private static final  Map<Integer,DeleteFlagEnum> MAP = Arrays.stream(DeleteFlagEnum.values()).collect(Collectors.toMap(DeleteFlagEnum::getCode, Function.identity()));


    }

    /**
     * Returns null for an unknown code such as 2, rather than falling back to FALSE.
     */
    public static DeleteFlagEnum fromType(Integer type) {
        return Holder.MAP.get(type);
    }

    private  Integer code;
    private  String msg;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
