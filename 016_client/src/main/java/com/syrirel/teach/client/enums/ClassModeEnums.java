/*
 * Enum with one constant, which maps class mode code 1 to its display text. The two getters expose
 * the fixed code and the description.
 */
package com.syrirel.teach.client.enums;

public enum ClassModeEnums {
    ADMINISTRATION_CLASS(1, "行政班");

    private final Integer mode;
    private final String desc;

    ClassModeEnums(Integer mode, String desc) {
        this.mode = mode;
        this.desc = desc;
    }

    public Integer getMode() {
        return mode;
    }

    public String getDesc() {
        return desc;
    }
}
