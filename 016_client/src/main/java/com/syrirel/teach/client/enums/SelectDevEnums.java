/*
 * Enum of two comparison constants coded 1 and 2, with display texts. No lookup method is defined,
 * so turning a code into a constant happens outside this enum.
 */
package com.syrirel.teach.client.enums;

public enum SelectDevEnums {
    LT(1, "低于"),
    GT(2, "高于");

    private final Integer type;
    private final String desc;

    SelectDevEnums(Integer type, String desc) {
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
