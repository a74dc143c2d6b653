package com.syrirel.teach.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.syrirel.teach.repository.model.biz.ExamPaperAuditRejectedTypeBiz;

/**
 * 卷子-卷子-相关的-驳回原因关联类型_卷子-卷子-相关的-驳回原因关联类型_ 服务类
 */
public interface ExamPaperAuditRejectedTypeService extends IService<ExamPaperAuditRejectedTypeBiz> {

}
