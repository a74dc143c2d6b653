package com.syrirel.teach.mapper;

import com.github.yulichang.base.MPJBaseMapper;
import com.syrirel.teach.repository.model.biz.ExamPaperOpLogBiz;

import org.apache.ibatis.annotations.Mapper;

/**
 * 试卷操作记录表 Mapper 接口
 *
 */
@Mapper
public interface ExamPaperOpLogMapper extends MPJBaseMapper<ExamPaperOpLogBiz> {

}
