package com.syrirel.teach.provider.system.mapper;

import com.syrirel.teach.core.mapper.IBaseMapper;
import com.syrirel.teach.provider.system.model.entity.edu.DurationGrade;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 学制-年级映射表 Mapper 接口
 * </p>
 *
 */
public interface DurationGradeMapper extends IBaseMapper<DurationGrade> {

    /**
     * 删除学制年级信息
     * @param durationIds
     */
    public Integer deleteByDurationIds(@Param("durationIds") List<Long> durationIds);

}
