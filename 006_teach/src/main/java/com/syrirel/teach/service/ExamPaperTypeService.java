/*
 * Declares how a paper's type codes are saved, with a code-to-name map, and read back grouped by
 * paper id.
 */
package com.syrirel.teach.service;

import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.repository.model.biz.ExamPaperTypeBiz;

import java.util.List;
import java.util.Map;

public interface ExamPaperTypeService {

    RestResponse saveExamPaperTypes(Long paperId, List<String> typeCodes, Map<String, String> typeNames);

    Map<Long, List<ExamPaperTypeBiz>> listExamPaperTypeBiz(List<Long> paperIds);
}
