/*
 * Handles the paper structure endpoints (questions and blanks) under /v2: paging the structure
 * list, reading and updating a question, batch setup, listing questions for tagging, moving to the
 * previous or next question, and adding labels. Every handler routes through
 * RequestProcessUtil.processWithoutValidate. Its lambda calls ExamPaperStructureService with
 * values captured from the handler's parameters. addLabel is the only handler that builds a new
 * request object itself, and it derives the set of question numbers from the labels it receives.
 */
package com.syrirel.teach.controller;

import com.alibaba.fastjson.JSONObject;
import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.model.request.ExamPaperStructureListReq;
import com.syrirel.teach.model.request.ExamPaperStructureListV2Req;
import com.syrirel.teach.model.request.QuestionsMarkReq;
import com.syrirel.teach.model.request.SaveOrUpdateExamPaperStructureReq;
import com.syrirel.teach.model.vo.ExamPaperStructureListV2VO;
import com.syrirel.teach.model.vo.PaperStructuresVO;
import com.syrirel.teach.model.vo.QuestionDetailV2VO;
import com.syrirel.teach.model.vo.QuestionPreNextVO;
import com.syrirel.teach.service.ExamPaperStructureService;
import com.syrirel.teach.util.RequestProcessUtil;
import com.syrirel.teach.repository.model.biz.TkNewLabelRelateBiz;
import com.syrirel.teach.repository.model.request.QuestionAddRequest;

import java.util.List;
import java.util.stream.Collectors;

import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 试卷结构信息(包含题与空) 前端控制器
 */
@RestController
@RequestMapping("/v2")
public class ExamPaperStructureController {
   private static final   Logger log = LoggerFactory.getLogger(ExamPaperStructureController.class);
    @Autowired
    private ExamPaperStructureService examPaperStructureService;
    /**
     * 结构化试卷录入 分页列表
     */
    @PostMapping("/luru/examPaperStructures")
    public RestResponse<ExamPaperStructureListV2VO> pageExamPaperStructure(@RequestBody ExamPaperStructureListV2Req examPaperStructureListV2Req) {
        return   RequestProcessUtil.processWithoutValidate(examPaperStructureListV2Req,r->examPaperStructureService.pageExamPaperStructure(examPaperStructureListV2Req));
    }

    /**
     * (录入)题目详情
     */
    @GetMapping("/luru/examPaperStructure/{questionId}")
    public RestResponse<QuestionDetailV2VO> questionDetail(@PathVariable("questionId") Long questionId){
        // The path id serves both as the util's request object and as the question to look up.
        return   RequestProcessUtil.processWithoutValidate(questionId,r->examPaperStructureService.questionDetail(questionId));
    }

    /**
     * 添加标签
     * 传入需要添加标签的题目，以及标签数组
     */
    @PostMapping("/tag/examPaperStructure")
    public RestResponse addLabel(@RequestBody List<TkNewLabelRelateBiz> labelRelates){
        // The labels go to questionsMark together with a JSON array of their distinct question
        // numbers, built through a Set. Labels for questions 5, 5 and 7 yield two entries, 5 and
        // 7, and an empty list yields []. Set order is not guaranteed, so the order of the array
        // can vary.
        return   RequestProcessUtil.processWithoutValidate(labelRelates,r->examPaperStructureService.questionsMark(
                            new QuestionsMarkReq(labelRelates, JSONObject.toJSONString(
                                                     labelRelates.stream().map(
                                                         x -> x.getQuestionNumber()).collect(Collectors.toSet()))
                 )));
    }

    /**
     * 获取题目详情及上一题、下一题
     * @param [questionId]  当前题目id
     * @return QuestionPreNextVO
     */
    @GetMapping("tag/examPaperStructures/{questionId}")
    public RestResponse<QuestionPreNextVO> questionPreNext(@PathVariable("questionId") Long questionId, @RequestParam("menuId") Long menuId){
        // menuId, not questionId, is the util's request object, but both ids reach the service.
        // The mapping has no leading slash and still resolves under /v2. menuId is a required
        // query parameter, so Spring rejects a call without it before this method runs.
        return   RequestProcessUtil.processWithoutValidate(menuId,r->examPaperStructureService.questionDetailAndPreNext(questionId,menuId));
    }

    /**
     * 获取一套试卷下 某 考试科目下的题目列表
     *
     * @param examPaperStructureListReq
     * @return List<PaperStructuresVO>
     */
    @PostMapping("/tag/draw/examPaperStructures")
    public RestResponse<List<PaperStructuresVO>> listTagQuestion(@RequestBody @Valid ExamPaperStructureListReq examPaperStructureListReq){
        // Spring validates the request before the call, and the service receives the whole
        // request.
        return   RequestProcessUtil.processWithoutValidate(examPaperStructureListReq,r->examPaperStructureService.listTagQuestion(examPaperStructureListReq));
    }

    /**
     * 录题
     * 批量设置修改
     */
    @PutMapping("/luru/examPaperStructures/batchSetUp")
    public RestResponse batchSetUp(@RequestBody @Valid SaveOrUpdateExamPaperStructureReq saveOrUpdateExamPaperStructureReq){
        // @Valid checks the batch request before the service applies the settings.
        return   RequestProcessUtil.processWithoutValidate(saveOrUpdateExamPaperStructureReq,r->examPaperStructureService.batchSetUp(saveOrUpdateExamPaperStructureReq));
    }

    /**
     * (录入)题目修改提交
     */
    @PutMapping("/luru/question/update")
    public RestResponse questionUpdate(@RequestBody QuestionAddRequest questionAddRequest){
        // Unlike batchSetUp, the update body has no @Valid, so it reaches the service without bean
        // validation.
        return   RequestProcessUtil.processWithoutValidate(questionAddRequest,r->examPaperStructureService.questionUpdate(questionAddRequest));
    }


}
