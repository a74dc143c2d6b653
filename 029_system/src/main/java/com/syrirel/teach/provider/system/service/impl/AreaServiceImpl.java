/*
 * Stores areas as a tree and serves them as paged lists, whole cached trees, ancestor chains and
 * province/city/county lookups. Each row keeps a parentId plus two derived fields, fullName and
 * treePath, which setValue recomputes before any write made through persist or importData. The two
 * tree reads use a cache-aside pattern: return the Redis JSON if present, otherwise build from
 * enabled, non-deleted rows and store it. save, update and delete drop both cache keys so the next
 * tree read rebuilds. Name and code uniqueness is checked only among siblings under the same
 * parent, with a null parent meaning the root level.
 */
package com.syrirel.teach.provider.system.service.impl;

import cn.hutool.extra.cglib.CglibUtil;
import cn.hutool.json.JSONUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.syrirel.teach.common.contant.GlobalConstant;
import com.syrirel.teach.common.enums.ActionTypeEnum;
import com.syrirel.teach.common.enums.ErrorCodeEnum;
import com.syrirel.teach.common.enums.GlobalEnum;
import com.syrirel.teach.common.exception.BusinessException;
import com.syrirel.teach.common.exception.CommonError;
import com.syrirel.teach.provider.business.api.common.vo.BaseTree;
import com.syrirel.teach.provider.business.api.common.vo.PageVo;
import com.syrirel.teach.provider.business.api.common.vo.ResultMapper;
import com.syrirel.teach.provider.business.api.common.vo.ResultVo;
import com.syrirel.teach.core.analysis.QueryAnalysis;
import com.syrirel.teach.core.service.impl.BaseServiceImpl;
import com.syrirel.teach.provider.system.enums.SystemErrorCodeEnum;
import com.syrirel.teach.provider.system.mapper.AreaMapper;
import com.syrirel.teach.provider.system.model.dto.system.AreaDto;
import com.syrirel.teach.provider.system.model.dto.system.AreaNewQueryDto;
import com.syrirel.teach.provider.system.model.dto.system.AreaQueryDto;
import com.syrirel.teach.provider.system.model.entity.system.AreaInfo;
import com.syrirel.teach.provider.system.model.excel.AreaImport;
import com.syrirel.teach.provider.system.model.vo.system.AreaUcVo;
import com.syrirel.teach.provider.system.model.vo.system.RegionVO;
import com.syrirel.teach.provider.system.service.AreaService;
import com.syrirel.teach.util.FieldNamedUtil;
import com.syrirel.teach.util.excel.ExcelUtil;
import com.syrirel.teach.util.redis.RedisUtil;
import com.syrirel.teach.util.tree.TreeUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

import static com.syrirel.teach.util.PubUtils.isNotNull;
import static com.syrirel.teach.util.PubUtils.isNull;

/**
 * <p>
 * 区域表 服务实现类
 * </p>
 */
@Service("systemAreaServiceImpl")
public class AreaServiceImpl extends BaseServiceImpl<AreaMapper, AreaInfo> implements AreaService {

    private static final Logger log = LoggerFactory.getLogger(AreaServiceImpl.class);

    @Autowired
    private TreeUtils treeUtils;

    @Autowired
    private RedisUtil redisUtil;

    /**
     * Redis keys for the two cached tree shapes: the first holds the result of tree(), the second
     * the result of areaTree(). Both are always deleted together.
     */
    private static final String AREA_CACHE_PREFIX = "edu_base_cachesystem_enum_area_cache";
    private static final String AREA_CACHE_TREE_PREFIX = "edu_base_cachesystem_enum_area_tree_cache";

    /**
     * Used only by listArea, for the mapper's own query.
     */
    @Resource
    private AreaMapper areaMapper;

    /**
     * Top-level areas are those whose parentId column IS NULL. A parent of 0 is not treated as
     * root here, unlike getTree.
     */
    @Override
    public PageVo<AreaUcVo> getRootList(AreaQueryDto queryDto) {
        // The caller's parentId is discarded; root rows are selected by the explicit IS NULL
        // condition added below.
        queryDto.setParentId(null);
        QueryWrapper<AreaInfo> queryWrapper = QueryAnalysis.getQueryWrapper(AreaInfo.class, queryDto);
        queryWrapper.isNull(FieldNamedUtil.humpToUnderline(AreaInfo.Fields.parentId));

        return list(queryWrapper, queryDto, AreaUcVo.class);
    }

    /**
     * A given parentId pages through that parent's children using the DTO's conditions. A null
     * parentId falls back to the root list.
     */
    @Override
    public PageVo<AreaUcVo> list(AreaQueryDto queryDto) {
        Long parentId = queryDto.getParentId();
        if (isNotNull(parentId)) {
            QueryWrapper<AreaInfo> queryWrapper = QueryAnalysis.getQueryWrapper(AreaInfo.class, queryDto);
            return super.list(queryWrapper, queryDto, AreaUcVo.class);
        }
        return getRootList(queryDto);
    }

    /**
     * Cache hit returns the stored JSON parsed back into BaseTree nodes. On a miss, every normal,
     * enabled row is copied to a flat BaseTree, nested by TreeUtils and cached with expiry 86400
     * until a later write clears the key.
     */
    @Override
    public List<BaseTree> tree(AreaQueryDto queryDto) {
        //先查找缓存
        String cacheArea = (String) redisUtil.get(AREA_CACHE_PREFIX);
        if (isNotNull(cacheArea)) {
            return JSONUtil.toList(cacheArea, BaseTree.class);
        }

        List<AreaInfo> allList = list(Wrappers.<AreaInfo>lambdaQuery()
                .eq(AreaInfo::getDelFlag, GlobalEnum.DEL_FLAG.正常.getValue())
                .eq(AreaInfo::getIsEnable, GlobalEnum.IS_ENABLE_FLAG.是.getValue())
        );

         // CglibUtil copies the properties that share a name from the entity into the tree node.
         List<BaseTree> trees = allList.stream().map(area -> CglibUtil.copy(area, BaseTree.class)).collect(Collectors.toList());
        List<BaseTree> baseTreeList = treeUtils.zTreetoTreeList(trees);

        redisUtil.set(AREA_CACHE_PREFIX, JSONUtil.toJsonStr(baseTreeList), 86400L);
        return baseTreeList;
    }

    /**
     * Same cache-aside flow as tree(), but each node also gets value set to its code and label set
     * to its name. It is cached under its own key so the two shapes never overwrite each other.
     */
    @Override
    public List<BaseTree> areaTree() {
        //先查找缓存
        String cacheArea = (String) redisUtil.get(AREA_CACHE_TREE_PREFIX);
        if (isNotNull(cacheArea)) {
            return JSONUtil.toList(cacheArea, BaseTree.class);
        }

        List<AreaInfo> allList = list(Wrappers.<AreaInfo>lambdaQuery()
                .eq(AreaInfo::getDelFlag, GlobalEnum.DEL_FLAG.正常.getValue())
                .eq(AreaInfo::getIsEnable, GlobalEnum.IS_ENABLE_FLAG.是.getValue())
        );

        List<BaseTree> trees = allList.stream().map(area -> {
            BaseTree baseTree = CglibUtil.copy(area, BaseTree.class);
            baseTree.setValue(baseTree.getCode());
            baseTree.setLabel(baseTree.getName());
            return baseTree;
        }).collect(Collectors.toList());
        List<BaseTree> baseTreeList = treeUtils.zTreetoTreeList(trees);
        redisUtil.set(AREA_CACHE_TREE_PREFIX, JSONUtil.toJsonStr(baseTreeList), 86400L);
        return baseTreeList;
    }

    /**
     * Builds a nested tree in memory from an already loaded list. Roots are rows whose parentId is
     * null or 0, and each root is expanded by covert.
     */
    private List<BaseTree> getTree(List<AreaInfo> areaInfos) {
        return areaInfos.stream()
                .filter(area -> null == area.getParentId() || area.getParentId().equals(0L))
                .map(area -> covert(area, areaInfos))
                .collect(Collectors.toList());
    }
    /**
     * For each node, the whole list is scanned again for rows whose parentId equals the node id,
     * and the method recurses into each match. Cost therefore grows with rows times nodes; for
     * example, 3 rows take 3 scans of 3.
     */
    private BaseTree covert(AreaInfo area, List<AreaInfo> areaInfos) {
        BaseTree node = new BaseTree(area.getId(), area.getName(), area.getCode(), area.getGrade());
        List<BaseTree> children = areaInfos.stream()
                .filter(subNode -> null != subNode.getParentId() && subNode.getParentId().equals(node.getId()))
                .map(subNode -> covert(subNode, areaInfos))
                .collect(Collectors.toList());
        node.setChildren(children);
        return node;
    }

    /**
     * Code is checked before name, so if both clash among the siblings only the code error is
     * thrown. After both pass, the DTO is copied to a new entity and inserted through persist,
     * which fills fullName, treePath and grade.
     */
    @Override
    public Boolean save(AreaDto areaDto) {

        CommonError codeExists = codeExists(areaDto.getCode(), areaDto.getParentId());
        if (null != codeExists) {
            throw new BusinessException(codeExists);
        }

        CommonError nameExists = nameExists(areaDto.getName(), areaDto.getParentId());
        if (null != nameExists) {
            throw new BusinessException(nameExists);
        }

        AreaInfo areaInfo = CglibUtil.copy(areaDto, AreaInfo.class);
        return persist(areaInfo, ActionTypeEnum.ADD);
    }

    /**
     * The uniqueness checks exclude the area's own id, so keeping the same name or code passes.
     * The stored row is loaded afterwards (a missing id throws) and the DTO is copied over it
     * before updateById.
     */
    @Override
    public Boolean update(AreaDto areaDto) {

        Long id = areaDto.getId();
        Assert.notNull(id, ErrorCodeEnum.UPDATE_ID_MUST_EXIST.msg());

        CommonError codeUnique = codeUnique(id, areaDto.getCode(), areaDto.getParentId());
        if (null != codeUnique) {
            throw new BusinessException(codeUnique);
        }

        CommonError nameUnique = nameUnique(id, areaDto.getName(), areaDto.getParentId());
        if (null != nameUnique) {
            throw new BusinessException(nameUnique);
        }

        AreaInfo areaInfo = getNativeById(areaDto.getId());
        CglibUtil.copy(areaDto, areaInfo);

        return persist(areaInfo, ActionTypeEnum.UPDATE);
    }

    /**
     * Removes only this row, by id. Both cache keys are dropped whatever removeById returns.
     */
    @Override
    public Boolean delete(Long id) {

        Boolean removed = removeById(id);
        redisUtil.del(AREA_CACHE_PREFIX, AREA_CACHE_TREE_PREFIX);
        return removed;
    }

    @Override
    public AreaUcVo getById(Long id) {

        return CglibUtil.copy(getNativeById(id), AreaUcVo.class);
    }

    /**
     * Shared loader behind update, getById, setValue and the ancestor lookups. A null id fails the
     * Spring Assert with an IllegalArgumentException; an unknown id throws AREA_INFO_NOT_EXISTED.
     */
    @Override
    public AreaInfo getNativeById(Long id) {

        Assert.notNull(id, ErrorCodeEnum.DETAIL_ID_MUST_EXIST.msg());
        AreaInfo areaInfo = super.getById(id);

        if (null == areaInfo) {
            throw new BusinessException(SystemErrorCodeEnum.AREA_INFO_NOT_EXISTED);
        }

        return areaInfo;
    }

    /**
     * Uses MyBatis-Plus selectOne, so it yields null when nothing matches and throws if the full
     * name matches more than one row.
     */
    @Override
    public AreaInfo getAreaByFullName(String fullName) {
        AreaQueryDto queryDto = new AreaQueryDto();
        queryDto.setFullName(fullName);
        QueryWrapper<AreaInfo> queryWrapper = QueryAnalysis.getQueryWrapper(AreaInfo.class, queryDto);
        return super.getBaseMapper().selectOne(queryWrapper);
    }

    /**
     * A caller that already holds the parent row passes it in, and setValue then skips looking it
     * up. The insert happens directly rather than through persist.
     */
    @Override
    public AreaInfo importData(AreaInfo area, AreaInfo parent) {
        setValue(area, parent);
        area.insert();
        return area;
    }

    /**
     * parentId must be non-null because equals is called on it; 0 means no parent filter. Each VO
     * reports the parentId argument, not the row's own, so a 0 call yields 0 in every VO. rankCode
     * carries the grade.
     */
    @Override
    public ResultVo<List<AreaUcVo>> listAreaByCode(Integer grade, Long parentId) {
        LambdaQueryWrapper<AreaInfo> queryWrapper = Wrappers.<AreaInfo>lambdaQuery()
                .eq(AreaInfo::getGrade, grade);
        if (!parentId.equals(0L)) {
            queryWrapper.eq(AreaInfo::getParentId, parentId);
        }
        return ResultMapper.ok(list(queryWrapper).stream().map(e -> {
            AreaUcVo areaVo = new AreaUcVo();
            areaVo.setId(e.getId());
            areaVo.setName(e.getName());
            areaVo.setCode(e.getCode());
            areaVo.setParentId(parentId);
            areaVo.setRankCode(e.getGrade());
            return areaVo;
        }).collect(Collectors.toList()));
    }

    /**
     * Provinces are rows of grade 0.
     */
    @Override
    public List<RegionVO> listProvinces() {
        //默认返回省
        LambdaQueryWrapper<AreaInfo> wrapper = Wrappers.<AreaInfo>lambdaQuery().eq(AreaInfo::getGrade, 0);
        List<AreaInfo> areaInfos = list(wrapper);
        return CglibUtil.copyList(areaInfos, RegionVO::new);
    }

    /**
     * With a province code, the first row that has that code is taken as the province and its
     * grade-1 children are returned. Without one, every grade-1 row is returned.
     */
    @Override
    public List<RegionVO> listCities(String provinceCode) {
        LambdaQueryWrapper<AreaInfo> wrapper = null;

//指定省时查询该省下的市，否则查询全部市
        if (isNotNull(provinceCode)){
            wrapper = Wrappers.<AreaInfo>lambdaQuery().eq(AreaInfo::getCode, provinceCode);
            List<AreaInfo> infos = list(wrapper);
            if (isNotNull(infos)){
                List<AreaInfo> list = list(Wrappers.<AreaInfo>lambdaQuery().eq(AreaInfo::getParentId, infos.get(0).getId()).eq(AreaInfo::getGrade, 1));
                return CglibUtil.copyList(list, RegionVO::new);
            }
        } else {
            wrapper = Wrappers.<AreaInfo>lambdaQuery().eq(AreaInfo::getGrade, 1);
        }
        List<AreaInfo> areaInfos = list(wrapper);
        return CglibUtil.copyList(areaInfos, RegionVO::new);
    }

    /**
     * Case order: province only yields grade-2 rows directly under the province row; a city code
     * yields grade-2 rows under the first row with that code; otherwise every grade-2 row is
     * returned.
     */
    @Override
    public List<RegionVO> listRegions(String provinceCode, String cityCode) {
        LambdaQueryWrapper<AreaInfo> wrapper = null;

//按省或市查询其下的区县
        if (isNotNull(provinceCode)&&isNull(cityCode)){
            wrapper = Wrappers.<AreaInfo>lambdaQuery().eq(AreaInfo::getCode, provinceCode);
            List<AreaInfo> infos = list(wrapper);
            if (isNotNull(infos)){
                List<AreaInfo> list = list(Wrappers.<AreaInfo>lambdaQuery().eq(AreaInfo::getParentId, infos.get(0).getId()).eq(AreaInfo::getGrade, 2));
                return CglibUtil.copyList(list, RegionVO::new);
            }
        }
        if (isNotNull(cityCode)){
            wrapper = Wrappers.<AreaInfo>lambdaQuery().eq(AreaInfo::getCode, cityCode);
            List<AreaInfo> infos = list(wrapper);
            if (isNotNull(infos)){
                List<AreaInfo> list = list(Wrappers.<AreaInfo>lambdaQuery().eq(AreaInfo::getParentId, infos.get(0).getId()).eq(AreaInfo::getGrade, 2));
                return CglibUtil.copyList(list, RegionVO::new);
            }
        }
        //默认返回县
        wrapper = Wrappers.<AreaInfo>lambdaQuery().eq(AreaInfo::getGrade, 2);
        List<AreaInfo> areaInfos = list(wrapper);
        return CglibUtil.copyList(areaInfos, RegionVO::new);
    }

    /**
     * Delegates to the mapper's own query and returns its VOs unchanged.
     */
    @Override
    public List<AreaUcVo> listArea(AreaNewQueryDto queryDto) {
        return areaMapper.listArea(queryDto);
    }

    /**
     * Writes an Excel file with no data rows, only the columns of AreaImport, to the response for
     * use as an import template.
     */
    @Override
    public void download(HttpServletResponse response) {
        String fileName = "区域模板";
        ExcelUtil.writeExcel(response, null, fileName, "", AreaImport.class);
    }

    /**
     * Index of existing areas, typically used to check import rows. The outer keys are the
     * field-name constants fullName and code, each mapping to rows keyed by that value. If two
     * rows share a key, the later one overwrites the earlier. With no rows, the outer map is empty
     * and holds neither key.
     */
    @Override
    public Map<String, Map<String, AreaInfo>> getExistAreas() {
        PageVo<AreaInfo> pageVo = getNativeList(new AreaQueryDto());

        if (isNull(pageVo) || pageVo.getRows().isEmpty()) {
            return new HashMap<>();
        }

        Map<String, Map<String, AreaInfo>> existAreas = new HashMap<>();
        Map<String, AreaInfo> fullNameAreas = new HashMap<>();
        Map<String, AreaInfo> codeAreas = new HashMap<>();
        pageVo.getRows().forEach(area -> {
            fullNameAreas.put(area.getFullName(), area);
            codeAreas.put(area.getCode(), area);
        });
        existAreas.put(AreaInfo.Fields.fullName, fullNameAreas);
        existAreas.put(AreaInfo.Fields.code, codeAreas);
        return existAreas;
    }

    /**
     * Returns NAME_EXISTED if any row has this name under the same parent (root level when
     * parentId is null), otherwise null. Callers turn a non-null result into a BusinessException.
     */
    @Override
    public CommonError nameExists(String name, Long parentId) {
        AreaQueryDto queryDto = new AreaQueryDto(name, "", parentId);

        if (exists(setQueryWrapper(queryDto))) {
            return ErrorCodeEnum.NAME_EXISTED;
        }
        return null;
    }

    /**
     * Same query as nameExists, with the area's id set on the DTO and passed to the base service's
     * unique check.
     */
    private CommonError nameUnique(Long id, String name, Long parentId) {
        AreaQueryDto queryDto = new AreaQueryDto(name, "", parentId);
        queryDto.setId(id);
        if (!unique(id, setQueryWrapper(queryDto))) {
            return ErrorCodeEnum.NAME_EXISTED;
        }
        return null;
    }

    /**
     * Returns CODE_EXISTED if any row has this code under the same parent, otherwise null.
     */
    @Override
    public CommonError codeExists(String code, Long parentId) {
        AreaQueryDto queryDto = new AreaQueryDto("", code, parentId);

        if (exists(setQueryWrapper(queryDto))) {
            return ErrorCodeEnum.CODE_EXISTED;
        }
        return null;
    }

    /**
     * Same query as codeExists, with the area's id set on the DTO and passed to the base service's
     * unique check.
     */
    private CommonError codeUnique(Long id, String code, Long parentId) {
        AreaQueryDto queryDto = new AreaQueryDto("", code, parentId);
        queryDto.setId(id);

        if (!unique(id, setQueryWrapper(queryDto))) {
            return ErrorCodeEnum.CODE_EXISTED;
        }
        return null;
    }

    /**
     * When the DTO has no parent, the IS NULL condition scopes the check to root rows, so a root
     * name is compared only with other roots.
     */
    private QueryWrapper<AreaInfo> setQueryWrapper(AreaQueryDto queryDto) {
        QueryWrapper<AreaInfo> queryWrapper = QueryAnalysis.getQueryWrapper(AreaInfo.class, queryDto);
        if (isNull(queryDto.getParentId())) {
            queryWrapper.isNull(FieldNamedUtil.humpToUnderline(AreaInfo.Fields.parentId));
        }
        return queryWrapper;
    }

    /**
     * Derived fields are recomputed with the parent loaded from parentId, and the caches are
     * cleared before the write. IMPORT and ADD insert, UPDATE updates by id, and any other action
     * type throws ACTION_TYPE_ERROR.
     */
    private Boolean persist(AreaInfo areaInfo, ActionTypeEnum actionTypeEnum) {
        setValue(areaInfo, null);
        //更新缓存
        redisUtil.del(AREA_CACHE_PREFIX, AREA_CACHE_TREE_PREFIX);
        switch (actionTypeEnum) {
            case IMPORT:
            case ADD:
                return areaInfo.insert();
            case UPDATE:
                return areaInfo.updateById();
            default:
                throw new BusinessException(ErrorCodeEnum.ACTION_TYPE_ERROR);
        }
    }

    /**
     * Example: a parent with fullName "A", treePath "," and id 5, plus a child named "B", gives
     * the child fullName "A/B" and treePath ",5,". A root keeps its own name and treePath ",".
     * Grade is TREE_LEVEL_START plus the length of getParentIds().
     */
    private void setValue(AreaInfo area, AreaInfo parent) {
        if (area == null) {
            return;
        }
        if (isNull(parent) && isNotNull(area.getParentId())) {
            parent = getNativeById(area.getParentId());
        }
        if (parent != null) {
            area.setFullName(parent.getFullName() + "/" + area.getName());
            area.setTreePath(parent.getTreePath() + parent.getId() + ",");
        } else {
            area.setFullName(area.getName());
            area.setTreePath(",");
        }
        area.setGrade(GlobalConstant.TREE_LEVEL_START + area.getParentIds().length);

        // Any isEnable other than the 否 value, including null, becomes the 是 value, so areas are
        // enabled unless explicitly disabled.
        if (!GlobalEnum.IS_ENABLE_FLAG.否.getValue().equals(area.getIsEnable())) {
            area.setIsEnable(GlobalEnum.IS_ENABLE_FLAG.是.getValue());
        }
    }

    /**
     * The result is the ancestors as returned by the ids query, followed by the requested area
     * itself last.
     */
    @Override
    public List<AreaUcVo> getAreasById(Long id) {
        AreaInfo area = getNativeById(id);
        List<AreaInfo> areas = recursiveParents(area);
        areas.add(area);
        return CglibUtil.copyList(areas, AreaUcVo::new);
    }

    @Override
    public List<AreaUcVo> getParentsById(Long id) {
        AreaInfo area = getNativeById(id);
        List<AreaInfo> parents = recursiveParents(area);
        return CglibUtil.copyList(parents, AreaUcVo::new);
    }

    /**
     * Needs no recursion: treePath ",5,12," splits into "5" and "12", because StringUtils.split
     * drops empty tokens, and all ancestors are then fetched in one query by id. A non-numeric
     * token would make Long.parseLong throw.
     */
    private List<AreaInfo> recursiveParents(AreaInfo area) {
        if (area == null) {
            return new ArrayList<>();
        }
        String[] parentIds = StringUtils.split(area.getTreePath(), ",");
        if (isNull(parentIds)) {
            return new ArrayList<>();
        }
        List<Long> ids = Arrays.stream(parentIds).map(parentId -> Long.parseLong(parentId)).collect(Collectors.toList());
        AreaQueryDto queryDto = AreaQueryDto.builder().ids(ids).build();
        QueryWrapper<AreaInfo> queryWrapper = QueryAnalysis.getQueryWrapper(AreaInfo.class, queryDto);
        return super.list(queryWrapper);
    }

    /**
     * Paged entity list built from the DTO's conditions and paging fields; getExistAreas uses it
     * with a default DTO.
     */
    private PageVo<AreaInfo> getNativeList(AreaQueryDto queryDto) {
        QueryWrapper<AreaInfo> queryWrapper = QueryAnalysis.getQueryWrapper(AreaInfo.class, queryDto);
        return super.list(queryWrapper, queryDto);
    }
}
