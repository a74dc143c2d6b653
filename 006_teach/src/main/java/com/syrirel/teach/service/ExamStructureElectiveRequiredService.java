/*
 * Declares how elective and required settings are saved from a structure request, deleted for one
 * structure id and Integer sortNo, and read back as a map keyed by Integer.
 */
package com.syrirel.teach.service;

import com.syrirel.teach.model.request.SaveOrUpdateExamPaperStructureReq;
import com.syrirel.teach.repository.model.biz.ExamStructureElectiveRequiredBiz;

import java.util.Map;

public interface ExamStructureElectiveRequiredService {
    void saveExamStructureElectiveRequired(SaveOrUpdateExamPaperStructureReq structureReq);

    void deleteQuestionElectiveRequired(Long structureId, Integer sortNo);

    Map<Integer, ExamStructureElectiveRequiredBiz> listExamStructureElectiveRequired(Long examStructureId);
}
