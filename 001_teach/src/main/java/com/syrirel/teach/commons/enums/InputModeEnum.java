/*
 * Entry modes with integer codes 1 to 3 and labels. fromType maps a code back to its constant
 * through a holder map built lazily on the first call.
 */
package com.syrirel.teach.commons.enums;

import java.util.Arrays;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum InputModeEnum {
    //1:手动录入
    //2:模板导入
    //3:题包模版化录入
    HAND(1, "手动录入"),
    MODE(2, "模板导入"),
    PACHAGE(3, "题包模版化录入");

    private Integer code;

    private String msg;

    InputModeEnum(Integer code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    private static final class Holder {
        private static final Map<Integer, InputModeEnum> MAP = Arrays.stream(InputModeEnum.values()).collect(Collectors.toMap(InputModeEnum::getCode, Function.identity()));
    }

    /**
     * An unknown code such as 0 returns null, so callers need a null check before calling getCode
     * or getMsg.
     */
    public static InputModeEnum fromType(Integer type) {
        return Holder.MAP.get(type);
    }

    public Integer getCode() {
        return code;
    }


    public String getMsg() {
        return msg;
    }
}
