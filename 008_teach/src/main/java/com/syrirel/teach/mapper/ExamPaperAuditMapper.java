package com.syrirel.teach.mapper;

import com.github.yulichang.base.MPJBaseMapper;
import com.syrirel.teach.repository.model.biz.ExamPaperAuditBiz;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 试卷审核流程固定步骤 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface ExamPaperAuditMapper extends MPJBaseMapper<ExamPaperAuditBiz> {

}
