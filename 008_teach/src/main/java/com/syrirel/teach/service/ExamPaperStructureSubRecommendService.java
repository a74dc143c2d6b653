/*
 * Handles sub-question rows of recommended structures. It looks them up grouped by parent, builds
 * QuestionAddRequest lists from ExamPaperStructureRecommendBiz parents and updates children from
 * QuestionUpdateVo.ChildrenQuestionNumber entries. It mirrors ExamPaperStructureSubService, but
 * for recommend rows.
 */
package com.syrirel.teach.service;

import com.github.yulichang.base.MPJBaseService;
import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.repository.model.biz.ExamPaperBiz;
import com.syrirel.teach.repository.model.biz.ExamPaperStructureRecommendBiz;
import com.syrirel.teach.repository.model.biz.ExamPaperStructureSubRecommendBiz;
import com.syrirel.teach.repository.model.request.QuestionAddRequest;
import com.syrirel.teach.repository.model.vo.QuestionUpdateVo;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 试卷推荐题子题表 服务类
 * </p>
 *
 */
public interface ExamPaperStructureSubRecommendService extends MPJBaseService<ExamPaperStructureSubRecommendBiz> {

    /**
     * Groups rows into lists under Long keys taken from the given parent recommend structure IDs.
     */
    Map<Long, List<ExamPaperStructureSubRecommendBiz>> examPaperStructureRecommendSubMap(List<Long> parentRecommendStructureIds);

    /**
     * 新增修改题目详情子题推荐信息
     *
     * @param structures
     * @param paper
     */
    List<QuestionAddRequest> batchSetUp(List<ExamPaperStructureRecommendBiz> structures, ExamPaperBiz paper);

    /**
     * Takes the parent row itself rather than only its ID.
     */
    RestResponse updateRecommendStructureSubByParentStructureId(ExamPaperStructureRecommendBiz parent, List<QuestionUpdateVo.ChildrenQuestionNumber> childrenQuestionNumbers);
}
