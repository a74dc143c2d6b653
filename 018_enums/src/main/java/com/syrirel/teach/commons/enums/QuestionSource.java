/*
 * Records where a question was entered, as byte codes 1 to 6 with labels. Codes 5 and 6 both
 * belong to the high-quality bank, split between paper-management entry and question-management
 * entry.
 */
package com.syrirel.teach.commons.enums;

public enum QuestionSource {
    QUESTION_BANK_QUESTION_MANAGEMENT((byte) 1, "题库题目管理"),
    QUESTION_BANK_QUESTION_PACK_TEMPLATE((byte) 2, "库题包模板化"),
    JUANKU_PAPER_INPUT((byte) 3, "卷库录入试题"),
    PRECISE_TEACHING_PAPER_INPUT((byte) 4, "精准教学录入"),
    HIGH_QUALITY_PAPER_MANAGE_INPUT((byte) 5, "高质量题库-试卷管理录入"),
    HIGH_QUALITY_SHITI_MANAGE_INPUT((byte) 6, "高质量题库-试题管理录入");

    private byte code;

    private String desc;

    QuestionSource(byte code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    QuestionSource() {
    }

    public byte getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
