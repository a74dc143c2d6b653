/*
 * Holds, per entraceExYear and knowledge point name, a BigDecimal knRate. Subject and is_science
 * selection happens in the matching Example class.
 */
package com.syrirel.teach.repository.model.auto;

import java.math.BigDecimal;
import java.io.Serializable;

import lombok.Data;

/**
 * 历年高考考点分布 (ads_quest_his_kn_distribute)
 */
@Data
public class AdsQuestHisKnDistribute implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer entraceExYear;
    private String knName;
    private BigDecimal knRate;
}
