package com.syrirel.teach.provider.system.mapper;

import com.syrirel.teach.core.mapper.IBaseMapper;
import com.syrirel.teach.provider.system.model.dto.permission.SysMenuQueryDto;
import com.syrirel.teach.provider.system.model.entity.permission.SysMenu;
import com.syrirel.teach.provider.system.model.vo.permission.SysMenuVo;

import java.util.List;

/**
 * <p>
 * 系统菜单表（按钮、功能、页面） Mapper 接口
 * </p>
 *
 */
public interface SysMenuMapper extends IBaseMapper<SysMenu> {
	/**
	 * 菜单查询
	 * @param sysSystemQueryDto
	 */
	List<SysMenuVo> listSystemByCondition(SysMenuQueryDto sysSystemQueryDto);

	/**
	 * 上级菜单查询
	 * @param sysSystemQueryDto
	 */
	Integer countSystemByCondition(SysMenuQueryDto sysSystemQueryDto);
	/**
	 * 获取当前级别的sort
	 */
	Integer getSortByLevel(SysMenuQueryDto sysSystemQueryDto);
}
