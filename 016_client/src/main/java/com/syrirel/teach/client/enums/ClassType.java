/*
 * Enum mapping its two constants to codes 1 and 2, each with a display text. Both fields are final
 * and set only by the constructor.
 */
package com.syrirel.teach.client.enums;

public enum ClassType {
    WK(1, "文科"),
    LK(2, "理科");

    private final Integer type;
    private final String desc;

    ClassType(Integer type, String desc) {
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
