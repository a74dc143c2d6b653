package com.syrirel.teach.service;

import com.github.yulichang.base.MPJBaseService;
import com.syrirel.teach.repository.model.biz.ExamPaperAuditReasonDescBiz;

/**
 * 卷子-卷子-相关的-驳回原因自定义原因_-卷子-卷子-相关的-驳回原因自定义原因_ 服务类
 */
public interface ExamPaperAuditReasonDescService extends MPJBaseService<ExamPaperAuditReasonDescBiz> {

}
