/*
 * Exposes only the generic BaseService operations for the role-permission point link entity.
 */
package com.syrirel.teach.provider.business.service;

import com.syrirel.teach.core.service.BaseService;
import com.syrirel.teach.provider.business.model.entity.PlatformRolePermissionPoint;

public interface PlatformRolePermissionPointService extends BaseService<PlatformRolePermissionPoint> {

}
