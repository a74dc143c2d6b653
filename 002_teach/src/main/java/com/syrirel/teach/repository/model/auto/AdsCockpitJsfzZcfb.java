/*
 * Serializable Lombok bean holding one title-distribution entry as a Long code, a name and a Long
 * value.
 */
package com.syrirel.teach.repository.model.auto;

import java.io.Serializable;

import lombok.Data;

/**
 * 职称分布 (ads_cockpit_jsfz_zcfb)
 */
@Data
public class AdsCockpitJsfzZcfb implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long zcCode;
    private String zcName;
    private Long zcValue;
}
