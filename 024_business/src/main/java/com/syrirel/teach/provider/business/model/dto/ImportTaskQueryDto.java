/*
 * Import task filter. Its own fields carry no @QueryField, so the generic query conversion builds
 * conditions only from the inherited delFlag and dataId.
 */
package com.syrirel.teach.provider.business.model.dto;

import com.syrirel.teach.provider.business.api.common.dto.BaseQueryDto;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * 导入任务查询条件
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class ImportTaskQueryDto extends BaseQueryDto implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 执行人
     */
    private String userId;

    /**
     * 任务名称
     */
    private String name;

    /**
     * 导入类型
     */
    private String type;

}
