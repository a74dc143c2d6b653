/*
 * Registers a Spring service for ExamPaperAuditRejectedTypeBiz that inherits all CRUD behavior
 * from plain MyBatis-Plus ServiceImpl through ExamPaperAuditRejectedTypeMapper, rather than the
 * join-capable base several sibling services extend.
 */
package com.syrirel.teach.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.syrirel.teach.mapper.ExamPaperAuditRejectedTypeMapper;
import com.syrirel.teach.repository.model.biz.ExamPaperAuditRejectedTypeBiz;
import com.syrirel.teach.service.ExamPaperAuditRejectedTypeService;

import org.springframework.stereotype.Service;

@Service
public class ExamPaperAuditRejectedTypeServiceImpl extends ServiceImpl<ExamPaperAuditRejectedTypeMapper, ExamPaperAuditRejectedTypeBiz> implements ExamPaperAuditRejectedTypeService {
}
