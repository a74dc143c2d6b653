package com.syrirel.teach.repository.model.auto;

import lombok.Data;

/**
 * Resources of one resource type (sum over ads_cockpit_jy_zyfb).
 */
@Data
public class GroupByResource {
    private String resourceName;
    private Long totalCount;
}
