/*
 * Two template kinds, QUESTION with code 1 and ANSWER with code 2, each with a label; fromType
 * resolves a code through a map built from values().
 */
package com.syrirel.teach.commons.enums;

import java.util.Arrays;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum TemplateTypeEnum {
    QUESTION(1, "题目"),
    ANSWER(2, "答案")
    ;

    private Integer code;
    private String msg;

    TemplateTypeEnum(Integer code, String msg) {
        this.code = code;
        this.msg = msg;
    }


    private static final class Holder {
        private static final Map<Integer, TemplateTypeEnum> MAP =
                Arrays.stream(TemplateTypeEnum.values()).collect(Collectors.toMap(TemplateTypeEnum::getCode, Function.identity()));
    }

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Lookup goes through Holder, so the map is created on the first call; codes other than 1 and
     * 2 return null.
     */
    public static TemplateTypeEnum fromType(Integer type) {
        return TemplateTypeEnum.Holder.MAP.get(type);
    }
}
