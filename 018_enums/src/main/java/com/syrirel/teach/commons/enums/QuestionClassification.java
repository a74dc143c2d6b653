/*
 * Splits questions into common (code 1) and high-quality (code 2), with the codes held as Integer.
 */
package com.syrirel.teach.commons.enums;

public enum QuestionClassification {

    COMMON(1, "普通题目"),

    HIGH_QUALITY(2, "高质量题目");
    /**
     * This is a boxed Integer returned as is, so compare codes with equals rather than ==.
     */
    private Integer questionClassificationCode;

    private String desc;

    QuestionClassification() {
    }

    QuestionClassification(Integer questionClassificationCode, String desc) {
        this.questionClassificationCode = questionClassificationCode;
        this.desc = desc;
    }

    public Integer getQuestionClassificationCode() {
        return questionClassificationCode;
    }

    public String getDesc() {
        return desc;
    }
}
