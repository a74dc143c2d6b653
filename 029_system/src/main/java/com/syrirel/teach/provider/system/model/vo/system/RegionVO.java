/*
 * Minimal id, name and code triple for a province, city or district entry.
 */
package com.syrirel.teach.provider.system.model.vo.system;

import lombok.Data;

import java.io.Serializable;

/**
 * 省、市、区
 */
@Data
public class RegionVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * ID
     */
    private Long id;

    /**
     * 名称
     */
    private String name;

    /**
     * 代码
     */
    private String code;

}
