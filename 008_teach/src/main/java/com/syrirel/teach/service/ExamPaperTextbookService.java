/*
 * Reads textbook versions linked to one paper and returns them as TextbookVO objects rather than
 * ExamPaperTextbookBiz rows.
 */
package com.syrirel.teach.service;

import com.github.yulichang.base.MPJBaseService;
import com.syrirel.teach.model.vo.TextbookVO;
import com.syrirel.teach.repository.model.biz.ExamPaperTextbookBiz;

import java.util.List;

/**
 * <p>
 * 卷子-卷子-教材版本-相关的 服务类
 * </p>
 */
public interface ExamPaperTextbookService extends MPJBaseService<ExamPaperTextbookBiz> {

    List<TextbookVO> listExamPaperTextbooks(Long examPaperId);
}
