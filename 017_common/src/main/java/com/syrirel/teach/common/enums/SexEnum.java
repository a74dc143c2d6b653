/*
 * Pairs sex codes "01" to "04" with display names identical to the constant names, and fills map
 * from code to name once when the class initialises; map.get("02") gives 女性 and an unlisted code
 * gives null.
 */
package com.syrirel.teach.common.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 性别枚举
 */
public enum SexEnum {
    男性("01", "男性"),
    女性("02", "女性"),
    未知的性别("03", "未知的性别"),
    未说明的性别("04", "未说明的性别"),
    ;
    private String codeValue;
    private String nameValue;
    public static Map<String, String> map = new HashMap<String, String>();

    public String getCodeValue() {
        return codeValue;
    }

    public String getNameValue() {
        return nameValue;
    }

    SexEnum(String codeValue, String nameValue) {
        this.codeValue = codeValue;
        this.nameValue = nameValue;
    }

    static {
        for (SexEnum sexEnum : values()) {
            map.put(sexEnum.codeValue, sexEnum.nameValue);
        }

    }
}
