/*
 * Gives, per subject and class, the total number of classic questions beside how many were
 * exercised, both as Long.
 */
package com.syrirel.teach.repository.model.auto;

import java.io.Serializable;

import lombok.Data;

/**
 * 经典题刷题情况 (ads_quest_classic_exercises)
 */
@Data
public class AdsQuestClassicExercises implements Serializable {

    private static final long serialVersionUID = 1L;

    private String subjectCode;
    private String className;
    private Long totalCount;
    private Long exercisedCount;
}
