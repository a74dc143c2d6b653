/*
 * Area query criteria with a single name filter, serializable for passing between services.
 */
package com.syrirel.teach.provider.business.api.model.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * 政区查询条件
 */
@Data
public class UcAreaNewQueryDto implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 名称（模糊）
     */
    private String name;

}
