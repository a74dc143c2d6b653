/*
 * Registers a Spring service for ExamPaperAuditSubjectBiz that inherits MyBatis-Plus ServiceImpl
 * behavior, running its statements through ExamPaperAuditRejectedMapper, and declares nothing
 * further of its own.
 */
package com.syrirel.teach.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.syrirel.teach.mapper.ExamPaperAuditRejectedMapper;
import com.syrirel.teach.repository.model.biz.ExamPaperAuditSubjectBiz;
import com.syrirel.teach.service.ExamPaperAuditSubjectService;

import org.springframework.stereotype.Service;

@Service
public class ExamPaperAuditSubjectServiceImpl extends ServiceImpl<ExamPaperAuditRejectedMapper, ExamPaperAuditSubjectBiz> implements ExamPaperAuditSubjectService {
}
