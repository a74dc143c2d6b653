/*
 * Registers a Spring service for ExamPaperAuditReasonDescBiz records whose behavior all comes from
 * the inherited MyBatis-Plus-Join base bound to ExamPaperAuditReasonDescMapper, with no methods of
 * its own.
 */
package com.syrirel.teach.service.impl;

import com.github.yulichang.base.MPJBaseServiceImpl;
import com.syrirel.teach.mapper.ExamPaperAuditReasonDescMapper;
import com.syrirel.teach.repository.model.biz.ExamPaperAuditReasonDescBiz;
import com.syrirel.teach.service.ExamPaperAuditReasonDescService;

import org.springframework.stereotype.Service;

@Service
public class ExamPaperAuditReasonDescServiceImpl extends MPJBaseServiceImpl<ExamPaperAuditReasonDescMapper, ExamPaperAuditReasonDescBiz> implements ExamPaperAuditReasonDescService {
}
