/*
 * Permission point filter: name uses LIKE, while tag, platformCode and status use EQ.
 */
package com.syrirel.teach.provider.business.model.dto;

import com.syrirel.teach.provider.business.api.common.dto.BaseQueryDto;
import com.syrirel.teach.provider.business.api.common.query.annotation.QueryField;
import com.syrirel.teach.provider.business.api.common.query.dto.QueryType;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * 平台权限点查询条件
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class PlatformPermissionPointQueryDto extends BaseQueryDto implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The explicit name matches the property, so the LIKE runs on the name column.
     */
    @QueryField(name = "name", type = QueryType.LIKE)
    private String name;

    @QueryField(type = QueryType.EQ)
    private String tag;

    /**
     * The column comes from the property name in underscore form, so platformCode matches
     * platform_code.
     */
    @QueryField(type = QueryType.EQ)
    private String platformCode;

    @QueryField(type = QueryType.EQ)
    private String status;
}
