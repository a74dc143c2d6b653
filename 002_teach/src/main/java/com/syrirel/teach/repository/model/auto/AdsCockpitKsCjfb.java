/*
 * Serializable Lombok bean for one score-distribution row of an exam. It holds a scale value, a
 * head count, the full score and a BigDecimal average.
 */
package com.syrirel.teach.repository.model.auto;

import java.math.BigDecimal;
import java.io.Serializable;

import lombok.Data;

/**
 * 成绩分布 (ads_cockpit_ks_cjfb)
 */
@Data
public class AdsCockpitKsCjfb implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long examId;
    private String examName;
    private Integer onAScale;
    private Integer numOfPeople;
    private Integer fullScore;
    private BigDecimal avgScore;
}
