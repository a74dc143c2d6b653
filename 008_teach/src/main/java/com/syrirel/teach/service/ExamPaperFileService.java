package com.syrirel.teach.service;

import com.github.yulichang.base.MPJBaseService;
import com.syrirel.teach.repository.model.biz.ExamPaperFileBiz;

/**
 * <p>
 * 卷子文件 服务类
 * </p>
 */
public interface ExamPaperFileService extends MPJBaseService<ExamPaperFileBiz> {

}
