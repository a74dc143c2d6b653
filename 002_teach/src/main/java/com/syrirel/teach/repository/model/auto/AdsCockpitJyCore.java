/*
 * Serializable Lombok bean for one core teaching-research indicator. Values for one day, the
 * previous day, seven days and thirty days are all kept as Strings.
 */
package com.syrirel.teach.repository.model.auto;

import java.io.Serializable;

import lombok.Data;

/**
 * 教研首页/核心指标 (ads_cockpit_jy_core)
 */
@Data
public class AdsCockpitJyCore implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long indexCode;
    private String indexValue1Day;
    private String yesterdayIndexValue;
    private String indexValue7Day;
    private String indexValue30Day;
}
