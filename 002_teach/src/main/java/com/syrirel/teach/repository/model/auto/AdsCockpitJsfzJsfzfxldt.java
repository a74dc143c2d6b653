/*
 * Serializable Lombok bean for one radar chart point: a Long code and name, with a Long value and
 * a second value held as a String.
 */
package com.syrirel.teach.repository.model.auto;

import java.io.Serializable;

import lombok.Data;

/**
 * 教师发展分析雷达图 (ads_cockpit_jsfz_jsfzfxldt)
 */
@Data
public class AdsCockpitJsfzJsfzfxldt implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long zcCode;
    private String zcName;
    private Long zcValue;
    private String zcValue2;
}
