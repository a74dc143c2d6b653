/*
 * Two sort directions, ASC with code 1 and DESC with code 2, each with a label; fromType maps a
 * code to its direction.
 */
package com.syrirel.teach.commons.enums;

import java.util.Arrays;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum SortEnum {
    ASC(1, "正序"),
    DESC(2, "倒叙");

    private Integer code;
    private String msg;

    SortEnum(Integer code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /**
     * Any code other than 1 or 2, e.g. 0, returns null, so callers must handle a missing
     * direction.
     */
    public static SortEnum fromType(Integer type) {
        return SortEnum.Holder.MAP.get(type);
    }

    private static final class Holder {
        private static final Map<Integer, SortEnum> MAP =
                Arrays.stream(SortEnum.values()).collect(Collectors.toMap(SortEnum::getCode, Function.identity()));
    }

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
