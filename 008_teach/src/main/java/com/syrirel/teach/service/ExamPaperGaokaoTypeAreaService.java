package com.syrirel.teach.service;

import com.github.yulichang.base.MPJBaseService;
import com.syrirel.teach.repository.model.biz.ExamPaperGaokaoTypeAreaBiz;

/**
 * <p>
 * 卷子-高考-相关的-地域 服务类
 * </p>
 *
 */
public interface ExamPaperGaokaoTypeAreaService extends MPJBaseService<ExamPaperGaokaoTypeAreaBiz> {

}
