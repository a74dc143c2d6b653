/*
 * Serializable Lombok row for the knowledge-point mastery ranking returned by the data warehouse,
 * built through the generated builder or either constructor.
 */
package com.syrirel.teach.client.model.work;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @Description  知识点掌握率排行列表数仓接口返回类
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class AdsCockpitZyKnRankApiVo implements Serializable {
    private String knName;
    private BigDecimal knMasterRate;
    /**
     * Exercise counts are boxed Long, so an absent value stays null rather than zero.
     */
    private Long similarExerciseTotal;
    private Long similarExerciseCompleted;
    private Long similarExerciseCorrect;
    private Double suggestQuestionCorrectRate;
    private Double suggestCompletedRate;

}
