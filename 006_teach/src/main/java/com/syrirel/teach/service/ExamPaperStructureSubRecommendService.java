/*
 * Declares the sub-rows under recommended structures. They are inserted from split questions,
 * grouped into a map by their parent recommendation, deleted by parent ids, updated from child
 * question numbers, and turned into question add requests for a paper in bulk.
 */
package com.syrirel.teach.service;

import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.repository.model.biz.ExamPaperBiz;
import com.syrirel.teach.repository.model.biz.ExamPaperStructureRecommendBiz;
import com.syrirel.teach.repository.model.biz.ExamPaperStructureSubRecommendBiz;
import com.syrirel.teacher.model.question.request.QuestionAddRequest;
import com.syrirel.teacher.model.question.vo.QuestionUpdateVo;
import com.syrirel.teacher.model.question.vo.SplitQuestionVo;

import java.util.List;
import java.util.Map;

public interface ExamPaperStructureSubRecommendService {



    /**
     * The map is keyed by the parent recommendation id, with each id paired to its list of
     * sub-rows.
     */
    Map<Long, List<ExamPaperStructureSubRecommendBiz>> examPaperStructureRecommendSubMap(List<Long> structureRecommendIds);

    void deleteByParentRecommendStructureIds(List<Long> structureRecommendIds);

    void insertExamPaperStructureSubRecommends(ExamPaperStructureRecommendBiz structureRecommendBiz, List<SplitQuestionVo> splitQuestions);

    /**
     * Despite its name, the first parameter is a recommendation record, and the second is a list
     * of child question numbers.
     */
    RestResponse updateRecommendStructureSubByParentStructureId(ExamPaperStructureRecommendBiz questionUpdateVostructureRecommend, List<QuestionUpdateVo.ChildrenQuestionNumber> examPaperStructureVO);

    List<QuestionAddRequest> batchSetUp(List<ExamPaperStructureRecommendBiz> questionUpdateVostructureRecommend, ExamPaperBiz examPaperBiz);
}
