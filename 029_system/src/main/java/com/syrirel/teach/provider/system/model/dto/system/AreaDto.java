/*
 * Carries an administrative area's editable fields: name, code, parent id and an enable flag kept
 * as a String. Equality excludes the BaseDto fields because callSuper is false.
 */
package com.syrirel.teach.provider.system.model.dto.system;

import com.syrirel.teach.provider.business.api.common.dto.BaseDto;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * 政区Dto
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class AreaDto extends BaseDto implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 名称
     */
    private String name;

    /**
     * 代码
     */
    private String code;

    /**
     * 上级ID
     */
    private Long parentId;

    /**
     * 是否启用
     */
    private String isEnable;

}
