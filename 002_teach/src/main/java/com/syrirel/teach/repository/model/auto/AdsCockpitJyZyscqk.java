/*
 * Serializable Lombok bean for one weekly upload row per subject. It holds the week-start Date,
 * the subject code and name, a Long count of added resources and a BigDecimal resource value.
 */
package com.syrirel.teach.repository.model.auto;

import java.math.BigDecimal;
import java.util.Date;
import java.io.Serializable;

import lombok.Data;

/**
 * 资源上传情况（周） (ads_cockpit_jy_zyscqk)
 */
@Data
public class AdsCockpitJyZyscqk implements Serializable {

    private static final long serialVersionUID = 1L;

    private Date weekStartDate;
    private Long subjectCode;
    private String subjectName;
    private Long addResourceValue;
    private BigDecimal resourceValue;
}
