/*
 * Input for creating or updating a permission point, where parentId places it under another point.
 * The inherited id is ignored by equals and hashCode because callSuper is false.
 */
package com.syrirel.teach.provider.business.model.dto;

import com.syrirel.teach.provider.business.api.common.dto.BaseDto;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * 平台权限点Dto
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class PlatformPermissionPointDto extends BaseDto implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 名称
     */
    private String name;

    /**
     * 标识
     */
    private String tag;

    /**
     * 业务系统
     */
    private String platformCode;

    /**
     * 状态
     */
    private String status;

    /**
     * 备注
     */
    private String remark;

    /**
     * 上级ID
     */
    private Long parentId;

}
