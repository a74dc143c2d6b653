package com.syrirel.teach.mapper;

import com.github.yulichang.base.MPJBaseMapper;
import com.syrirel.teach.repository.model.biz.ExamPaperFileBiz;

import org.apache.ibatis.annotations.Mapper;

/**
 * 试卷文件 Mapper 接口
 *
 */
@Mapper
public interface ExamPaperFileMapper extends MPJBaseMapper<ExamPaperFileBiz> {

}
