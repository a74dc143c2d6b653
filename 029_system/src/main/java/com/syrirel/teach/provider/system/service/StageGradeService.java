package com.syrirel.teach.provider.system.service;

import com.syrirel.teach.core.service.BaseService;
import com.syrirel.teach.provider.system.model.dto.edu.StageRelationQueryDto;
import com.syrirel.teach.provider.system.model.dto.system.GradeByStageListDto;
import com.syrirel.teach.provider.system.model.entity.edu.StageGrade;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * <p>
 * 学段年级关联Service
 * </p>
 */
public interface StageGradeService extends BaseService<StageGrade> {

    /**
     * Raw StageGrade link rows; the methods below return the same links as grade maps, grade ids
     * or an id-to-id map.
     */
    List<StageGrade> list(StageRelationQueryDto queryDto);

    /**
     * 根据学段id获取年级
     *
     * @param stageIds
     * @return
     */
    Map<Integer, String> getGradesByStageIds(List<Long> stageIds);

    /**
     * 根据学段id获取年级
     *
     * @param stageIds
     * @return
     */
    List<Integer> getGradeIdsByStageIds(List<Long> stageIds);

    /**
     * 根据学段idset删除关联年级
     *
     * @param stageIds
     */
    void deleteByStageIds(List<Long> stageIds);

    /**
     * 根据id查询学段
     *
     * @param id gradeId 或 stageId
     * @return key:id  value:Name
     */
    Map<Integer,String> getStageByGrade(Long id);

    /**
     * 查询业务系统年级属性
     * @return
     */
    Map<String,Long> queryBusinessGradeProperty( HttpServletRequest request);

    /**
     * 根据学段logicId集合查询年级
     * @param gradeByStageListDto
     * @return
     */
    Map<Integer, String> getGradeByStageList(GradeByStageListDto gradeByStageListDto);

    /**
     * 获取年级id与学段id的对应关系
     */
    Map<String, String> getGradeIdStageIdMap();

}
