/*
 * Declares platform role data access: a filtered list of role view objects and a count, both built
 * from one query DTO, on top of the base mapper.
 */
package com.syrirel.teach.provider.business.mapper;

import com.syrirel.teach.core.mapper.IBaseMapper;
import com.syrirel.teach.provider.business.model.dto.PlatformRoleQueryDto;
import com.syrirel.teach.provider.business.model.entity.PlatformRole;
import com.syrirel.teach.provider.business.model.vo.PlatformRoleVo;

import java.util.List;

public interface PlatformRoleMapper extends IBaseMapper<PlatformRole> {

    List<PlatformRoleVo> getList(PlatformRoleQueryDto queryDto);

    int countList(PlatformRoleQueryDto queryDto);
}
