package com.syrirel.teach.provider.system.mapper;

import com.syrirel.teach.core.mapper.IBaseMapper;
import com.syrirel.teach.provider.system.model.entity.permission.SysRole;

/**
 * <p>
 * 系统角色表 Mapper 接口
 * </p>
 *
 */
public interface SysRoleMapper extends IBaseMapper<SysRole> {

}
