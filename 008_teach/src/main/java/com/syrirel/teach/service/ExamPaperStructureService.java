/*
 * Declares operations on ExamPaperStructureBiz rows through MyBatis-Plus-Join CRUD plus
 * request-driven methods. Most wrap results in RestResponse. addRoleOfSubjects,
 * listExamPaperStructureByQuestionIds and nextQuestion return bare lists for use by other
 * services.
 */
package com.syrirel.teach.service;

import com.github.yulichang.base.MPJBaseService;
import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.model.request.ExamPaperStructureListReq;
import com.syrirel.teach.model.request.ExamPaperStructureListV2Req;
import com.syrirel.teach.model.request.QuestionsMarkReq;
import com.syrirel.teach.model.request.SaveOrUpdateExamPaperStructureReq;
import com.syrirel.teach.model.vo.ExamPaperStructureListV2VO;
import com.syrirel.teach.model.vo.ExamPaperStructuresVO;
import com.syrirel.teach.model.vo.PaperStructuresVO;
import com.syrirel.teach.model.vo.QuestionDetailV2VO;
import com.syrirel.teach.model.vo.QuestionPreNextVO;
import com.syrirel.teach.model.vo.UserInfoV2VO;
import com.syrirel.teach.repository.model.biz.ExamPaperStructureBiz;
import com.syrirel.teach.repository.model.request.QuestionAddRequest;

import java.util.List;

/**
 * <p>
 * 卷子-大题-信息 服务类
 * </p>
 *
 */
public interface ExamPaperStructureService extends MPJBaseService<ExamPaperStructureBiz> {

    /***
     * 分页查询题目结构(题型维度)
     * @param request
     * @return
     */
    RestResponse<ExamPaperStructureListV2VO> pageExamPaperStructure(ExamPaperStructureListV2Req request);
    /**
     * questionId and menuId are both Long, so swapping them still compiles.
     */
    RestResponse<QuestionPreNextVO> questionDetailAndPreNext(Long questionId, Long menuId);

    /**
     * Derives a List of Long values from a UserInfoV2VO. This is the same shape that
     * ExamKemuDrawService.getSubjectCodes returns for a paper and user.
     */
    List<Long> addRoleOfSubjects(UserInfoV2VO user);
    RestResponse<List<PaperStructuresVO>> listTagQuestion(ExamPaperStructureListReq request);

    /**
     * Returns a RestResponse with no type argument, so callers get no typed payload.
     */
    RestResponse questionsMark(QuestionsMarkReq request);

    /**
     * 题目标引下一题完成处理流程
     * @param id
     * @return
     */
    RestResponse updateStructureLutiFinish(Long id);

    /**
     * Takes the whole SaveOrUpdateExamPaperStructureReq.
     * ExamStructureElectiveRequiredService.saveExamStructureElectiveRequired takes the same
     * request, and ExamPaperStructureSubService.updateStructureSubQuestionTypeAndScore takes its
     * nested ExamPaperStructureSubsDTO list.
     */
    RestResponse batchSetUp(SaveOrUpdateExamPaperStructureReq vo);

    /**
     * Takes QuestionAddRequest, the element type of the lists returned by both recommend services'
     * batchSetUp methods.
     */
    RestResponse questionUpdate(QuestionAddRequest req);

    List<ExamPaperStructuresVO> listExamPaperStructureByQuestionIds(List<Long> idList);

    /**
     * Takes only a structure ID and returns structure rows, unlike
     * ExamPaperStructureRecommendService.nextQuestion of the same name.
     */
    List<ExamPaperStructureBiz> nextQuestion(Long structureId);

    /**
     * Returns QuestionDetailV2VO, the type that ExamPaperStructureRecommendService.nextQuestion
     * takes as input.
     */
    RestResponse<QuestionDetailV2VO> questionDetail(Long id);

}
