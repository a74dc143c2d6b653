/*
 * Serializable Lombok bean for one point of a promotion trend: a Long value and its year as a
 * String.
 */
package com.syrirel.teach.repository.model.auto;

import java.io.Serializable;

import lombok.Data;

/**
 * 职称晋级趋势 (ads_cockpit_jsfz_zcjfqs)
 */
@Data
public class AdsCockpitJsfzZcjfqs implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long value;
    private String year;
}
