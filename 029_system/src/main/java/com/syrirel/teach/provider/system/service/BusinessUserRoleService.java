package com.syrirel.teach.provider.system.service;

import com.syrirel.teach.core.service.BaseService;
import com.syrirel.teach.provider.system.model.dto.business.BusinessUserRoleDto;
import com.syrirel.teach.provider.system.model.entity.business.BusinessUserRole;

/**
 * <p>
 * 用户角色权限关联Service
 * </p>
 *
 */
public interface BusinessUserRoleService extends BaseService<BusinessUserRole> {
    /**
     * 保存角色权限和用户
     *
     * @param businessUserRoleDto
     * @return
     */
    Boolean save(BusinessUserRoleDto businessUserRoleDto);

    /**
     * 删除
     *
     * @param businessUserRoleDto
     * @return
     */
    Boolean delete(BusinessUserRoleDto businessUserRoleDto);
}
