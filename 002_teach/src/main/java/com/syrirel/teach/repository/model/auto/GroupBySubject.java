package com.syrirel.teach.repository.model.auto;

import lombok.Data;

/**
 * Resources of one subject (sum over ads_cockpit_jy_zyfb).
 */
@Data
public class GroupBySubject {
    private String subjectName;
    private Long subjectCode;
    private Long totalCount;
}
