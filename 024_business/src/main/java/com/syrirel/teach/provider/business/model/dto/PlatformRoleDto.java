/*
 * Role input for create or update. perIds lists the permission points to link, e.g. [3, 8] links
 * two points. equals ignores the inherited id because callSuper is false.
 */
package com.syrirel.teach.provider.business.model.dto;

import com.syrirel.teach.provider.business.api.common.dto.BaseDto;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.List;

/**
 * 平台角色Dto，perIds 为关联的权限点
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class PlatformRoleDto extends BaseDto implements Serializable {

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
     * 权限点ID
     */
    private List<Long> perIds;

}
