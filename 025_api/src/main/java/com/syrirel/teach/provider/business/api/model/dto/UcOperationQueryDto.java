/*
 * Holds operations-side user query filters (region, rank code, user id, super-admin flag and user
 * type) added to the inherited advanced-query fields, with Lombok-generated accessors.
 */
package com.syrirel.teach.provider.business.api.model.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * @Package : com.syrirel.teach.provider.business.api.model.dto
 */
@Data
public class UcOperationQueryDto extends UcUserAdvancedQueryDto implements Serializable {
    /**
     * An explicit serial id keeps serialized instances readable after this class is recompiled.
     */
    private static final long serialVersionUID = 8270763534322779341L;

    /**
     * 大区id
     */
    private Long districtId;

    /**
     * 职级编码
     */
    private Integer rankCode;


    /**
     * 用户Id
     */
    private Long userId;

    /**
     * 是否超级管理员 0不是 1是
     */
    private String isSuperAdmin;

    /**
     * 用户类型usercenter_adviser(具体可去usercenter_dict查) 1:系统管理员,2:区域产品老师,3:区域市场老师,4:营销老师,5:系统顾问,...
     */
    private String userType;

}
