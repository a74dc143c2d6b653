/*
 * Exposes only the generic BaseService operations for the user-role link entity.
 */
package com.syrirel.teach.provider.business.service;

import com.syrirel.teach.core.service.BaseService;
import com.syrirel.teach.provider.business.model.entity.PlatformUserRole;

public interface PlatformUserRoleService extends BaseService<PlatformUserRole> {

}
