/*
 * Serializable Lombok bean for one subject's homework row. Every count and proportion is a String,
 * including the grade-level assign count.
 */
package com.syrirel.teach.repository.model.auto;

import java.io.Serializable;

import lombok.Data;

/**
 * 学科作业落实情况 (ads_cockpit_zy_xkzylsqk)
 */
@Data
public class AdsCockpitZyXkzylsqk implements Serializable {

    private static final long serialVersionUID = 1L;

    private String subjectName;
    private String subjectAssignCount;
    private String subjectAssignProprotion;
    private String subjectSubmitCount;
    private String subjectSubmitProprotion;
    private String subjectCheckCount;
    private String subjectCheckProprotion;
    private String njAssignCount;
}
