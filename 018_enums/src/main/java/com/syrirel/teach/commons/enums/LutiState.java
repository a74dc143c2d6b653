/*
 * Tracks question-entry progress as Byte codes 0 to 4: not started, in progress, then three
 * finished variants for the whole paper, the original paper and the recommended questions.
 */
package com.syrirel.teach.commons.enums;

public enum LutiState {
    UN_LUTI((byte) 0, "未录题"),
    IN_RECORDING((byte) 1, "录题中"),
    FINISHED((byte) 2, "已完成"),
    ORIGINAL_FINISHED((byte) 3,"原卷录题完成"),
    RECOMMEND_FINISHED((byte) 4,"推荐试题录题完成");

    LutiState() {
    }

    LutiState(Byte lutiState, String desc) {
        this.lutiState = lutiState;
        this.desc = desc;
    }

    private Byte lutiState;
    private String desc;

    public Byte getLutiState() {
        return lutiState;
    }

    public String getDesc() {
        return desc;
    }
}
