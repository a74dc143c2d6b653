/*
 * Mapper for SysUserRole link rows, adding one deletion that takes a SysUserRoleDto and reports
 * its outcome as a Boolean.
 */
package com.syrirel.teach.provider.system.mapper;

import com.syrirel.teach.core.mapper.IBaseMapper;
import com.syrirel.teach.provider.system.model.dto.permission.SysUserRoleDto;
import com.syrirel.teach.provider.system.model.entity.permission.SysUserRole;

/**
 * <p>
 * 中台 系统用户角色关系表 Mapper 接口
 * </p>
 *
 */
public interface SysUserRoleMapper extends IBaseMapper<SysUserRole> {

    Boolean deleteUserRole(SysUserRoleDto userRoleDto);
}
