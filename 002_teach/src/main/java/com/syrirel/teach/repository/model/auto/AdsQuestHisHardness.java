/*
 * Holds the hardness rate per entraceExYear as a BigDecimal, selected by subject and is_science
 * through AdsQuestHisHardnessExample.
 */
package com.syrirel.teach.repository.model.auto;

import java.math.BigDecimal;
import java.io.Serializable;

import lombok.Data;

/**
 * 历年高考难度 (ads_quest_his_hardness)
 */
@Data
public class AdsQuestHisHardness implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer entraceExYear;
    private BigDecimal hardRate;
}
