package com.syrirel.teach.mapper;

import com.github.yulichang.base.MPJBaseMapper;
import com.syrirel.teach.repository.model.biz.ExamPaperStructureSubBiz;

import org.apache.ibatis.annotations.Mapper;

/**
 * 联考系统中 试卷大题小题 Mapper 接口
 *
 */
@Mapper
public interface ExamPaperStructureSubMapper extends MPJBaseMapper<ExamPaperStructureSubBiz> {


}
