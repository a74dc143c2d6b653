package com.syrirel.teach.mapper;

import com.github.yulichang.base.MPJBaseMapper;
import com.syrirel.teach.repository.model.biz.ExamPaperStructureRecommendBiz;

import org.apache.ibatis.annotations.Mapper;

/**
 * 推荐试卷大题与题库的关联关系表 Mapper 接口
 *
 */
@Mapper
public interface ExamPaperStructureRecommendMapper extends MPJBaseMapper<ExamPaperStructureRecommendBiz> {

}
