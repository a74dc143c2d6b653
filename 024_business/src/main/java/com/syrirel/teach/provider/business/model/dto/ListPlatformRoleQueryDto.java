/*
 * Holds filters for listing platform roles by a user id and by lists of role ids, codes and tags;
 * it is the argument of PlatformUserRoleMapper.listPlatformRole.
 */
package com.syrirel.teach.provider.business.model.dto;

import com.syrirel.teach.provider.business.api.common.dto.BaseQueryDto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class ListPlatformRoleQueryDto extends BaseQueryDto implements Serializable {

	private static final long serialVersionUID = 3699484171808991286L;

	private Long userId;
    @ApiModelProperty("角色idList")
    private List<Long> roleIdList;
    @ApiModelProperty("角色codeList")
    private List<String> roleCodeList;
    @ApiModelProperty("角色tagList")
    private List<String> roleTagList;

}
