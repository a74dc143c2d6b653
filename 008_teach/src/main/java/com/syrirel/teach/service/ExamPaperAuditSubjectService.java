package com.syrirel.teach.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.syrirel.teach.repository.model.biz.ExamPaperAuditSubjectBiz;

/**
 * 卷子-卷子-学科-相关的-审核_卷子-卷子-学科-相关的-审核_ 服务类
 */
public interface ExamPaperAuditSubjectService extends IService<ExamPaperAuditSubjectBiz> {

}
