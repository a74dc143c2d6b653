/*
 * Mapper for SysRoleMenu link rows, adding a delete and a list query that are both keyed on one
 * roleId.
 */
package com.syrirel.teach.provider.system.mapper;

import com.syrirel.teach.core.mapper.IBaseMapper;
import com.syrirel.teach.provider.system.model.entity.permission.SysRoleMenu;
import com.syrirel.teach.provider.system.model.vo.permission.SysRoleMenuVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 系统角色菜单关系表 Mapper 接口
 * </p>
 *
 */
public interface SysRoleMenuMapper extends IBaseMapper<SysRoleMenu> {

	/**
	 * Returns void, so callers get no count of the rows removed.
	 */
	void deleteRoleMenu(@Param("roleId") Long roleId);
	List<SysRoleMenuVo> listRoleMenu(@Param("roleId") Long roleId);
}
