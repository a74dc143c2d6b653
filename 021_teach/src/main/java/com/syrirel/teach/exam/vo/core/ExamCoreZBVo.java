/*
 * Holds four teaching-activity figures as strings, filled through setters and read back through
 * getters; Lombok builds toString, equals and hashCode from all four fields, so two instances are
 * equal only when every string matches, nulls included.
 */
package com.syrirel.teach.exam.vo.core;

import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 教学核心指标
 */
@ToString
@EqualsAndHashCode
public class ExamCoreZBVo {

    /**
     * 作业布置次数
     ***/
    private String homeworkPublishCount;

    /**
     * 组卷次数
     ***/
    private String questCount;

    /**
     * 批改次数
     ***/
    private String pigaiCount;

    /**
     * 答题正确率
     ***/
    private String rightRate;

    public String getHomeworkPublishCount() {
        return homeworkPublishCount;
    }

    public String getQuestCount() {
        return questCount;
    }

    public String getPigaiCount() {
        return pigaiCount;
    }

    /**
     * The rate is kept as text; nothing here parses or range-checks it, so its format is whatever
     * the setter received.
     */
    public String getRightRate() {
        return rightRate;
    }

    public void setHomeworkPublishCount(String homeworkPublishCount) {
        this.homeworkPublishCount = homeworkPublishCount;
    }

    public void setQuestCount(String questCount) {
        this.questCount = questCount;
    }

    public void setPigaiCount(String pigaiCount) {
        this.pigaiCount = pigaiCount;
    }

    public void setRightRate(String rightRate) {
        this.rightRate = rightRate;
    }
}
