/*
 * Maps the integer entry-mode codes to enum constants; fromType looks a code up in a map that the
 * nested Holder class builds from values() the first time it is used, and an unknown code yields
 * null.
 */
package com.syrirel.teach.commons.enums;

import java.util.Arrays;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * 录入方式
 */
public enum EntryModeEnum {
    HAND(1,"手动录入"),
    MODE(2,"模板导入");
    private Integer code;
    private String msg;
    EntryModeEnum(Integer code, String msg) {
            this.code = code;
            this.msg = msg;
        }
    // 通过 code 获取枚举
    public static EntryModeEnum fromType(Integer type){
            return Holder.MAP.get(type);
        }

        public Integer getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

    /**
     * 延迟加载
     */
    private static final class Holder {
            /**
             * Collectors.toMap throws IllegalStateException if two constants share a code, so
             * codes must stay unique.
             */
            private static final Map<Integer, EntryModeEnum> MAP = Arrays.stream(EntryModeEnum.values())
                    .collect(Collectors.toMap(EntryModeEnum::getCode, Function.identity()));

        }
}
