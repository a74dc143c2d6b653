/*
 * Gives every DTO a Long id; subclasses declaring callSuper = false leave it out of equals.
 */
package com.syrirel.teach.provider.business.api.common.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * 数据传输对象公共属性
 */
@Data
public class BaseDto implements Serializable {

    private static final long serialVersionUID = -1540219497335462710L;

    /**
     * 主键id
     */
    private Long id;
}
