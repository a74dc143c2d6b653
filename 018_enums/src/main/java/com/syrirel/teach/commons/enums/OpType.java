/*
 * Names nine paper and question operations, each with a camel-case string code and a Chinese
 * label. getOpType returns that string code, not the enum constant.
 */
package com.syrirel.teach.commons.enums;

public enum OpType {
    ADD("Add", "新增试卷"),
    WAREHOUSING("Warehousing", "试卷入库"),
    ON_SHELF("OnShelf", "试卷上架"),
    OFF_SHELF("OffShelf", "试卷下架"),
    EDIT_PAPER("EditPaper", "编辑试卷"),
    EDIT_SHITI("EditShiti", "编辑试题"),
    SHITI_LURU("ShitiLuru", "试题录入"),
    ADD_TAG("AddTag", "题目标注"),
    EDIT_TAG("EditTag", "修改标注");

    /**
     * Holds a string code such as OnShelf, which is distinct from the enum name ON_SHELF.
     */
    private String opType;
    private String opName;

    OpType() {
    }

    OpType(String opType, String opName) {
        this.opType = opType;
        this.opName = opName;
    }

    public String getOpType() {
        return opType;
    }

    public String getOpName() {
        return opName;
    }
}
