/*
 * Serializable Lombok bean holding one years-of-teaching bucket as a label and a Long value.
 */
package com.syrirel.teach.repository.model.auto;

import java.io.Serializable;

import lombok.Data;

/**
 * 任教年限 (ads_cockpit_jsfz_rjnx)
 */
@Data
public class AdsCockpitJsfzRjnx implements Serializable {

    private static final long serialVersionUID = 1L;

    private String ageName;
    private Long value;
}
