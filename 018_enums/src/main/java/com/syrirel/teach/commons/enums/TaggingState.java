/*
 * Holds tagging progress as Byte codes 0 for pending, 1 for in progress and 2 for finished,
 * matching the first three codes of LutiState.
 */
package com.syrirel.teach.commons.enums;

public enum TaggingState {
    UN_TAG((byte) 0, "待标注"),
    IN_RECORDING((byte) 1, "标注中"),
    FINISHED((byte) 2, "已完成");

    TaggingState() {
    }

    TaggingState(Byte taggingState, String desc) {
        this.taggingState = taggingState;
        this.desc = desc;
    }

    private Byte taggingState;
    private String desc;

    public Byte getTaggingState() {
        return taggingState;
    }

    public String getDesc() {
        return desc;
    }
}
