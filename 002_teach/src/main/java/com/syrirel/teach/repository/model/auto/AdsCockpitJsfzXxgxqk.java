/*
 * Serializable Lombok bean for one period label, with counts of records that were updated and
 * records that were not.
 */
package com.syrirel.teach.repository.model.auto;

import java.io.Serializable;

import lombok.Data;

/**
 * 信息更新情况 (ads_cockpit_jsfz_xxgxqk)
 */
@Data
public class AdsCockpitJsfzXxgxqk implements Serializable {

    private static final long serialVersionUID = 1L;

    private String period;
    private Long updatedCount;
    private Long noUpdateCount;
}
