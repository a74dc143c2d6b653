/*
 * Serializable Lombok bean holding, per exam id, the physics and history head counts as BigDecimal
 * values.
 */
package com.syrirel.teach.repository.model.auto;

import java.math.BigDecimal;
import java.io.Serializable;

import lombok.Data;

/**
 * 选科物理历史占比 (ads_cockpit_ks_xkwllszb)
 */
@Data
public class AdsCockpitKsXkwllszb implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long examId;
    private BigDecimal physicsPeople;
    private BigDecimal historyPeople;
}
