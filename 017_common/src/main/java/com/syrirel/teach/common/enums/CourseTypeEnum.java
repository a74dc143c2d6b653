/*
 * Pairs each course type with a string code and a label.
 */
package com.syrirel.teach.common.enums;

/**
 * @description: 课程类型
 */
public enum CourseTypeEnum {
    SUBJECT("1", "学科类"),
    QUALITY("2", "素质类");

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * Codes are set only here, and no lookup by code exists, so callers compare against getCode.
     */
    CourseTypeEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }
}
