/*
 * Serializable Lombok bean for one search preference entry as a name and a Long value.
 */
package com.syrirel.teach.repository.model.auto;

import java.io.Serializable;

import lombok.Data;

/**
 * 搜索偏好 (ads_cockpit_jy_ssph)
 */
@Data
public class AdsCockpitJySsph implements Serializable {

    private static final long serialVersionUID = 1L;

    private String selectName;
    private Long selectValue;
}
