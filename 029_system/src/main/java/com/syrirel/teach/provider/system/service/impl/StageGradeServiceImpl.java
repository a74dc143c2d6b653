/*
 * Reads the stage–grade link table and turns grade ids into names through
 * BusinessGradeEnum.codeNameMap. Most lookups go through list, which builds its wrapper from a
 * StageRelationQueryDto. getGradeIdStageIdMap and deleteByStageIds build their own lambda wrappers
 * instead. The maps are LinkedHashMaps, so their order follows the database rows.
 */
package com.syrirel.teach.provider.system.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.syrirel.teach.common.enums.BusinessGradeEnum;
import com.syrirel.teach.common.enums.GlobalEnum;
import com.syrirel.teach.core.analysis.QueryAnalysis;
import com.syrirel.teach.core.service.impl.BaseServiceImpl;
import com.syrirel.teach.provider.system.mapper.StageGradeMapper;
import com.syrirel.teach.provider.system.model.dto.edu.StageRelationQueryDto;
import com.syrirel.teach.provider.system.model.dto.system.GradeByStageListDto;
import com.syrirel.teach.provider.system.model.entity.edu.StageGrade;
import com.syrirel.teach.provider.system.service.StageGradeService;
import com.syrirel.teach.util.PubUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 学段年级关联 服务实现类：年级名称取自 BusinessGradeEnum
 * </p>
 */
@Service
public class StageGradeServiceImpl extends BaseServiceImpl<StageGradeMapper, StageGrade> implements StageGradeService {

    @Override
    public List<StageGrade> list(StageRelationQueryDto queryDto) {
        // QueryAnalysis builds the wrapper from the DTO's @QueryField fields, so this method has
        // no filter logic of its own.
        QueryWrapper<StageGrade> queryWrapper = QueryAnalysis.getQueryWrapper(StageGrade.class, queryDto);
        return super.list(queryWrapper);
    }

    @Override
    public Map<Integer, String> getGradesByStageIds(List<Long> stageIds) {
        Map<Integer, String> grades = new LinkedHashMap<>();
        // The name is looked up separately for each id, in the order getGradeIdsByStageIds
        // returns. For example, grades 7, 8 and 9 become keys 7, 8 and 9 in that order.
        getGradeIdsByStageIds(stageIds).forEach(gradeId -> grades.put(gradeId, BusinessGradeEnum.codeNameMap.get(gradeId)));
        return grades;
    }

    @Override
    public List<Integer> getGradeIdsByStageIds(List<Long> stageIds) {
        // A null or empty stage list returns a new empty list before any query is built.
        if (PubUtils.isNull(stageIds) || stageIds.isEmpty()) {
            return new ArrayList<>();
        }
        StageRelationQueryDto queryDto = new StageRelationQueryDto();
        queryDto.queryUnDelete();
        queryDto.setStageIds(stageIds);
        // distinct keeps the first occurrence, so a grade linked to two stages appears once, at
        // its first position.
        return list(queryDto).stream().map(StageGrade::getGradeId).distinct().collect(Collectors.toList());
    }

    @Override
    public void deleteByStageIds(List<Long> stageIds) {
        super.remove(Wrappers.<StageGrade>lambdaQuery().in(StageGrade::getStageId, stageIds));
    }

    @Override
    public Map<Integer, String> getStageByGrade(Long id) {
        // The id is passed as a single stage id in a one-element list, so the result is that
        // stage's map from grade id to name.
        return getGradesByStageIds(PubUtils.asList(id));
    }

    @Override
    public Map<String, Long> queryBusinessGradeProperty(HttpServletRequest request) {
        Map<String, Long> gradeNameIdMap = new LinkedHashMap<>();
        StageRelationQueryDto queryDto = new StageRelationQueryDto();
        queryDto.queryUnDelete();
        // Keys are grade names, so rows for the same grade collapse into one entry. The id is
        // widened from Integer to Long.
        list(queryDto).forEach(stageGrade -> gradeNameIdMap.put(BusinessGradeEnum.codeNameMap.get(stageGrade.getGradeId()),
                stageGrade.getGradeId().longValue()));
        return gradeNameIdMap;
    }

    @Override
    public Map<Integer, String> getGradeByStageList(GradeByStageListDto gradeByStageListDto) {
        // Delegates to getGradesByStageIds, so a null or empty stageList yields an empty map.
        return getGradesByStageIds(gradeByStageListDto.getStageList());
    }

    @Override
    public Map<String, String> getGradeIdStageIdMap() {
        Map<String, String> gradeIdStageIdMap = new LinkedHashMap<>();
        // Filters on delFlag directly instead of through QueryAnalysis. When a grade is linked to
        // several stages, the later row overwrites the earlier one, so the map keeps one stage per
        // grade.
        super.list(Wrappers.<StageGrade>lambdaQuery().eq(StageGrade::getDelFlag, GlobalEnum.DEL_FLAG.正常.getValue()))
                .forEach(stageGrade -> gradeIdStageIdMap.put(String.valueOf(stageGrade.getGradeId()), String.valueOf(stageGrade.getStageId())));
        return gradeIdStageIdMap;
    }
}
