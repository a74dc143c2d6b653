/*
 * Declares the recommended structure of a paper's questions. Recommendations are built for a paper
 * from split question requests and their split results, and can later be looked up by question id,
 * by original structure id or by paper id. They can also be marked, updated alongside the original
 * structure, and turned into question add requests in bulk.
 */
package com.syrirel.teach.service;

import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.model.request.ExamPaperStructureRecommendsReq;
import com.syrirel.teach.model.request.QuestionSplitV2Req;
import com.syrirel.teach.model.vo.QuestionDetailVO;
import com.syrirel.teach.model.vo.SplitQuestionV2VO;
import com.syrirel.teach.repository.model.biz.ExamPaperBiz;
import com.syrirel.teach.repository.model.biz.ExamPaperStructureBiz;
import com.syrirel.teach.repository.model.biz.ExamPaperStructureRecommendBiz;
import com.syrirel.teacher.model.question.request.QuestionAddRequest;
import com.syrirel.teacher.model.question.vo.QuestionDetailResponseVO;
import com.syrirel.teacher.model.question.vo.QuestionUpdateVo;

import java.util.List;
import java.util.Map;

public interface ExamPaperStructureRecommendService {
    RestResponse examPaperStructureRecommends(Long paperId, ExamPaperStructureRecommendsReq examPaperStructureRecommendsReq);


    /**
     * Returns a list of Long ids, so the caller can act on the rows removed for that paper.
     */
    List<Long> deleteByPaperId(Long paperId);

    /**
     * The request list and the split result list are passed side by side, together with
     * kaoshiType, kemuCode and the paper, and are meant to be read together.
     */
    RestResponse saveExamPaperStructureRecommends(List<QuestionSplitV2Req> questionSplitV2Reqs,List<SplitQuestionV2VO> splitQuestionVos,String kaoshiType, String kemuCode, ExamPaperBiz examPaperBiz);

    void updateStructureRecommendEditDone(Long paperId);

    List<QuestionAddRequest> batchSetUp(List<ExamPaperStructureBiz> structureBizs,ExamPaperBiz examPaperBiz);

    RestResponse nextQuestion(QuestionDetailVO questionDetailVO, QuestionDetailResponseVO responseVO, Long questionId);

    RestResponse<List<ExamPaperStructureRecommendBiz>> dynamicColumnsfindByQuestionId(Long questionId,List<String> columns);

    ExamPaperStructureRecommendBiz findByQuestionId(Long questionId, List<String> columns);

    void addMark(ExamPaperStructureRecommendBiz examPaperStructureRecommendBiz);

    //统计推荐结构未标记完成的数据量
    Integer countDrawNoTaggingQuestions(List<Long> schoolIds);

    /**
     * Returns a loosely typed Map of String to Object, so callers read its entries by key and cast
     * the values.
     */
    Map<String, Object> deleteByOriginalStructureId(Long questionId, ExamPaperBiz examPaperBiz);

    void updateRecommendStructure(QuestionUpdateVo questionUpdateVo, ExamPaperStructureRecommendBiz examPaperStructureRecommendBiz, ExamPaperStructureBiz examPaperStructureBiz, ExamPaperBiz examPaperBiz,Long splitParentQuestionId,Long userId);

    /**
     * The result is keyed by original structure id, and the caller chooses which columns are
     * loaded.
     */
    Map<Long,List<ExamPaperStructureRecommendBiz>> findByOriginalStructureIds(List<Long> originalStructureIds,List<String> columns);

    RestResponse structureRecommendsFindByOriginal(Long orignalQuestionId);

    List<ExamPaperStructureRecommendBiz> findByPaperId(Long paperId,List<String> columns);

}
