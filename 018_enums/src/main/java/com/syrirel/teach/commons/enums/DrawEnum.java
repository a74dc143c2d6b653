/*
 * Pairs the two marking states with Long codes, 0 for unmarked and 1 for marked, each with a label
 * read through getOpName.
 */
package com.syrirel.teach.commons.enums;

public enum DrawEnum {
    UN_DRAW(0L, "未标注"),
    DRAWED(1L, "已标注");

    DrawEnum() {
    }

    DrawEnum(Long opType, String opName) {
        this.opType = opType;
        this.opName = opName;
    }

    private Long opType;
    private String opName;


    public Long getOpType() {
        return opType;
    }

    public String getOpName() {
        return opName;
    }
}
