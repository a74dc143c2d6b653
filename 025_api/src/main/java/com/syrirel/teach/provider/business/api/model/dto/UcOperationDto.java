/*
 * Describes one user-related operation: the acting user, the administrative district and its data
 * scope, role and school references, department membership and admin flags, carried as a Lombok
 * bean on top of BaseDto.
 */
package com.syrirel.teach.provider.business.api.model.dto;

import com.syrirel.teach.provider.business.api.common.dto.BaseDto;
import lombok.Data;

import java.io.Serializable;

/**
 * Role and school references are single Strings here, unlike the list fields of the query DTOs,
 * and Lombok's equals and hashCode leave out BaseDto fields.
 */
@Data
public class UcOperationDto extends BaseDto implements Serializable {

    private static final long serialVersionUID = 6418731057822240880L;

    /**
     * 用户ID
     */
    private Long userId;

    /**
     * 行政域Id
     */
    private Long districtId;

    /**
     * 行政域名称路径
     */
    private String districtPath;

    /**
     * 行政区域级别
     */
    private Integer rankCode;

    /**
     * 数据范围_学段
     */
    private String scopeStage;

    /**
     * 数据范围_学科
     */
    private String scopeSubject;

    /**
     * 角色ID
     */
    private String roleIds;

    /**
     * 学校ID
     */
    private String schoolIds;

    /**
     * 操作人用户类型
     */
    private String operationUserType;

    /**
     * 部门ID
     */
    private Long departmentId;

    /**
     * 是否部门负责人
     */
    private String isHead;

    /**
     * 备注
     */
    private String remark;

    /**
     * 是否超级管理
     */
    private String isSuperAdmin;
}
