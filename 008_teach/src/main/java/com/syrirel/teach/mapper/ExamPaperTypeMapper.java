package com.syrirel.teach.mapper;

import com.github.yulichang.base.MPJBaseMapper;
import com.syrirel.teach.repository.model.biz.ExamPaperTypeBiz;

import org.apache.ibatis.annotations.Mapper;

/**
 *
 * 管理试卷范围 Mapper 接口
 *
 */
@Mapper
public interface ExamPaperTypeMapper extends MPJBaseMapper<ExamPaperTypeBiz> {

}
