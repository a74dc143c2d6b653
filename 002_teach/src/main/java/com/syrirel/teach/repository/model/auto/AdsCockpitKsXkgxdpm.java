/*
 * Serializable Lombok bean for one subject's contribution ranking entry, holding an Integer code,
 * a name and a BigDecimal degree with no exam id.
 */
package com.syrirel.teach.repository.model.auto;

import java.math.BigDecimal;
import java.io.Serializable;

import lombok.Data;

/**
 * 学科贡献度排名 (ads_cockpit_ks_xkgxdpm)
 */
@Data
public class AdsCockpitKsXkgxdpm implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer subjectCode;
    private String subjectName;
    private BigDecimal contributionDegree;
}
