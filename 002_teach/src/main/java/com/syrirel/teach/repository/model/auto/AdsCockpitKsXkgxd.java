/*
 * Serializable Lombok bean for one subject's contribution within an exam. The subject code is an
 * Integer and the contribution degree is a BigDecimal.
 */
package com.syrirel.teach.repository.model.auto;

import java.math.BigDecimal;
import java.io.Serializable;

import lombok.Data;

/**
 * 学科贡献度 (ads_cockpit_ks_xkgxd)
 */
@Data
public class AdsCockpitKsXkgxd implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long examId;
    private String examName;
    private Integer subjectCode;
    private String subjectName;
    private BigDecimal contributionDegree;
}
