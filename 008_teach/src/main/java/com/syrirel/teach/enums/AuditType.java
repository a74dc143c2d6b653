/*
 * Maps each audit action (entry audit, marking audit, off-shelf, on-shelf, refusal) to a primitive
 * short code from 1 to 5 and a Chinese label.
 */
package com.syrirel.teach.enums;

/**
 * 审核操作类型
 */
public enum AuditType {
    /**
     * 试卷审核
     */
    LURU_AUDIT((short)1, "录入审核"),
    TAG_AUDIT((short)2, "标注审核"),
    OFF_SHELF((short)3, "下架"),
    ON_SHELF((short)4, "上架"),
    REFUSED((short)5, "拒绝");


    private short type;
    private String desc;

    AuditType(){}

    AuditType(short type, String desc){
        this.type = type;
        this.desc = desc;
    }

    public short getType(){
        return this.type;
    }

    public String getDesc(){
        return this.desc;
    }
}
