/*
 * Holds knowledge-point coverage per subject: total and covered counts as Long, with coveredKnRate
 * stored as a separate BigDecimal rather than computed from them.
 */
package com.syrirel.teach.repository.model.auto;

import java.math.BigDecimal;
import java.io.Serializable;

import lombok.Data;

/**
 * 知识点覆盖 (ads_quest_kn)
 */
@Data
public class AdsQuestKn implements Serializable {

    private static final long serialVersionUID = 1L;

    private String subjectName;
    private Long totalKn;
    private Long coveredKn;
    private BigDecimal coveredKnRate;
}
