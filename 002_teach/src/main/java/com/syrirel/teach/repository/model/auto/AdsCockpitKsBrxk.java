/*
 * Serializable Lombok bean for one weak-subject row. It names the exam, subject and class, and
 * holds a BigDecimal average difference.
 */
package com.syrirel.teach.repository.model.auto;

import java.math.BigDecimal;
import java.io.Serializable;

import lombok.Data;

/**
 * 薄弱学科 (ads_cockpit_ks_brxk)
 */
@Data
public class AdsCockpitKsBrxk implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long examId;
    private String examName;
    private String subjectName;
    private String className;
    private BigDecimal diffAvg;
}
