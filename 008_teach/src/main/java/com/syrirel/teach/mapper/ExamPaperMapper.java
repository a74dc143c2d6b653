package com.syrirel.teach.mapper;

import com.github.yulichang.base.MPJBaseMapper;
import com.syrirel.teach.repository.model.biz.ExamPaperBiz;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 试卷表（联考系统中） Mapper 接口
 *
 */
@Mapper
public interface ExamPaperMapper extends MPJBaseMapper<ExamPaperBiz> {

    int updateApplyYearInt(@Param("applyYear") Integer applyYear, @Param("paperId") Long paperId);

}
