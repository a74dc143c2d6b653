/*
 * Stores and reads type codes linked to papers as ExamPaperTypeBiz rows.
 */
package com.syrirel.teach.service;

import com.github.yulichang.base.MPJBaseService;
import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.repository.model.biz.ExamPaperTypeBiz;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 卷子-卷子-相关的-类型-相关的 服务类
 * </p>
 */
public interface ExamPaperTypeService extends MPJBaseService<ExamPaperTypeBiz> {

    /**
     * codeName is a String-to-String map passed alongside typeCodes.
     */
    RestResponse saveExamPaperTypes(Long paperId, List<String> typeCodes, Map<String, String> codeName);

    /**
     * Returns lists grouped under Long keys, not one flat list.
     */
    Map<Long, List<ExamPaperTypeBiz>> listExamPaperTypeBiz(List<Long> paperIds);

}
