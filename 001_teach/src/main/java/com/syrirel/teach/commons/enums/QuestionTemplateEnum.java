/*
 * Three question templates, each a Long code, a label and a type key; getByType finds a template
 * by its type key with a linear scan.
 */
package com.syrirel.teach.commons.enums;

import java.util.Arrays;

public enum QuestionTemplateEnum {

    SINGLE_CHOICE(1L, "单选题", "choice"),
    MULTIPLE_CHOICE(2L, "多选题", "multiple"),
    SIMPLE_ANSWER(4L, "简答题", "other"),
    ;

    private Long code;
    /**
     * getName returns this label, not the constant's name() such as SINGLE_CHOICE.
     */
    private String name;
    private String questionType;

    QuestionTemplateEnum(Long code, String name, String questionType) {
        this.code = code;
        this.name = name;
        this.questionType = questionType;
    }

    /**
     * Calls equals on type, so a null type throws NullPointerException; getByType("multiple")
     * gives MULTIPLE_CHOICE, and an unmatched key gives null.
     */
    public static QuestionTemplateEnum getByType(String type) {
        return Arrays.stream(QuestionTemplateEnum.values()).filter(one -> type.equals(one.getQuestionType())).findFirst().orElse(null);
    }

    public Long getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getQuestionType() {
        return questionType;
    }
}
