/*
 * Declares the sub-rows under a paper structure. They are created from split questions under a
 * parent structure id, updated from request DTOs or child question numbers, deleted by parent id,
 * and read back as a map for a list of paper ids.
 */
package com.syrirel.teach.service;

import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.model.request.SaveOrUpdateExamPaperStructureReq;
import com.syrirel.teach.repository.model.biz.ExamPaperStructureBiz;
import com.syrirel.teach.repository.model.biz.ExamPaperStructureSubBiz;
import com.syrirel.teacher.model.question.vo.QuestionUpdateVo;
import com.syrirel.teacher.model.question.vo.SplitQuestionVo;

import java.util.List;
import java.util.Map;

public interface ExamPaperStructureSubService {

    void insertExamPaperStructureSubs(Long parentStructId, List<SplitQuestionVo> splits,String kemuCode,String typeCode);

    /**
     * Takes a RestResponse holding a String-to-Object map as an argument, and returns the sub-rows
     * built from the DTOs for the given parent structure.
     */
    List<ExamPaperStructureSubBiz> updateStructureSubQuestionTypeAndScore(List<SaveOrUpdateExamPaperStructureReq.ExamPaperStructureSubsDTO> examPaperStructureSubsDTOs, RestResponse<Map<String,Object>> restResponse,ExamPaperStructureBiz structureBiz);

    RestResponse updateStructureSubByParentStructureId(ExamPaperStructureBiz questionUpdateVo, List<QuestionUpdateVo.ChildrenQuestionNumber> childrenQuestionNumbers);

    /**
     * Returns an int, which a caller can check to see how many rows the delete affected.
     */
    int deleteByParentStructureId(Long parentStructId);

    Map<Long,List<ExamPaperStructureSubBiz>> examPaperStructureSubMap(List<Long> paperIds,List<String> includeColumns);

    void updateExamPaperStructureSubBizs(List<ExamPaperStructureSubBiz> examPaperStructureSubBizs);
}
