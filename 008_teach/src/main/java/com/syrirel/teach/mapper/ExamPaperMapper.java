/*
 * Mapper for the paper table; besides the inherited CRUD and join queries, it adds one update that
 * writes an integer year into a date column.
 */
package com.syrirel.teach.mapper;

import com.github.yulichang.base.MPJBaseMapper;
import com.syrirel.teach.repository.model.biz.ExamPaperBiz;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Update;

/**
 * 试卷表（联考系统中） Mapper 接口
 *
 */
@Mapper
public interface ExamPaperMapper extends MPJBaseMapper<ExamPaperBiz> {

    /**
     * MAKEDATE(year, 1) turns the integer into the first day of that year, so an input of 2024 is
     * stored as January 1 of 2024.
     */
    @Update("UPDATE exam_paper SET apply_year = MAKEDATE(#{applyYear}, 1) WHERE paper_id = #{paperId}")
    int updateApplyYearInt(@Param("applyYear") Integer applyYear, @Param("paperId") Long paperId);

}
