/*
 * Serializable Lombok bean pairing a subject name with a BigDecimal proportion for knowledge-point
 * mastery.
 */
package com.syrirel.teach.repository.model.auto;

import java.math.BigDecimal;
import java.io.Serializable;

import lombok.Data;

/**
 * 学科知识点掌握情况 (ads_cockpit_zy_xkzsdzwqk)
 */
@Data
public class AdsCockpitZyXkzsdzwqk implements Serializable {

    private static final long serialVersionUID = 1L;

    private String subjectName;
    private BigDecimal haveToLearnProprotion;
}
