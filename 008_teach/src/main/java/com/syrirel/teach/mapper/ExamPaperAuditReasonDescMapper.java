package com.syrirel.teach.mapper;

import com.github.yulichang.base.MPJBaseMapper;
import com.syrirel.teach.repository.model.biz.ExamPaperAuditReasonDescBiz;

import org.apache.ibatis.annotations.Mapper;

/**
 * 试卷状态变更原因表 Mapper 接口
 *
 */
@Mapper
public interface ExamPaperAuditReasonDescMapper extends MPJBaseMapper<ExamPaperAuditReasonDescBiz> {

}
