package com.syrirel.teach.mapper;

import com.github.yulichang.base.MPJBaseMapper;
import com.syrirel.teach.repository.model.biz.ExamPaperTextbookBiz;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 试卷属于高考题库版本中间表mapper接口
 * </p>
 *
 */
@Mapper
public interface ExamPaperTextbookMapper extends MPJBaseMapper<ExamPaperTextbookBiz> {

}
