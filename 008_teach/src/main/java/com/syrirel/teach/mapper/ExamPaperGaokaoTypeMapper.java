package com.syrirel.teach.mapper;

import com.github.yulichang.base.MPJBaseMapper;
import com.syrirel.teach.repository.model.biz.ExamPaperGaokaoTypeBiz;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 试卷高考题库mapper接口
 * </p>
 *
 */
@Mapper
public interface ExamPaperGaokaoTypeMapper extends MPJBaseMapper<ExamPaperGaokaoTypeBiz> {

}
