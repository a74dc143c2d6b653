/*
 * Declares two user–role read queries returning view objects, one filtered by a delete flag
 * string, the other by a role query DTO.
 */
package com.syrirel.teach.provider.business.mapper;

import com.syrirel.teach.core.mapper.IBaseMapper;
import com.syrirel.teach.provider.business.model.dto.ListPlatformRoleQueryDto;
import com.syrirel.teach.provider.business.model.entity.PlatformUserRole;
import com.syrirel.teach.provider.business.model.vo.PlatformRoleVo;
import com.syrirel.teach.provider.business.model.vo.PlatformUserRoleVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PlatformUserRoleMapper extends IBaseMapper<PlatformUserRole> {

    public List<PlatformUserRoleVo> listPlatformUserRoleList(@Param("delFlag")String delFlag);
    
    public List<PlatformRoleVo> listPlatformRole(ListPlatformRoleQueryDto listPlatformRoleQueryDto);

}
