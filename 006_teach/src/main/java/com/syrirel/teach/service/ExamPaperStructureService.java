/*
 * Declares the editing of a paper's question structure: saving and listing structures, splitting a
 * question, moving it up or down, deleting it and applying settings in bulk. It also covers
 * stepping to the next question, in three variants that return a response, a single structure or a
 * list. Structures can be read by question id, by paper id and kemu code, or a page at a time.
 */
package com.syrirel.teach.service;

import com.syrirel.teach.commons.model.Pager;
import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.model.request.QuestionDetailReq;
import com.syrirel.teach.model.request.SaveOrUpdateExamPaperStructureReq;
import com.syrirel.teach.model.request.SaveSplitReq;
import com.syrirel.teach.model.request.UpDownReq;
import com.syrirel.teach.model.vo.ExamPaperStructureListVO;
import com.syrirel.teach.model.vo.ExamPaperStructuresVO;
import com.syrirel.teach.repository.model.biz.ExamPaperBiz;
import com.syrirel.teach.repository.model.biz.ExamPaperStructureBiz;
import com.syrirel.teacher.model.question.vo.QuestionUpdateVo;

import java.util.List;

public interface ExamPaperStructureService {

    RestResponse saveOrUpdateExamPaperStructure(SaveOrUpdateExamPaperStructureReq saveOrUpdateExamPaperStructureReq);

    RestResponse<ExamPaperStructureListVO> listExamPaperStructures(Long paperId);

    RestResponse saveSplit(SaveSplitReq saveSplitReq);

    RestResponse upDown(UpDownReq upDownReq);

    RestResponse deleteQuestion(Long questionId);

    RestResponse batchSetUp(SaveOrUpdateExamPaperStructureReq saveOrUpdateExamPaperStructureReq);

    /**
     * nextQuestion takes a request object and returns one structure, nextQuestionV2 takes a
     * question id and returns a response, and nextQuestionV3 returns a list.
     */
    ExamPaperStructureBiz nextQuestion(QuestionDetailReq questionDetailReq);


    void updateStructure(QuestionUpdateVo questionUpdateVo, ExamPaperStructureBiz examPaperStructureBiz, ExamPaperBiz examPaperBiz, Long splitParentQuestionId,Long userId);

    RestResponse updateStructureLutiFinish(Long paperId);

    Long getAllQuestionNumberByQuestionId(Long questionId);

    List<ExamPaperStructuresVO> listExamPaperStructureByQuestionIds(List<Long> paperIds);

    RestResponse nextQuestionV2(Long questionId);

    /**
     * includeColumns limits the loaded fields, so fields left out of it should not be relied on.
     */
    List<ExamPaperStructureBiz> dynamicColumnsFindByPaperIdAndSubjectCode(Long paperId,String subejctCode,List<String> includeColumns);

    /**
     * Pages through a paper's structures using the Pager, with structureId passed next to the
     * paper id.
     */
    RestResponse<List<ExamPaperStructureBiz>> pageExamPaperStructures(Long paperId, Long structureId, Pager pager);

    ExamPaperStructureBiz findBystructureId(Long questionId);

    List<ExamPaperStructureBiz> nextQuestionV3(Long questionId);

    ExamPaperStructureBiz findByQuestionId(Long questionId, List<String> includeColumns);

    List<ExamPaperStructuresVO> listExamPaperStructureByPaperId(Long paperId);
}
