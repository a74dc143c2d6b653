/*
 * Serializable value object carrying one class's exercise statistics for a ranking, pairing the
 * class name with raw counts and rates; it holds no logic, so each rate is whatever value the
 * caller sets.
 */
package com.syrirel.teach.client.model.work;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Lombok generates accessors, equals, hashCode, toString, a builder and both constructors; every
 * field is a boxed or reference type, so unset fields stay null, and the mastery rate is a
 * BigDecimal while the other rates are Double.
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class AdsCockpitZyClassRankApiVo implements Serializable {
    /**
     * 知识点掌握度
     */
    private BigDecimal knMasterRate;

    /**
     * 类题总量
     */
    private Long similarExerciseTotal;

    /**
     * 已完成数
     */
    private Long similarExerciseCompleted;

    /**
     * 已批改数量
     */
    private Long similarExerciseCorrect;

    /**
     * 题目掌握度
     */
    private Double suggestQuestionCorrectRate;

    /**
     * 完成率
     */
    private Double suggestCompletedRate;

    /**
     * 班级名称
     */
    private String className;
}
