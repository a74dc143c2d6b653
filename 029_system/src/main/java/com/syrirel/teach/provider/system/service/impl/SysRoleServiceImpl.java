/*
 * Handles role create, update, delete, paged list and detail on top of BaseServiceImpl. Save and
 * update both map the DTO onto a SysRole with CglibUtil and hand it to persist, which picks the
 * entity's own insert or updateById by ActionTypeEnum. Update and detail first require an id and
 * load the existing row, and they fail with a BusinessException when no row matches.
 */
package com.syrirel.teach.provider.system.service.impl;

import cn.hutool.extra.cglib.CglibUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.syrirel.teach.common.enums.ActionTypeEnum;
import com.syrirel.teach.common.enums.ErrorCodeEnum;
import com.syrirel.teach.common.exception.BusinessException;
import com.syrirel.teach.provider.business.api.common.vo.PageVo;
import com.syrirel.teach.core.analysis.QueryAnalysis;
import com.syrirel.teach.core.service.impl.BaseServiceImpl;
import com.syrirel.teach.provider.system.mapper.SysRoleMapper;
import com.syrirel.teach.provider.system.model.dto.permission.SysRoleDto;
import com.syrirel.teach.provider.system.model.dto.permission.SysRoleQueryDto;
import com.syrirel.teach.provider.system.model.entity.permission.SysRole;
import com.syrirel.teach.provider.system.model.vo.permission.SysRoleVo;
import com.syrirel.teach.provider.system.service.SysRoleService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * <p>
 * 角色表 服务实现类
 * </p>
 *
 */
@Service
public class SysRoleServiceImpl extends BaseServiceImpl<SysRoleMapper, SysRole> implements SysRoleService {


    @Override
    public Boolean save(SysRoleDto sysRoleDto) {
        // Builds a fresh entity from the DTO's matching properties; persist with ADD inserts it.
        SysRole sysRole = CglibUtil.copy(sysRoleDto, SysRole.class);
        return persist(sysRole, ActionTypeEnum.ADD);
    }

    @Override
    public Boolean update(SysRoleDto sysRoleDto) {
        Long id = sysRoleDto.getId();
        // A null id fails here with the UPDATE_ID_MUST_EXIST message before any database read.
        Assert.notNull(id, ErrorCodeEnum.UPDATE_ID_MUST_EXIST.msg());
        SysRole sysRole = super.getById(id);
        if (null == sysRole) {
            throw new BusinessException(ErrorCodeEnum.RECORD_NOT_EXIST);
        }
        // DTO values are copied onto the loaded row, so properties the DTO does not declare keep
        // their stored values.
        CglibUtil.copy(sysRoleDto, sysRole);
        return persist(sysRole, ActionTypeEnum.UPDATE);
    }

    @Override
    public Boolean delete(List<Long> ids) {
        return removeByIds(ids);
    }

    @Override
    public PageVo<SysRoleVo> list(SysRoleQueryDto sysRoleQueryDto) {
        // QueryAnalysis builds the wrapper from the query DTO; the base list takes paging from the
        // same DTO and maps rows to SysRoleVo.
        QueryWrapper<SysRole> queryWrapper = QueryAnalysis.getQueryWrapper(SysRole.class, sysRoleQueryDto);
        return super.list(queryWrapper, sysRoleQueryDto, SysRoleVo.class);
    }

    @Override
    public SysRoleVo getById(Long id) {
        Assert.notNull(id, ErrorCodeEnum.DETAIL_ID_MUST_EXIST.msg());
        SysRole sysRole = super.getById(id);
        if (null == sysRole) {
            throw new BusinessException(ErrorCodeEnum.RECORD_NOT_EXIST);
        }
        // Converted to a view object so the entity itself is not returned.
        return CglibUtil.copy(sysRole, SysRoleVo.class);
    }

    public Boolean nameExist(String name) {
        return super.exists("name", name);
    }

    private Boolean codeExists(String code) {
        return super.exists("code", code);
    }

    private Boolean nameUnique(Long id, String name) {
        return super.unique(id, "name", name);
    }

    private Boolean codeUnique(Long id, String code) {
        return super.unique(id, "code", code);
    }

    /**
     * Only ADD and UPDATE are handled; any other action type throws ACTION_TYPE_ERROR.
     */
    private Boolean persist(SysRole sysRole, ActionTypeEnum actionTypeEnum) {
        switch (actionTypeEnum) {
            case ADD:
                    return sysRole.insert();
            case UPDATE:
                    return sysRole.updateById();
            default:
                throw new BusinessException(ErrorCodeEnum.ACTION_TYPE_ERROR);
        }
    }

}
