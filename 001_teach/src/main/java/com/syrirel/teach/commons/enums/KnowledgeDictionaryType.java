/*
 * Dictionary categories, each with an integer code from 1 to 4 and a name. Unlike the enums beside
 * it, it offers no lookup from a code back to a constant.
 */
package com.syrirel.teach.commons.enums;

public enum KnowledgeDictionaryType {

    /**
     *
     * 1:试题来源
     * 2:难度
     * 3:试题作答形式
     * 4:题包来源
     */
    QUESTION(1, "题目来源"),

    DIFFICULTY(2, "难度"),

    TOPIC_TYPE(3, "题目类型"),

    QUESTION_PACKAGE(4, "题包来源"),

    ;

    private Integer code;

    private String name;

    KnowledgeDictionaryType() {

    }

    KnowledgeDictionaryType(Integer code, String name) {
        this.code = code;
        this.name = name;
    }

    public Integer getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
