package com.syrirel.teach.mapper;

import com.github.yulichang.base.MPJBaseMapper;
import com.syrirel.teach.repository.model.biz.ExamPaperSchoolBiz;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 试卷选取学校记录mapper接口
 * </p>
 *
 */
@Mapper
public interface ExamPaperSchoolMapper extends MPJBaseMapper<ExamPaperSchoolBiz> {

}
