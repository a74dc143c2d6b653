/*
 * Implements examiner authority storage on the generic base service, copying DTOs to entities and
 * entities to VOs with CglibUtil by matching property names. tree loads a flat list from the
 * mapper and nests it by parent id, starting at nodes whose parent is ROOT_MENU_ID and recursing
 * through getChildList. getSortByLevel derives the next sort number within a level.
 */
package com.syrirel.teach.provider.business.service.impl;

import cn.hutool.extra.cglib.CglibUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.syrirel.teach.provider.business.api.common.vo.PageVo;
import com.syrirel.teach.config.properties.BaseCoreProperties;
import com.syrirel.teach.core.analysis.QueryAnalysis;
import com.syrirel.teach.core.service.impl.BaseServiceImpl;
import com.syrirel.teach.provider.business.mapper.ExaminerAuthorityMapper;
import com.syrirel.teach.provider.business.model.dto.ExaminerAuthorityDto;
import com.syrirel.teach.provider.business.model.dto.ExaminerAuthorityQueryDto;
import com.syrirel.teach.provider.business.model.entity.ExaminerAuthority;
import com.syrirel.teach.provider.business.model.vo.ExaminerAuthorityVo;
import com.syrirel.teach.provider.business.service.ExaminerAuthorityService;
import com.syrirel.teach.util.PubUtils;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class ExaminerAuthorityServiceImpl extends BaseServiceImpl<ExaminerAuthorityMapper, ExaminerAuthority> implements ExaminerAuthorityService {

    private static final Logger log = LoggerFactory.getLogger(ExaminerAuthorityServiceImpl.class);
    @Resource
    private ExaminerAuthorityMapper examinerAuthorityMapper;
    @Resource
    private BaseCoreProperties baseCoreProperties;

    /**
     * Parent id that marks a top-level node in tree.
     */
    Long ROOT_MENU_ID = 0L;

    @Override
    public Boolean save(ExaminerAuthorityDto examinerAuthorityDto) {
        ExaminerAuthority examinerAuthority = CglibUtil.copy(examinerAuthorityDto, ExaminerAuthority.class);
        // Resolves to the inherited save(entity) overload, not this method, because the argument
        // is an entity.
        return this.save(examinerAuthority);
    }

    @Override
    public Boolean update(ExaminerAuthorityDto examinerAuthorityDto) {
        ExaminerAuthority examinerAuthority = CglibUtil.copy(examinerAuthorityDto, ExaminerAuthority.class);
        return this.updateById(examinerAuthority);
    }

    @Override
    public Boolean delete(List<Long> ids) {
        return this.removeByIds(ids);
    }

    @Override
    public PageVo<ExaminerAuthorityVo> list(ExaminerAuthorityQueryDto examinerAuthorityQueryDto) {
        QueryWrapper<ExaminerAuthority> queryWrapper = QueryAnalysis.getQueryWrapper(ExaminerAuthority.class, examinerAuthorityQueryDto);
        // One DTO supplies both the wrapper's conditions and the arguments of the inherited paged
        // list, which returns VOs.
        return super.list(queryWrapper, examinerAuthorityQueryDto, ExaminerAuthorityVo.class);
    }

    @Override
    public ExaminerAuthorityVo getById(Long id) {
        ExaminerAuthority examinerAuthority = super.getById(id);
        // A missing row yields null rather than an empty VO.
        if (examinerAuthority == null) {
            return null;
        }
        return CglibUtil.copy(examinerAuthority, ExaminerAuthorityVo.class);
    }

    @Override
    public List<ExaminerAuthorityVo> tree(ExaminerAuthorityQueryDto examinerAuthorityQueryDto) {
        // Applies the DTO's queryUnDelete setting and hands the configured data source type to the
        // mapper query.
        examinerAuthorityQueryDto.queryUnDelete();
        examinerAuthorityQueryDto.setDataSourceType(baseCoreProperties.getDataSource().getType());
        List<ExaminerAuthorityVo> examinerAuthorityVoList = examinerAuthorityMapper.listByCondition(examinerAuthorityQueryDto);
        List<ExaminerAuthorityVo> resultList = new ArrayList<>();
        if(examinerAuthorityVoList.size()>0){
            for (ExaminerAuthorityVo examinerAuthorityVo : examinerAuthorityVoList) {
                // Roots need a non-null parent id equal to 0; other rows appear only under a found
                // parent, so one whose parent is missing from the list is dropped.
                if(PubUtils.isNotNull(examinerAuthorityVo.getParentId())
                        &&ROOT_MENU_ID.equals(examinerAuthorityVo.getParentId())){
                    resultList.add(examinerAuthorityVo);
                }
            }
            for (ExaminerAuthorityVo examinerAuthorityVo : resultList) {
                List<ExaminerAuthorityVo> childList = getChildList(examinerAuthorityVo, examinerAuthorityVoList);
                // Empty child lists become null on the VO. Example: A(id 1, parent 0), B(id 2,
                // parent 1), C(id 3, parent 2) give [A[B[C]]].
                if(PubUtils.isNotNull(childList) && childList.size() > 0){
                    examinerAuthorityVo.setChildren(childList);
                }else{
                    examinerAuthorityVo.setChildren(null);
                }
            }
        }
        return resultList;
    }

    /**
     * Scans the whole flat list for direct children of parentNode, then recurses into each, so
     * every level rescans all rows; recursion stops at nodes with no children.
     */
    private List<ExaminerAuthorityVo> getChildList(ExaminerAuthorityVo parentNode, List<ExaminerAuthorityVo> examinerAuthorityVoList) {
        List<ExaminerAuthorityVo> childList = new ArrayList<>();
        for (ExaminerAuthorityVo examinerAuthorityVo : examinerAuthorityVoList) {
            Long parentId = examinerAuthorityVo.getParentId();
            if (parentNode.getId().equals(parentId)){
                childList.add(examinerAuthorityVo);
            }
        }
        for (ExaminerAuthorityVo examinerAuthorityVo : childList) {
            List<ExaminerAuthorityVo> getChildList = getChildList(examinerAuthorityVo, examinerAuthorityVoList);
            if(PubUtils.isNotNull(getChildList) && getChildList.size() > 0){
                examinerAuthorityVo.setChildren(getChildList);
            }else{
                examinerAuthorityVo.setChildren(null);
            }
        }
        // Never returns null, so callers can check size directly.
        if(childList.size() == 0){
            return new ArrayList<>();
        }
        return childList;
    }

    /**
     * Public but not declared on ExaminerAuthorityService; it also calls queryUnDelete before the
     * mapper query.
     */
    public Integer getSortByLevel(ExaminerAuthorityQueryDto examinerAuthorityQueryDto) {
        examinerAuthorityQueryDto.queryUnDelete();
        Integer sort = examinerAuthorityMapper.getSortByLevel(examinerAuthorityQueryDto);
        // With no value, numbering starts at level * 10000 + 1, so level 2 gives 20001; otherwise
        // the mapper's value plus one, so 20005 gives 20006.
        if (PubUtils.isNull(sort)) {
            return examinerAuthorityQueryDto.getLevel() * 10000 + 1;
        }
        return sort + 1;
    }

}
