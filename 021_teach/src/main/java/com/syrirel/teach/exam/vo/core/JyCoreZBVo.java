/*
 * Carries four count figures as strings between setters and getters, with no conversion or
 * validation; Lombok derives toString, equals and hashCode from all four, so counts written
 * differently, such as "5" and "05", make instances unequal.
 */
package com.syrirel.teach.exam.vo.core;

import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 教学核心指标（教研数）
 */
@ToString
@EqualsAndHashCode
public class JyCoreZBVo {

    /**
     * 晒课数
     **/
    private String shajiaCount;

    /**
     * 阅读数
     **/
    private String readCount;

    /**
     * 收藏数
     **/
    private String collectCount;

    /**
     *下载数
     **/
    private String downCount;


    /**
     * Each getter returns null until its matching setter has run.
     */
    public String getShajiaCount() {
        return shajiaCount;
    }


    public String getReadCount() {
        return readCount;
    }


    public String getCollectCount() {
        return collectCount;
    }


    public String getDownCount() {
        return downCount;
    }


    public void setShajiaCount(String shajiaCount) {
        this.shajiaCount = shajiaCount;
    }


    public void setReadCount(String readCount) {
        this.readCount = readCount;
    }


    public void setCollectCount(String collectCount) {
        this.collectCount = collectCount;
    }


    public void setDownCount(String downCount) {
        this.downCount = downCount;
    }



}
