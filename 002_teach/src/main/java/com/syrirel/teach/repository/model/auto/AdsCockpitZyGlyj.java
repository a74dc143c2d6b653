/*
 * Serializable Lombok bean for one warning row. Every field is a String: the index and period
 * names, three index values and one sort value.
 */
package com.syrirel.teach.repository.model.auto;

import java.io.Serializable;

import lombok.Data;

/**
 * 作业管理预警 (ads_cockpit_zy_glyj)
 */
@Data
public class AdsCockpitZyGlyj implements Serializable {

    private static final long serialVersionUID = 1L;

    private String indexName;
    private String periodName;
    private String index1Value;
    private String index2Value;
    private String index3Value;
    private String index1NormalSortValue;
}
