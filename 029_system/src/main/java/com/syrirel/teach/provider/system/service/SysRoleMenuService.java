/*
 * Declares role-to-menu link operations: save the links from a DTO, and build a ZTreeVo tree for
 * one role ID.
 */
package com.syrirel.teach.provider.system.service;

import com.syrirel.teach.common.tree.ZTreeVo;
import com.syrirel.teach.core.service.BaseService;
import com.syrirel.teach.provider.system.model.dto.permission.SysRoleMenuDto;
import com.syrirel.teach.provider.system.model.entity.permission.SysRoleMenu;

import java.util.List;

/**
 * <p>
 *  角色菜单服务类
 * </p>
 *
 */
public interface SysRoleMenuService extends BaseService<SysRoleMenu> {

    Boolean save(SysRoleMenuDto sysRoleMenuDto);

    /**
     * Builds ZTreeVo nodes for one role ID.
     */
    List<ZTreeVo> tree(Long roleId);
}
