/*
 * Enum of two score statistics, AVG coded 1 and HIGHEST coded 2, each with a fixed display text.
 */
package com.syrirel.teach.client.enums;

public enum ScoreTypeEnums {
    AVG(1, "平均分"),
    HIGHEST(2, "最高分");

    private final Integer type;
    private final String desc;

    ScoreTypeEnums(Integer type, String desc) {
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
