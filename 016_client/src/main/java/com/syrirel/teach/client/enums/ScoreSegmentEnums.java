/*
 * Lists score band widths of 10, 20 or 30 points; each code equals its width.
 */
package com.syrirel.teach.client.enums;

/**
 * 分数段类型
 *
 */
public enum ScoreSegmentEnums {
    /**
     * 10分段
     */
    TEN(10,"按10分段"),
    /**
     * 20分段
     */
    TWENTY(20,"按20分段"),
    /**
     * 30分段
     */
    THIRTY(30,"按30分段");

    /**
     * Stored as int: the constructor unboxes its Integer argument and the getter boxes it again.
     */
    private int segmentType;
    private String desc;

    ScoreSegmentEnums(Integer segmentType, String desc) {
        this.segmentType = segmentType;
        this.desc = desc;
    }

    public Integer getSegmentType() {
        return segmentType;
    }

    public String getDesc() {
        return desc;
    }
}
