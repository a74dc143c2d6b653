/*
 * Serializable Lombok bean holding one post-structure entry as a Long code, a name and a Long
 * value.
 */
package com.syrirel.teach.repository.model.auto;

import java.io.Serializable;

import lombok.Data;

/**
 * 任职结构 (ads_cockpit_jsfz_rzjg)
 */
@Data
public class AdsCockpitJsfzRzjg implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long rzjgCode;
    private String rzjgName;
    private Long value;
}
