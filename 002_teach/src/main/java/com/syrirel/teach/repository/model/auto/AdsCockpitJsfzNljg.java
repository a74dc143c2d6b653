/*
 * Serializable Lombok bean holding one age-structure bucket as a label and a Long value.
 */
package com.syrirel.teach.repository.model.auto;

import java.io.Serializable;

import lombok.Data;

/**
 * 年龄结构 (ads_cockpit_jsfz_nljg)
 */
@Data
public class AdsCockpitJsfzNljg implements Serializable {

    private static final long serialVersionUID = 1L;

    private String ageName;
    private Long value;
}
