/*
 * Serializable Lombok bean for one subject's standard score within an exam, with the exam id and
 * name and a BigDecimal standardScore.
 */
package com.syrirel.teach.repository.model.auto;

import java.math.BigDecimal;
import java.io.Serializable;

import lombok.Data;

/**
 * 尖子生标准分 (ads_cockpit_ks_jzs_bzf)
 */
@Data
public class AdsCockpitKsJzsBzf implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long examId;
    private String examName;
    private String subjectName;
    private BigDecimal standardScore;
}
