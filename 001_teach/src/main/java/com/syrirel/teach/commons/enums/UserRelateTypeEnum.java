/*
 * Three user relation kinds with codes 1 to 3 and labels, found by a linear scan over values() by
 * label or by code.
 */
package com.syrirel.teach.commons.enums;

import java.util.Arrays;

public enum  UserRelateTypeEnum {

    QUESTION(1, "试题"),
    MARK(2, "标注"),
    AUDIT(3, "审核"),
    ;

    private Integer code;
    private String name;

    /**
     * Matches the label field, not the constant name, and a null name throws NullPointerException;
     * no match returns null.
     */
    public static UserRelateTypeEnum getByName(String name) {
        return Arrays.stream(values()).filter(one -> name.equals(one.getName())).findFirst().orElse(null);
    }

    /**
     * code.equals compares Integer values, so a null code throws; getByCode(2) gives MARK.
     */
    public static UserRelateTypeEnum getByCode(Integer code) {
        return Arrays.stream(values()).filter(one -> code.equals(one.getCode())).findFirst().orElse(null);
    }

    public Integer getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    UserRelateTypeEnum(Integer code, String name) {
        this.code = code;
        this.name = name;
    }
}
