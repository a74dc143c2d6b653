package com.syrirel.teach.provider.system.service;

import com.syrirel.teach.core.service.BaseService;
import com.syrirel.teach.provider.system.model.dto.permission.SysUserRoleDto;
import com.syrirel.teach.provider.system.model.entity.permission.SysUserRole;

/**
* 用户角色关联表(SysUserRole)表服务接口
*/
public interface SysUserRoleService  extends BaseService<SysUserRole>  {

    /**
     * 添加
     * @param sysUserRoleDto SysUserRoleDto
     * @return Boolean
     */
    Boolean save(SysUserRoleDto sysUserRoleDto);


    /**
     * 删除
     * @param sysUserRoleDto SysUserRoleDto
     * @return Boolean
     */
    Boolean delete(SysUserRoleDto sysUserRoleDto);
}
