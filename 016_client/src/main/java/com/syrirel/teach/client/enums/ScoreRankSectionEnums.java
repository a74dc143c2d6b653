/*
 * Enum of two ranking scopes, coded 1 and 2, each with a display text. It defines no lookup from a
 * code to a constant.
 */
package com.syrirel.teach.client.enums;

public enum ScoreRankSectionEnums {
    SCHOOL(1, "校排名"),
    ALIAS(2, "联盟排名");

    private final Integer type;
    private final String desc;

    ScoreRankSectionEnums(Integer type, String desc) {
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
