/*
 * Serializable Lombok bean for the exam core indicators. Whole-number counts and ratios are held
 * as Integer. Averages and rates are held as BigDecimal so decimals survive. Three of the pass
 * counts sit beside their matching average rates.
 */
package com.syrirel.teach.repository.model.auto;

import java.math.BigDecimal;
import java.io.Serializable;

import lombok.Data;

/**
 * 考试核心指标 (ads_cockpit_ks_core)
 */
@Data
public class AdsCockpitKsCore implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer totalEntranceCount;
    private Integer entranceTime;
    private Integer wlRatio;
    private Integer lsRatio;
    private BigDecimal avgEntrance;
    private BigDecimal tbAvgRate;
    private BigDecimal qingbeiAvgRate;
    private BigDecimal yibenAvgRate;
    private BigDecimal benkeAvgRate;
    private BigDecimal zhuankeAvgRate;
    private Integer qingbeiPassCount;
    private Integer yibenPassCount;
    private Integer benkePassCount;
}
