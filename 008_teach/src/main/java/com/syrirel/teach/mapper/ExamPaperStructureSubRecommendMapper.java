package com.syrirel.teach.mapper;

import com.github.yulichang.base.MPJBaseMapper;
import com.syrirel.teach.repository.model.biz.ExamPaperStructureSubRecommendBiz;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 推荐试卷小题与题库的关联关系表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface ExamPaperStructureSubRecommendMapper extends MPJBaseMapper<ExamPaperStructureSubRecommendBiz> {

}
