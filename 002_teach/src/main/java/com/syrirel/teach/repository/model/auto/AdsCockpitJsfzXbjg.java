/*
 * Serializable Lombok bean holding one gender-structure entry as a label and a Long value.
 */
package com.syrirel.teach.repository.model.auto;

import java.io.Serializable;

import lombok.Data;

/**
 * 性别结构 (ads_cockpit_jsfz_xbjg)
 */
@Data
public class AdsCockpitJsfzXbjg implements Serializable {

    private static final long serialVersionUID = 1L;

    private String sexName;
    private Long value;
}
