package com.syrirel.teach.service;

import com.github.yulichang.base.MPJBaseService;
import com.syrirel.teach.repository.model.biz.ExamPaperGaokaoTypeBiz;

/**
 * <p>
 * 卷子-高考-相关的 服务类
 * </p>
 *
 */
public interface ExamPaperGaokaoTypeService extends MPJBaseService<ExamPaperGaokaoTypeBiz> {

}
