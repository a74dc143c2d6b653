/*
 * Links users to a role. save adds one SysUserRole per user id for a single role in one
 * transaction, and delete passes the DTO to the mapper's deleteUserRole. save only appends rows
 * and deletes nothing first, unlike the role-menu save.
 */
package com.syrirel.teach.provider.system.service.impl;

import com.syrirel.teach.core.service.impl.BaseServiceImpl;
import com.syrirel.teach.provider.system.mapper.SysUserRoleMapper;
import com.syrirel.teach.provider.system.model.dto.permission.SysUserRoleDto;
import com.syrirel.teach.provider.system.model.entity.permission.SysUserRole;
import com.syrirel.teach.provider.system.service.SysUserRoleService;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 用户角色表 服务实现类
 * </p>
 *
 */
@Service
public class SysUserRoleServiceImpl extends BaseServiceImpl<SysUserRoleMapper, SysUserRole> implements SysUserRoleService {
    @Resource
    private SysUserRoleMapper sysUserRoleMapper;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Boolean save(SysUserRoleDto sysUserRoleDto) {
        List<SysUserRole> userRoleList = new ArrayList<>();
        Long roleId = sysUserRoleDto.getRoleId();
        List<Long> userIds = sysUserRoleDto.getUserIds();
        // One row per list element, duplicates included; a null userIds list throws here and
        // nothing is saved.
        for (Long userId : userIds) {
            SysUserRole sysUserRole = new SysUserRole(roleId, userId);
            userRoleList.add(sysUserRole);
        }
        return super.saveBatch(userRoleList);
    }

    @Override
    public Boolean delete(SysUserRoleDto sysUserRoleDto){
        // The mapper decides which rows match the DTO's fields, and its Boolean is returned
        // unchanged.
        Boolean result = sysUserRoleMapper.deleteUserRole(sysUserRoleDto);
        return result;
    }
}
