/*
 * Serializable Lombok bean for one exam's fill-rate point: the exam id, a BigDecimal rate and the
 * exam Date.
 */
package com.syrirel.teach.repository.model.auto;

import java.math.BigDecimal;
import java.util.Date;
import java.io.Serializable;

import lombok.Data;

/**
 * 选科填报率 (ads_cockpit_ks_xktbl)
 */
@Data
public class AdsCockpitKsXktbl implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long examId;
    private BigDecimal fillRate;
    private Date examDate;
}
