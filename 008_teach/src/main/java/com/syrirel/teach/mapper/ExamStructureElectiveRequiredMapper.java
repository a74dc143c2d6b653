package com.syrirel.teach.mapper;

import com.github.yulichang.base.MPJBaseMapper;
import com.syrirel.teach.repository.model.biz.ExamStructureElectiveRequiredBiz;

import org.apache.ibatis.annotations.Mapper;

/**
 * 试卷大题和选修必选关系表 Mapper 接口
 *
 */
@Mapper
public interface ExamStructureElectiveRequiredMapper extends MPJBaseMapper<ExamStructureElectiveRequiredBiz> {

}
