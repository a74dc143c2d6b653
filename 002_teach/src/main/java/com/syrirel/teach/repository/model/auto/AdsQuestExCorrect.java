/*
 * Holds the correct rate per id as a BigDecimal. Subject, grade and exam type filters come only
 * from AdsQuestExCorrectExample.
 */
package com.syrirel.teach.repository.model.auto;

import java.math.BigDecimal;
import java.io.Serializable;

import lombok.Data;

/**
 * 正确率变化 (ads_quest_ex_correct)
 */
@Data
public class AdsQuestExCorrect implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private BigDecimal correctRate;
}
