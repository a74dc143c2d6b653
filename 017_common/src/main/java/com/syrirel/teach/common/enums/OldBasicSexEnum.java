/*
 * Pairs each sex code "01", "02" and "04" with a code from a second numbering; the static block
 * copies every pair into the public map once when the enum class initialises, so map.get("04")
 * gives "0" and an unlisted code such as "03" gives null.
 */
package com.syrirel.teach.common.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 性别编码 新-旧 用户中心
 */
public enum  OldBasicSexEnum {
    男("01","1"),
    女("02","2"),
    未说明性别("04","0");

    private String codeValue;

    private String oldBasicValue;

    public static Map<String, String> map = new HashMap<String, String>();
    public String getCodeValue() {
        return codeValue;
    }

    public String getOldBasicValue() {
        return oldBasicValue;
    }
    OldBasicSexEnum(String codeValue, String oldBasicValue) {
        this.codeValue = codeValue;
        this.oldBasicValue = oldBasicValue;
    }

    static{
        for (OldBasicSexEnum sexEnum: values()){
            map.put(sexEnum.codeValue,sexEnum.oldBasicValue);
        }
    }
}
