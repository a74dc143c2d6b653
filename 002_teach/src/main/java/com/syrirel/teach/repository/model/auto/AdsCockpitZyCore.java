/*
 * Serializable Lombok bean for one homework core indicator row. It holds a code, a name and the
 * 1-, 7- and 30-day values as Strings.
 */
package com.syrirel.teach.repository.model.auto;

import java.io.Serializable;

import lombok.Data;

/**
 * 作业首页/汇总指标 (ads_cockpit_zy_core)
 */
@Data
public class AdsCockpitZyCore implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long indexCode;
    private String indexName;
    private String day1IndexValue;
    private String day7IndexValue;
    private String day30IndexValue;
}
