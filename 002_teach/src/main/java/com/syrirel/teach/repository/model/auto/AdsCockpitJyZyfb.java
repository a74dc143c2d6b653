/*
 * Serializable Lombok bean for one resource-distribution cell: a subject code and name, a resource
 * name and a Long count.
 */
package com.syrirel.teach.repository.model.auto;

import java.io.Serializable;

import lombok.Data;

/**
 * 教研资源分布 (ads_cockpit_jy_zyfb)
 */
@Data
public class AdsCockpitJyZyfb implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long subjectCode;
    private String subjectName;
    private String resourceName;
    private Long resourceCount;
}
