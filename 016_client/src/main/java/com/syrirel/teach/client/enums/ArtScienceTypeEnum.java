/*
 * Maps each class subject-stream kind to an integer code from 0 to 4 and a Chinese label; the enum
 * has no code-to-constant lookup, so callers compare getType themselves.
 */
package com.syrirel.teach.client.enums;

/**
 * 班级文理类型
 */
public enum ArtScienceTypeEnum {
    NORMAL(0, "普通"),
    ART(1, "文科"),
    SCIENCE(2, "理科"),
    PHYSICS(3, "物理类"),
    HISTORY(4, "历史类");

    private Integer type;
    private String desc;

    public Integer getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }

    ArtScienceTypeEnum(Integer type, String desc) {
        this.type = type;
        this.desc = desc;
    }
}
