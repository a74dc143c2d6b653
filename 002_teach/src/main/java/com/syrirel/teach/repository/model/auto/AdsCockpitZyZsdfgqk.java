/*
 * Serializable Lombok bean for one subject's coverage row. It holds a Long covered count, a
 * BigDecimal proportion and a Long count of points to learn.
 */
package com.syrirel.teach.repository.model.auto;

import java.math.BigDecimal;
import java.io.Serializable;

import lombok.Data;

/**
 * 知识点覆盖情况 (ads_cockpit_zy_zsdfgqk)
 */
@Data
public class AdsCockpitZyZsdfgqk implements Serializable {

    private static final long serialVersionUID = 1L;

    private String subjectName;
    private Long coverCount;
    private BigDecimal coverProprotion;
    private Long haveToLearnCount;
}
