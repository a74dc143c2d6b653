/*
 * Manages sub-question rows of ExamPaperStructureBiz structures. It covers grouped lookup by
 * structure ID, type and score updates from request DTOs, and updates driven by child question
 * numbers.
 */
package com.syrirel.teach.service;

import com.github.yulichang.base.MPJBaseService;
import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.model.request.SaveOrUpdateExamPaperStructureReq;
import com.syrirel.teach.repository.model.biz.ExamPaperStructureBiz;
import com.syrirel.teach.repository.model.biz.ExamPaperStructureSubBiz;
import com.syrirel.teach.repository.model.vo.QuestionUpdateVo;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 卷子-大题_小题表结构 服务类
 * </p>
 *
 */
public interface ExamPaperStructureSubService extends MPJBaseService<ExamPaperStructureSubBiz> {

    Map<Long, List<ExamPaperStructureSubBiz>> examPaperStructureSubMap(List<Long> structureIds);

    /**
     * Takes a RestResponse<Map<String, Object>> as input, the shape
     * ExamPaperService.getXueduanGradeKemuTypesMap returns, together with the parent structure.
     * Returns the resulting sub rows.
     */
    List<ExamPaperStructureSubBiz> updateStructureSubQuestionTypeAndScore(List<SaveOrUpdateExamPaperStructureReq.ExamPaperStructureSubsDTO> examPaperStructureSubs, RestResponse<Map<String, Object>> typeResponse, ExamPaperStructureBiz structure);

    RestResponse updateStructureSubByParentStructureId(ExamPaperStructureBiz structureBiz, List<QuestionUpdateVo.ChildrenQuestionNumber> childrenQuestionNumbers);
}
