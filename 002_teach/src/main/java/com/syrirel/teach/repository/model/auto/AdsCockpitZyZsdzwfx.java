/*
 * Holds one row of ads_cockpit_zy_zsdzwfx. The school, yearterm, grade and subject ids it is
 * filtered by are not fields here; they exist only as AdsCockpitZyZsdzwfxExample conditions.
 */
package com.syrirel.teach.repository.model.auto;

import java.math.BigDecimal;
import java.io.Serializable;

import lombok.Data;

/**
 * 知识点掌握分析 (ads_cockpit_zy_zsdzwfx)
 */
@Data
public class AdsCockpitZyZsdzwfx implements Serializable {

    private static final long serialVersionUID = 1L;

    private String subjectName;
    private String knowledgePointName;
    private String className;
    private BigDecimal haveToLearnProprotion;
}
