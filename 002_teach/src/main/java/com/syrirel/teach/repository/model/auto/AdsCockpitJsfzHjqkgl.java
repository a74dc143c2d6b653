/*
 * Serializable Lombok bean holding one award overview row as a Long code, a name and a Long count.
 */
package com.syrirel.teach.repository.model.auto;

import java.io.Serializable;

import lombok.Data;

/**
 * 获奖情况概览 (ads_cockpit_jsfz_hjqkgl)
 */
@Data
public class AdsCockpitJsfzHjqkgl implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long hjCode;
    private String hjName;
    private Long hjValue;
}
