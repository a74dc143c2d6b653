/*
 * Serializable Lombok bean holding one education-level entry as a Long code, a name and a Long
 * value.
 */
package com.syrirel.teach.repository.model.auto;

import java.io.Serializable;

import lombok.Data;

/**
 * 学历分布 (ads_cockpit_jsfz_xlfb)
 */
@Data
public class AdsCockpitJsfzXlfb implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long xlCode;
    private String xlName;
    private Long xlValue;
}
