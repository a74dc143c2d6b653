/*
 * Manages a role's menu grants. save replaces the role's grant rows with one row per given menu
 * id. tree lists every menu as a flat list of ZTree nodes, each flagged checked when the role
 * holds that menu. The save path deletes and then batch-inserts inside one transaction. The tree
 * path reads all menus through the menu mapper and the role's grants through the role-menu mapper,
 * then joins them by menu id in memory, and each node's parentId carries the hierarchy.
 */
package com.syrirel.teach.provider.system.service.impl;

import com.syrirel.teach.common.tree.ZTreeVo;
import com.syrirel.teach.config.properties.BaseCoreProperties;
import com.syrirel.teach.core.service.impl.BaseServiceImpl;
import com.syrirel.teach.provider.system.mapper.SysMenuMapper;
import com.syrirel.teach.provider.system.mapper.SysRoleMenuMapper;
import com.syrirel.teach.provider.system.model.dto.permission.SysMenuQueryDto;
import com.syrirel.teach.provider.system.model.dto.permission.SysRoleMenuDto;
import com.syrirel.teach.provider.system.model.entity.permission.SysRoleMenu;
import com.syrirel.teach.provider.system.model.vo.permission.SysMenuVo;
import com.syrirel.teach.provider.system.model.vo.permission.SysRoleMenuVo;
import com.syrirel.teach.provider.system.service.SysRoleMenuService;
import com.syrirel.teach.util.PubUtils;
import com.syrirel.teach.util.tree.TreeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 角色菜单表 服务实现类
 * </p>
 *
 */
@Service
public class SysRoleMenuServiceImpl extends BaseServiceImpl<SysRoleMenuMapper, SysRoleMenu> implements SysRoleMenuService {

    @Resource
    private SysRoleMenuMapper sysRoleMenuMapper;

    @Resource
    private SysMenuMapper sysMenuMapper;

    @Autowired
    private TreeUtils treeUtils;

    @Resource
    private BaseCoreProperties baseCoreProperties;

    /**
     * Because of rollbackFor = Exception.class, the delete and the batch insert commit or roll
     * back together, so if the insert throws the role keeps its old menus. A null menuIds list
     * throws in the loop after the delete, and that rolls the delete back too.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Boolean save(SysRoleMenuDto sysRoleMenuDto) {
        //要保存菜单信息时先删掉原有的菜单信息
        sysRoleMenuMapper.deleteRoleMenu(sysRoleMenuDto.getRoleId());
        List<SysRoleMenu> roleMenuList = new ArrayList<>();
        Long roleId = sysRoleMenuDto.getRoleId();
        List<Long> menuIds = sysRoleMenuDto.getMenuIds();

        // One entity per menu id, in list order; duplicate ids yield duplicate rows.
        for (Long menuId:menuIds) {
            SysRoleMenu sysRoleMenu = new SysRoleMenu(roleId, menuId);
            roleMenuList.add(sysRoleMenu);
        }
        return super.saveBatch(roleMenuList);
    }

    /**
     * Example: menus 1, 2 and 3 with the role granted menu 2 give nodes 1 and 3 unchecked and node
     * 2 checked; node order follows listSystemByCondition.
     */
    @Override
    public List<ZTreeVo> tree(Long roleId) {
        List<ZTreeVo> zTreeVoList = new ArrayList<>();
        SysMenuQueryDto sysMenuQueryDto = new SysMenuQueryDto();
        sysMenuQueryDto.queryUnDelete();
        // The data source type from BaseCoreProperties goes into the query along with the
        // queryUnDelete setting, so the mapper query can vary with it.
        sysMenuQueryDto.setDataSourceType(baseCoreProperties.getDataSource().getType());
        // 查询所有菜单(按模块)
        List<SysMenuVo> sysMenuVoList = sysMenuMapper.listSystemByCondition(sysMenuQueryDto);
        //角色已有菜单
        List<SysRoleMenuVo> menusByRoleId = sysRoleMenuMapper.listRoleMenu(roleId);
        // With no grants, the lookup map is skipped and every node is built unchecked in the else
        // branch.
        if(menusByRoleId.size()>0){
            // Keyed by menu id so each menu needs one lookup; a repeated menu id just overwrites
            // the same key.
            Map<Long,Long> menusByRoleIdMap = new HashMap<>(256);
            //已存在菜单信息
            for (SysRoleMenuVo sysRoleMenuVo : menusByRoleId) {
                menusByRoleIdMap.put(sysRoleMenuVo.getMenuId(),sysRoleMenuVo.getRoleId());
            }

            zTreeVoList = sysMenuVoList.stream().map(sysMenuVo -> {
                Long id = sysMenuVo.getId();
                ZTreeVo zTreeVo = new ZTreeVo();
                zTreeVo.setId(id);
                zTreeVo.setParentId(sysMenuVo.getParentId());
                zTreeVo.setName(sysMenuVo.getName());
                // A menu counts as granted when the map holds a non-null value for its id, that
                // is, when listRoleMenu returned it.
                if (PubUtils.isNotNull(menusByRoleIdMap.get(id))){
                    zTreeVo.setChecked(true);
                }else{
                    zTreeVo.setChecked(false);
                }
                return zTreeVo;
            }).collect(Collectors.toList());
        }else{
            zTreeVoList = sysMenuVoList.stream().map(sysMenuVo -> {
                ZTreeVo zTreeVo = new ZTreeVo();
                zTreeVo.setId(sysMenuVo.getId());
                zTreeVo.setParentId(sysMenuVo.getParentId());
                zTreeVo.setName(sysMenuVo.getName());
                zTreeVo.setChecked(false);
                return zTreeVo;
            }).collect(Collectors.toList());
        }
        return zTreeVoList;
    }


}
