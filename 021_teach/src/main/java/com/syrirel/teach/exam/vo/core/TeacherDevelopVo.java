/*
 * Holds four teacher figures as strings passed unchanged through plain setters and getters; Lombok
 * derives toString, equals and hashCode from all four fields.
 */
package com.syrirel.teach.exam.vo.core;

import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 教师发展
 */
@ToString
@EqualsAndHashCode
public class TeacherDevelopVo {

    /** 教师人数**/
    private String teacherCount;

    /** 平均年龄**/
    private String avgAge;

    /** 特岗教师占比**/
    private String tsRate;

    /** 特级教师人数**/
    private String tjTeacherCount;


    public String getTeacherCount() {
        return teacherCount;
    }


    /**
     * The average is stored as text, so its precision and rounding are whatever the setter
     * received.
     */
    public String getAvgAge() {
        return avgAge;
    }


    public String getTsRate() {
        return tsRate;
    }


    public String getTjTeacherCount() {
        return tjTeacherCount;
    }


    public void setTeacherCount(String teacherCount) {
        this.teacherCount = teacherCount;
    }


    public void setAvgAge(String avgAge) {
        this.avgAge = avgAge;
    }


    /**
     * No range check applies; a rate given as a fraction or as a percentage is stored alike.
     */
    public void setTsRate(String tsRate) {
        this.tsRate = tsRate;
    }


    public void setTjTeacherCount(String tjTeacherCount) {
        this.tjTeacherCount = tjTeacherCount;
    }



}
