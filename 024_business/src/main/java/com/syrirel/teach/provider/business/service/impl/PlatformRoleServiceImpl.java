/*
 * Manages platform roles and their links to permission points and users, building on the base
 * service's save, update, count and paging methods. save and update first reject a name or tag
 * already held by another role with a normal delete flag on the same platform. They then write the
 * role and, when permission ids are supplied, create role-permission link rows through
 * roleToPermission. getById and list read roles back as view objects: the first joins in the
 * role's permission points, and the second swaps the status code for a display label.
 */
package com.syrirel.teach.provider.business.service.impl;

import cn.hutool.extra.cglib.CglibUtil;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.syrirel.teach.common.entity.BaseEntity;
import com.syrirel.teach.common.enums.GlobalEnum;
import com.syrirel.teach.common.exception.BusinessException;
import com.syrirel.teach.provider.business.api.common.vo.PageVo;
import com.syrirel.teach.core.analysis.QueryAnalysis;
import com.syrirel.teach.core.service.impl.BaseServiceImpl;
import com.syrirel.teach.provider.business.enums.BusinessErrorCodeEnum;
import com.syrirel.teach.provider.business.mapper.PlatformRoleMapper;
import com.syrirel.teach.provider.business.mapper.PlatformRolePermissionPointMapper;
import com.syrirel.teach.provider.business.model.dto.PlatformAssociateDto;
import com.syrirel.teach.provider.business.model.dto.PlatformRoleDto;
import com.syrirel.teach.provider.business.model.dto.PlatformRoleQueryDto;
import com.syrirel.teach.provider.business.model.entity.PlatformPermissionPoint;
import com.syrirel.teach.provider.business.model.entity.PlatformRole;
import com.syrirel.teach.provider.business.model.entity.PlatformRolePermissionPoint;
import com.syrirel.teach.provider.business.model.entity.PlatformUserRole;
import com.syrirel.teach.provider.business.model.vo.PlatformPermissionPointVo;
import com.syrirel.teach.provider.business.model.vo.PlatformRoleVo;
import com.syrirel.teach.provider.business.service.PlatformPermissionPointService;
import com.syrirel.teach.provider.business.service.PlatformRolePermissionPointService;
import com.syrirel.teach.provider.business.service.PlatformRoleService;
import com.syrirel.teach.provider.business.service.PlatformUserRoleService;
import com.syrirel.teach.util.PubUtils;
import com.syrirel.teach.util.SnowFlakeUtil;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.transaction.Transactional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 平台-角色 Service Impl
 */
@Service
@SuppressWarnings("unchecked")
public class PlatformRoleServiceImpl extends BaseServiceImpl<PlatformRoleMapper, PlatformRole> implements PlatformRoleService {

    private static final Logger log = LoggerFactory.getLogger(PlatformRoleServiceImpl.class);

    @Resource
    private PlatformRoleMapper platformRoleMapper;

    @Resource
    private PlatformRolePermissionPointService platformRolePermissionPointService;

    @Resource
    private PlatformRolePermissionPointMapper platformRolePermissionPointMapper;

    @Resource
    private PlatformPermissionPointService platformPermissionPointService;

    @Resource
    private PlatformUserRoleService platformUserRoleService;
    /**
     * The uniqueness checks run before any write, so a duplicate name or tag throws
     * BusinessException and nothing is inserted. The role insert and the link inserts share this
     * transaction.
     */
    @Transactional

    @Override
    public Boolean save(PlatformRoleDto platformRoleDto) {
        //验证角色名称是否唯一
        checkRoleName(null, platformRoleDto.getName(), platformRoleDto.getPlatformCode());
        //验证角色唯一标识是否唯一
        checkRoleTag(null, platformRoleDto.getTag(), platformRoleDto.getPlatformCode());

        // The id is generated here so the same value can be handed to the permission links built
        // below.
        Long id = SnowFlakeUtil.getId();
        platformRoleDto.setId(id);
        // New roles start enabled whatever status the DTO carried.
        platformRoleDto.setStatus(GlobalEnum.STATUS.启用.getValue());
        PlatformRole platformRole = CglibUtil.copy(platformRoleDto,PlatformRole.class);
        boolean save = save(platformRole);

        // Permission links are created only when permission ids are supplied.
        if (PubUtils.isNotNull(platformRoleDto.getPerIds())){
            PlatformAssociateDto platformAssociateDto = new PlatformAssociateDto(id,platformRoleDto.getPerIds());
            roleToPermission(platformAssociateDto);
        }

        return save;
    }
    /**
     * Passing the role's own id into both checks excludes its current row, so keeping an unchanged
     * name or tag does not count as a conflict.
     */
    @Transactional
    @Override
    public Boolean update(PlatformRoleDto platformRoleDto) {
        //验证角色名称是否唯一
        checkRoleName(platformRoleDto.getId(), platformRoleDto.getName(), platformRoleDto.getPlatformCode());
        //验证角色唯一标识是否唯一
        checkRoleTag(platformRoleDto.getId(), platformRoleDto.getTag(), platformRoleDto.getPlatformCode());

        //平台编码和唯一标识不参与更新
        platformRoleDto.setPlatformCode(null);
        // Both checks above filter by platform code and tag, so they must run before these fields
        // are cleared.
        platformRoleDto.setTag(null);

        //先移除该角色下的所有权限，再重新创建该角色与权限的关联
        if(PubUtils.isNotNull(platformRoleDto.getPerIds())){
            // Existing links are deleted only when new permission ids are given, so an update
            // without perIds leaves the role's current permissions as they were.
            platformRolePermissionPointService.remove(Wrappers.<PlatformRolePermissionPoint>lambdaQuery().eq(PlatformRolePermissionPoint :: getRoleId, platformRoleDto.getId()));
            PlatformAssociateDto platformAssociateDto = new PlatformAssociateDto(platformRoleDto.getId(),platformRoleDto.getPerIds());
            roleToPermission(platformAssociateDto);
        }
        PlatformRole platformRole = CglibUtil.copy(platformRoleDto,PlatformRole.class);
        // The update time is stamped explicitly on the copied entity before updateById.
        platformRole.setUpdatedTime(LocalDateTime.now());
        return updateById(platformRole);
    }

    /**
     * Removal goes through the base service's removeByIds, and this method issues no query against
     * the link tables.
     */
    @Override
    public Boolean delete(List<Long> ids) {

        return removeByIds(ids);

    }

    /**
     * Permission ids are loaded before the role itself, and null is returned when no role has this
     * id.
     */
    @Override
    public PlatformRoleVo getById(Long id) {
        //查询出该角色下的权限
        List<Long> perIds = platformRolePermissionPointMapper.selectList(Wrappers.<PlatformRolePermissionPoint>lambdaQuery().eq(PlatformRolePermissionPoint::getRoleId, id))
                .stream().map(e -> e.getPermissionPointId()).collect(Collectors.toList());

        List<PlatformPermissionPoint> permissionPointList = new ArrayList<>();

        // listByIds is skipped when the role has no links, leaving an empty list so perList and
        // perIds come out empty.
        if (perIds.size() > 0){
             permissionPointList = platformPermissionPointService.listByIds(perIds);
        }

        List<PlatformPermissionPointVo> platformPermissionPointVos = CglibUtil.copyList(permissionPointList, PlatformPermissionPointVo::new);

        PlatformRole platformRole = super.getById(id);
        if (platformRole == null) {
            return null;
        }

        PlatformRoleVo resultVo = CglibUtil.copy(platformRole, PlatformRoleVo.class);
        resultVo.setPerList(platformPermissionPointVos);
        // perIds is rebuilt from the loaded points rather than from the link rows, so a linked id
        // with no matching permission point drops out.
        resultVo.setPerIds(platformPermissionPointVos.stream().map(platformPermissionPointVo -> platformPermissionPointVo.getId()).collect(Collectors.toList()));

        return resultVo;
    }

    @Override
    public PageVo<PlatformRoleVo> list(PlatformRoleQueryDto platformRoleQueryDto) {

        // The base conditions come from the query DTO through QueryAnalysis, and the name filter
        // is added separately below.
        LambdaQueryWrapper<PlatformRole> wrapper = QueryAnalysis.getLambdaQueryWrapper(PlatformRole.class, platformRoleQueryDto);

        String name = platformRoleQueryDto.getName();
        if(PubUtils.isNotNull(name)){
            // A single value such as "admin" becomes a LIKE match, while "admin,teacher" becomes
            // an exact IN match on the two names.
            if (!platformRoleQueryDto.getName().contains(",")){
                wrapper.like(PlatformRole:: getName,platformRoleQueryDto.getName());
            }else {
                wrapper.in(PlatformRole:: getName, Arrays.asList(platformRoleQueryDto.getName().split(",")));
            }
        }

        // Newest roles come first.
        wrapper.orderByDesc(BaseEntity::getCreatedTime);

        PageVo<PlatformRoleVo> pageVo = super.list(wrapper,platformRoleQueryDto,PlatformRoleVo.class);

        // The raw status code is kept in statusValue before status is overwritten with its label
        // from the status map.
        List<PlatformRoleVo> rows = pageVo.getRows().stream().map(e -> {
            e.setStatusValue(e.getStatus());
            e.setStatus(GlobalEnum.PLATFORM_ROLE_PERMISSION_STATUS.map.get(e.getStatus()));
            return e;
        }).collect(Collectors.toList());

        pageVo.setRows(rows);

        return pageVo;
    }

    /**
     * Builds one link row per permission id and only inserts, never removing existing links. For
     * example, id 7 with ids [1, 2] gives rows (7, 1) and (7, 2).
     */
    @Override
    public Boolean roleToPermission(PlatformAssociateDto platformAssociateDto) {

        List<PlatformRolePermissionPoint> links = platformAssociateDto.getIds().stream().map(e -> {
            PlatformRolePermissionPoint link = new PlatformRolePermissionPoint();
            link.setRoleId(platformAssociateDto.getId());
            link.setPermissionPointId(e);

            return link;
        }).collect(Collectors.toList());

        return platformRolePermissionPointService.saveBatch(links);
    }

    /**
     * The roles are the reverse of roleToPermission: the DTO id is the user id and each entry in
     * ids is a role id, giving one user-role row per role.
     */
    @Override
    public Boolean userToRole(PlatformAssociateDto platformAssociateDto) {
        List<PlatformUserRole> links = platformAssociateDto.getIds().stream().map(e -> {
            PlatformUserRole link = new PlatformUserRole();
            link.setUserId(platformAssociateDto.getId());
            link.setRoleId(e);

            return link;
        }).collect(Collectors.toList());

        return platformUserRoleService.saveBatch(links);
    }

    /**
     * Counts roles with a normal delete flag that have this name on this platform. When id is
     * given, that row is excluded so a role does not clash with itself, and any remaining match
     * throws ROLE_IMPORT_NAME_EXISTED.
     */
    private void checkRoleName(Long id, String name, String platformCode) {
        LambdaQueryWrapper<PlatformRole> queryWrapper = Wrappers.<PlatformRole>lambdaQuery().eq(BaseEntity::getDelFlag, GlobalEnum.DEL_FLAG.正常.getValue())
                .eq(PlatformRole::getName, name).eq(PlatformRole::getPlatformCode,platformCode);
        if (PubUtils.isNotNull(id)) {
            queryWrapper.ne(BaseEntity::getId, id);
        }
        int count = count(queryWrapper);
        if (count > 0) {
            throw new BusinessException(BusinessErrorCodeEnum.ROLE_IMPORT_NAME_EXISTED);//角色名称已存在
        }
    }

    /**
     * Same rules as checkRoleName, applied to the tag.
     */
    private void checkRoleTag(Long id, String tag, String platformCode) {
        LambdaQueryWrapper<PlatformRole> queryWrapper = Wrappers.<PlatformRole>lambdaQuery().eq(BaseEntity::getDelFlag, GlobalEnum.DEL_FLAG.正常.getValue())
                .eq(PlatformRole::getTag, tag).eq(PlatformRole::getPlatformCode,platformCode);
        // On save the id is null, so every matching role counts as a conflict.
        if (PubUtils.isNotNull(id)) {
            queryWrapper.ne(BaseEntity::getId, id);
        }
        int count = count(queryWrapper);
        if (count > 0) {
            throw new BusinessException(BusinessErrorCodeEnum.ROLE_IMPORT_TAG_EXISTED);//角色唯一标识名已存在
        }
    }
}
