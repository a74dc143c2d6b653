package com.syrirel.teach.provider.system.service;

import com.syrirel.teach.common.tree.ZTreeVo;
import com.syrirel.teach.provider.business.api.common.vo.PageVo;
import com.syrirel.teach.core.service.BaseService;
import com.syrirel.teach.provider.system.model.dto.permission.SysMenuDto;
import com.syrirel.teach.provider.system.model.dto.permission.SysMenuQueryDto;
import com.syrirel.teach.provider.system.model.entity.permission.SysMenu;
import com.syrirel.teach.provider.system.model.vo.permission.SysMenuVo;

import java.util.List;

/**
 * 业务菜单Service
 *
 */
public interface SysMenuService extends BaseService<SysMenu> {
    /**
     * 保存菜单
     *
     * @param sysMenuDto
     * @return
     */
    Boolean save(SysMenuDto sysMenuDto);

    /**
     * 更新菜单
     *
     * @param sysMenuDto
     * @return
     */
    Boolean update(SysMenuDto sysMenuDto);

    /**
     * 删除菜单
     *
     * @param ids
     * @return
     */
    Boolean delete(List<Long> ids);

    /**
     * 菜单分页
     *
     * @param sysMenuQueryDto
     * @return
     */
    PageVo<SysMenuVo> list(SysMenuQueryDto sysMenuQueryDto);

    /**
     * 根据ID获取菜单
     *
     * @param menuId
     * @return
     */
    SysMenuVo getById(Long menuId);

    /**
     * 查询菜单列表渲染ZTree树形
     * @param sysMenuQueryDto
     * @return
     */
    List<ZTreeVo> selectTreeList(SysMenuQueryDto sysMenuQueryDto);

    /**
     * 查询菜单列表渲染ZTree树形
     * @param sysMenuQueryDto
     * @return
     */
    List<ZTreeVo> zTreeList(SysMenuQueryDto sysMenuQueryDto);

    /**
     * 校验名称是否存在
     * @param name
     * @return
     */
    Boolean nameExist(String name);

    /**
     * 校验名称在同一个父节点是否唯一
     * @param parentId
     * @param name
     * @return
     */
    Boolean nameUnique(Long parentId, String name);

}
