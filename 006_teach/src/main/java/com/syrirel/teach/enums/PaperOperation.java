/*
 * Lists the three paper-assembly edit actions, with byte action types 1 to 3 and Chinese labels
 * exposed through getters.
 */
package com.syrirel.teach.enums;

/**
 * 描述:
 *组卷的三种编辑动作类型
 */
public enum  PaperOperation {

    /**
     * 全部编辑
     */
    ALL_EDIT((byte)1,"全部编辑"),
    /**
     * 部分编辑
     */
    PARTIAL_EDIT((byte)2,"部分编辑"),
    /**
     * 删除
     */
    DELETE((byte)3,"删除"),
    ;

    /**
     * A constant declared without arguments would use this constructor and leave actionType and
     * desc null.
     */
    private PaperOperation() {

    }

    PaperOperation(Byte actionType, String desc) {
        this.actionType = actionType;
        this.desc = desc;
    }

    private Byte actionType;

    private String desc;

    public Byte getActionType() {
        return actionType;
    }

    public String getDesc() {
        return desc;
    }
}
