/*
 * Pairs each paper source with a short type and a description.
 */
package com.syrirel.teach.commons.enums;

/**
 * 试卷来源类型（exam_paper.exam_paper_source_type）：1-卷库录入，2-新题库管理系统录入
 */
public enum ExamPaperSourceType {
    /**
     * JUANKU has ordinal 0 but type 1, so persist getType rather than the ordinal.
     */
    JUANKU((short) 1, "卷库录入"),
    TIKU_MANAGE((short) 2, "新题库管理系统录入");

    private short type;
    private String desc;

    ExamPaperSourceType(short type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public short getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }
}
