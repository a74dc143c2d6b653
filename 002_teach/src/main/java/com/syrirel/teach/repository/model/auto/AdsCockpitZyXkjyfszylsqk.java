/*
 * Serializable Lombok bean for one class-and-subject row. It holds Long counts of pushed and
 * accomplished topics and a proportion held as a String.
 */
package com.syrirel.teach.repository.model.auto;

import java.io.Serializable;

import lombok.Data;

/**
 * 学科建议复刷作业落实情况 (ads_cockpit_zy_xkjyfszylsqk)
 */
@Data
public class AdsCockpitZyXkjyfszylsqk implements Serializable {

    private static final long serialVersionUID = 1L;

    private String className;
    private String subjectName;
    private Long pushTopicCount;
    private Long accomplishCount;
    private String proprotion;
}
