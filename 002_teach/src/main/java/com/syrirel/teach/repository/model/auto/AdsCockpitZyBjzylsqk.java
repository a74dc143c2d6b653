/*
 * Serializable Lombok bean for one class-and-subject homework row. Every count and proportion is a
 * String, so class-level values and the grade-level assign count arrive as text and are not
 * numbers.
 */
package com.syrirel.teach.repository.model.auto;

import java.io.Serializable;

import lombok.Data;

/**
 * 班级作业落实情况 (ads_cockpit_zy_bjzylsqk)
 */
@Data
public class AdsCockpitZyBjzylsqk implements Serializable {

    private static final long serialVersionUID = 1L;

    private String className;
    private String subjectName;
    private String bjAssignCount;
    private String bjAssignProprotion;
    private String bjSubmitCount;
    private String bjSubmitProprotion;
    private String bjCheckCount;
    private String bjCheckProprotion;
    private String njAssignCount;
}
