/*
 * Declares permission point data access for first-level points only, returning view objects and
 * their count from the same query DTO, so a list and its total can be read together.
 */
package com.syrirel.teach.provider.business.mapper;

import com.syrirel.teach.core.mapper.IBaseMapper;
import com.syrirel.teach.provider.business.model.dto.PlatformPermissionPointQueryDto;
import com.syrirel.teach.provider.business.model.entity.PlatformPermissionPoint;
import com.syrirel.teach.provider.business.model.vo.PlatformPermissionPointVo;

import java.util.List;

public interface PlatformPermissionPointMapper extends IBaseMapper<PlatformPermissionPoint> {

    /**
     * 查询1级权限点
     */
    List<PlatformPermissionPointVo> getOneLevelList(PlatformPermissionPointQueryDto dto);

    /**
     * 查询1级权限点数量
     */
    int getOneLevelCount(PlatformPermissionPointQueryDto dto);
}
