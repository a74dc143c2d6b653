/*
 * Lists the question tag types, each pairing a numeric code from 1 to 7 with a Chinese display
 * label that is read through the getters.
 */
package com.syrirel.teach.enums;

/**
 * @className:QuestionTagType
 * @description: 试题标签类型
 **/
public enum QuestionTagType {
    DISCIPLINE_QUALITY(1, "学科素养"),
    KNOWLEDGE(2, "知识体"),
    TEXTBOOK(3,"教材体系"),
    ESTIMATED_DIFFICULTY(4, "预估难度"),
    SITUATIONAL_MATERIAL(5,"情境素材"),
    DISCIPLINE_CONCEPT(6, "学科观念"),
    DISCIPLINE_THINKING(7,"学科思维");

    /**
     * A constant built with this constructor would keep type 0 and desc null.
     */
    QuestionTagType(){}
    QuestionTagType(int type, String desc){
        this.type=type;
        this.desc=desc;
    }
    private int type;

    private String desc;


    public int getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }
}
