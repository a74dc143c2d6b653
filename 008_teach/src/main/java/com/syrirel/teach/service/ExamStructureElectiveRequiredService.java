/*
 * Reads and saves elective or required settings for a paper's structures as
 * ExamStructureElectiveRequiredBiz rows.
 */
package com.syrirel.teach.service;

import com.github.yulichang.base.MPJBaseService;
import com.syrirel.teach.model.request.SaveOrUpdateExamPaperStructureReq;
import com.syrirel.teach.repository.model.biz.ExamStructureElectiveRequiredBiz;

import java.util.Map;

/**
 * 卷子-大题-选做题_必做题服务类
 */
public interface ExamStructureElectiveRequiredService extends MPJBaseService<ExamStructureElectiveRequiredBiz> {
    /**
     * Maps each Integer key to a single row, so at most one row is kept per key. Integer is the
     * same type as the Biz questionNo field.
     */
    Map<Integer, ExamStructureElectiveRequiredBiz> listExamStructureElectiveRequired(Long paperId);

    /**
     * 保存卷子大题结构_选做必做类型信息
     * @param saveOrUpdateExamPaperStructureReq
     */
    void saveExamStructureElectiveRequired(SaveOrUpdateExamPaperStructureReq saveOrUpdateExamPaperStructureReq);
}
