/*
 * Serializable Lombok bean for one class-and-subject quality row of an exam. It names the class
 * and teacher and holds two BigDecimal averages, avgScore and njAvgScore.
 */
package com.syrirel.teach.repository.model.auto;

import java.math.BigDecimal;
import java.io.Serializable;

import lombok.Data;

/**
 * 教学质量评价 (ads_cockpit_ks_jxzlpj)
 */
@Data
public class AdsCockpitKsJxzlpj implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long examId;
    private String examName;
    private Long classId;
    private String className;
    private String subjectTeachTeacherName;
    private BigDecimal avgScore;
    private BigDecimal njAvgScore;
}
