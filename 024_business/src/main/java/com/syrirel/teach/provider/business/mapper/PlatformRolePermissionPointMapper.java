/*
 * Gives role–permission point link rows only the inherited base mapper operations, adding no
 * queries.
 */
package com.syrirel.teach.provider.business.mapper;

import com.syrirel.teach.core.mapper.IBaseMapper;
import com.syrirel.teach.provider.business.model.entity.PlatformRolePermissionPoint;

public interface PlatformRolePermissionPointMapper extends IBaseMapper<PlatformRolePermissionPoint> {
}
