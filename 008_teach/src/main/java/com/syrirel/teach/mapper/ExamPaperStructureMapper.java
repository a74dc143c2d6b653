package com.syrirel.teach.mapper;

import com.github.yulichang.base.MPJBaseMapper;
import com.syrirel.teach.repository.model.biz.ExamPaperStructureBiz;

import org.apache.ibatis.annotations.Mapper;

/**
 * 试卷结构表 Mapper 接口
 *
 */
@Mapper
public interface ExamPaperStructureMapper extends MPJBaseMapper<ExamPaperStructureBiz> {

}
