/*
 * Role filter in which tag, platformCode and status become EQ conditions by annotation.
 */
package com.syrirel.teach.provider.business.model.dto;

import com.syrirel.teach.provider.business.api.common.dto.BaseQueryDto;
import com.syrirel.teach.provider.business.api.common.query.annotation.QueryField;
import com.syrirel.teach.provider.business.api.common.query.dto.QueryType;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * 平台角色查询条件：name 含逗号时按名称列表精确匹配，否则模糊匹配（由服务处理）
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class PlatformRoleQueryDto extends BaseQueryDto implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Left unannotated, so the generic conversion skips it. For example, 'admin,teacher' is
     * matched as two exact names, and 'adm' as a fuzzy match.
     */
    private String name;

    @QueryField(type = QueryType.EQ)
    private String tag;

    @QueryField(type = QueryType.EQ)
    private String platformCode;

    @QueryField(type = QueryType.EQ)
    private String status;
}
