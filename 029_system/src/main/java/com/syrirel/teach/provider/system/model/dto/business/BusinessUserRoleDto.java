/*
 * Serializable DTO carrying role and user ids, passed as the argument to the delete statements of
 * BusinessUserRoleMapper.
 */
package com.syrirel.teach.provider.system.model.dto.business;

import com.syrirel.teach.provider.business.api.common.dto.BaseDto;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * @ClassName BusinessUserRoleDto
 */
@Data
public class BusinessUserRoleDto extends BaseDto implements Serializable {

    private static final long serialVersionUID = 7847070454607462380L;

    @ApiModelProperty(value = "角色id")
    @NotNull
    private Long roleId;

    @ApiModelProperty(value = "用户ids")
    @NotNull
    private List<Long> userIds;

    /**
     * Optional, since unlike roleId it carries no constraint.
     */
    @ApiModelProperty(value = "角色idList")
    private List<Long> roleIdList;

    @ApiModelProperty(value = "用户id")
    private Long userId;

    /*
     * 归属哪张表；teacher， manager
     * */
    private String ascription;
}
