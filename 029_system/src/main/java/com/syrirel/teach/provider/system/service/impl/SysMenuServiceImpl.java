/*
 * Maintains menu records arranged as a tree: creating and updating them with code uniqueness
 * checks, listing them through mapper queries tied to the configured data source type, and turning
 * them into zTree nodes. Before every insert or update, setValue derives isRoot and level from the
 * parent record. New menus get a sort value from getSortByLevel that places them after the value
 * the mapper reports for their level.
 */
package com.syrirel.teach.provider.system.service.impl;

import cn.hutool.extra.cglib.CglibUtil;

import com.syrirel.teach.common.enums.ActionTypeEnum;
import com.syrirel.teach.common.enums.ErrorCodeEnum;
import com.syrirel.teach.common.enums.GlobalEnum;
import com.syrirel.teach.common.exception.BusinessException;
import com.syrirel.teach.common.tree.ZTreeVo;
import com.syrirel.teach.provider.business.api.common.vo.PageVo;
import com.syrirel.teach.config.properties.BaseCoreProperties;
import com.syrirel.teach.core.service.impl.BaseServiceImpl;
import com.syrirel.teach.provider.system.mapper.SysMenuMapper;
import com.syrirel.teach.provider.system.model.dto.permission.SysMenuDto;
import com.syrirel.teach.provider.system.model.dto.permission.SysMenuQueryDto;
import com.syrirel.teach.provider.system.model.entity.permission.SysMenu;
import com.syrirel.teach.provider.system.model.vo.permission.SysMenuVo;
import com.syrirel.teach.provider.system.service.SysMenuService;
import com.syrirel.teach.util.PubUtils;
import com.syrirel.teach.util.tree.ZtreeUtils;

import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class SysMenuServiceImpl extends BaseServiceImpl<SysMenuMapper, SysMenu> implements SysMenuService {

    @Resource
    private SysMenuMapper sysMenuMapper;

    @Resource
    private BaseCoreProperties baseCoreProperties;

    @Resource
    private ZtreeUtils ztreeUtils;

    @Override
    public Boolean save(SysMenuDto sysMenuDto) {
        // save rejects any code that already exists. The sort value is computed from the level the
        // DTO carries, before setValue recalculates the level from the parent.
        if (codeExists(sysMenuDto.getCode())) {
            throw new BusinessException(ErrorCodeEnum.CODE_EXISTED);
        }
        SysMenuQueryDto sysMenuQueryDto = new SysMenuQueryDto();
        sysMenuQueryDto.setLevel(sysMenuDto.getLevel());
        Integer sortByLevel = getSortByLevel(sysMenuQueryDto);
        sysMenuDto.setOrderBy(sortByLevel);
        SysMenu sysMenu = CglibUtil.copy(sysMenuDto, SysMenu.class);
        // A menu marked as root gets parent id 0; setValue then treats it as a root at level 1
        // unless a record with id 0 exists.
        if (GlobalEnum.IS_TREE_ROOT.是.getValue().equals(sysMenuDto.getIsRoot())) {
            sysMenu.setParentId(0L);
        }
        return persist(sysMenu, ActionTypeEnum.ADD);
    }

    @Override
    public Boolean update(SysMenuDto sysMenuDto) {
        Long id = sysMenuDto.getId();
        Assert.notNull(id, ErrorCodeEnum.UPDATE_ID_MUST_EXIST.msg());
        // Checks code uniqueness with the menu's own id, then copies the DTO over the stored
        // record. orderBy is not recomputed here, so the menu keeps whatever sort value the DTO or
        // record holds.
        if (!codeUnique(id, sysMenuDto.getCode())) {
            throw new BusinessException(ErrorCodeEnum.CODE_EXISTED);
        }
        SysMenu sysMenu = super.getById(id);
        if (null == sysMenu) {
            throw new BusinessException(ErrorCodeEnum.RECORD_NOT_EXIST);
        }
        CglibUtil.copy(sysMenuDto, sysMenu);
        if (GlobalEnum.IS_TREE_ROOT.是.getValue().equals(sysMenuDto.getIsRoot())) {
            sysMenu.setParentId(0L);
        }
        return persist(sysMenu, ActionTypeEnum.UPDATE);
    }

    @Override
    public Boolean delete(List<Long> ids) {
        return removeByIds(ids);
    }

    /**
     * Rows and total come from two separate mapper queries on the same DTO, which first gets
     * queryUnDelete and the configured data source type.
     */
    @Override
    public PageVo<SysMenuVo> list(SysMenuQueryDto sysMenuQueryDto) {
        sysMenuQueryDto.queryUnDelete();
        sysMenuQueryDto.setDataSourceType(baseCoreProperties.getDataSource().getType());
        List<SysMenuVo> sysMenuVoList = sysMenuMapper.listSystemByCondition(sysMenuQueryDto);
        Integer countSystemByCondition = sysMenuMapper.countSystemByCondition(sysMenuQueryDto);
        return new PageVo<>(sysMenuVoList, countSystemByCondition);
    }

    @Override
    public SysMenuVo getById(Long id) {
        Assert.notNull(id, ErrorCodeEnum.DETAIL_ID_MUST_EXIST.msg());
        SysMenu sysMenu = super.getById(id);
        if (null == sysMenu) {
            throw new BusinessException(ErrorCodeEnum.RECORD_NOT_EXIST);
        }
        SysMenuVo sysMenuVo = CglibUtil.copy(sysMenu, SysMenuVo.class);
        // minimumOrderBy is the lowest sort value of the menu's level, level times 10000: level 3
        // gives 30000, and getSortByLevel starts that level at 30001.
        Integer level = sysMenuVo.getLevel();
        if(PubUtils.isNotNull(sysMenuVo.getLevel())){
            sysMenuVo.setMinimumOrderBy(level * 10000);
        }
        return sysMenuVo;
    }

    /**
     * ZtreeUtils nests the flat nodes from zTreeList using each node's id and parentId.
     */
    @Override
    public List<ZTreeVo> selectTreeList(SysMenuQueryDto sysMenuQueryDto) {
        return ztreeUtils.toTreeList(zTreeList(sysMenuQueryDto));
    }

    @Override
    public List<ZTreeVo> zTreeList(SysMenuQueryDto sysMenuQueryDto) {
        sysMenuQueryDto.queryUnDelete();
        sysMenuQueryDto.setDataSourceType(baseCoreProperties.getDataSource().getType());
        // Only id, parentId and name are carried into each node.
        List<ZTreeVo> zTreeVoList = sysMenuMapper.listSystemByCondition(sysMenuQueryDto).stream().map(sysMenu -> {
            ZTreeVo zTreeVo = new ZTreeVo();
            zTreeVo.setId(sysMenu.getId());
            zTreeVo.setParentId(sysMenu.getParentId());
            zTreeVo.setName(sysMenu.getName());
            return zTreeVo;
        }).collect(Collectors.toList());
        return zTreeVoList;
    }

    @Override
    public Boolean nameExist(String name) {
        return super.exists("name", name);
    }

    private Boolean codeExists(String code) {
        return super.exists("code", code);
    }

    @Override
    public Boolean nameUnique(Long id, String name) {
        return super.unique(id, "name", name);
    }

    private Boolean codeUnique(Long id, String code) {
        return super.unique(id, "code", code);
    }

    /**
     * Level and root flag are set just before writing, so each insert or update stores values that
     * match the current parent.
     */
    private Boolean persist(SysMenu sysMenu, ActionTypeEnum actionTypeEnum) {
        setValue(sysMenu);
        switch (actionTypeEnum) {
            case ADD:
                return sysMenu.insert();
            case UPDATE:
                return sysMenu.updateById();
            default:
                throw new BusinessException(ErrorCodeEnum.ACTION_TYPE_ERROR);
        }
    }

    /**
     * A missing parentId, or a parent id with no stored record, makes the menu a root at level 1.
     * Otherwise its level is one below its parent's, so a parent at level 2 gives level 3.
     */
    public void setValue(SysMenu menu) {
        if (menu == null) {
            return;
        }
        SysMenu parent = null;
        Long parentId = menu.getParentId();
        if (parentId != null) {
            parent = super.getById(parentId);
        }
        if (parent == null) {
            menu.setIsRoot(GlobalEnum.IS_TREE_ROOT.是.getValue());
            menu.setLevel(1);
        } else {
            menu.setIsRoot(GlobalEnum.IS_TREE_ROOT.否.getValue());
            menu.setLevel(parent.getLevel() + 1);
        }
    }

    /**
     * Takes the value the mapper returns for the DTO's level and adds one. When it returns none,
     * the sequence starts at level times 10000 plus 1, so an empty level 2 gives 20001 and a
     * returned 20005 gives 20006.
     */
    public Integer getSortByLevel(SysMenuQueryDto sysMenuQueryDto) {
        sysMenuQueryDto.queryUnDelete();
        Integer sort = sysMenuMapper.getSortByLevel(sysMenuQueryDto);
        if (PubUtils.isNull(sort)) {
            return sysMenuQueryDto.getLevel() * 10000 + 1;
        }
        return sort + 1;
    }
}
