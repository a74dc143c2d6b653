/*
 * Serializable Lombok bean for one class's knowledge-mastery row. It holds a BigDecimal mastery
 * rate and Long totals for similar exercises given, completed and correct.
 */
package com.syrirel.teach.repository.model.auto;

import java.math.BigDecimal;
import java.io.Serializable;

import lombok.Data;

/**
 * 班级知识点掌握排行 (ads_cockpit_zy_class_rank)
 */
@Data
public class AdsCockpitZyClassRank implements Serializable {

    private static final long serialVersionUID = 1L;

    private String className;
    private BigDecimal knMasterRate;
    private Long similarExerciseTotal;
    private Long similarExerciseCompleted;
    private Long similarExerciseCorrect;
}
