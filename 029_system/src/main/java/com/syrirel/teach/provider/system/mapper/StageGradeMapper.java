package com.syrirel.teach.provider.system.mapper;

import com.syrirel.teach.core.mapper.IBaseMapper;
import com.syrirel.teach.provider.system.model.entity.edu.StageGrade;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 学段-年级映射表 Mapper 接口
 * </p>
 *
 */
public interface StageGradeMapper extends IBaseMapper<StageGrade> {

    /**
     * 删除学段年级信息
     * @param stageIds
     */
    public Integer deleteByStageIds(@Param("stageIds") List<Long> stageIds);
    /**
     * 查询学段年级信息
     * @param stageIds
     */
    List<StageGrade> selectGradeList( @Param("list") List<Long> stageIds);

}
