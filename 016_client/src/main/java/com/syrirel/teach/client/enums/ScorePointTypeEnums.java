/*
 * Enum with a single constant, which binds score type code 1 to its display text. Both values are
 * read through the two getters.
 */
package com.syrirel.teach.client.enums;

public enum ScorePointTypeEnums {
    ORIGINAL_POINT(1, "原始分");

    private final Integer type;
    private final String desc;

    ScorePointTypeEnums(Integer type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public Integer getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }
}
