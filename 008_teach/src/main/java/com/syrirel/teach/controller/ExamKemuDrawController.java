/*
 * Exposes /v2 endpoints that list exam papers and tags, list the ExamKemuDraw rows of one paper,
 * load the subject view for a menu and paper, and close the drawing step for chosen subject codes.
 * Each handler hands its input and a lambda to RequestProcessUtil.processWithoutValidate. The
 * lambda calls the matching ExamKemuDrawService method with the captured request, not with its own
 * argument r. The controller holds no state beyond the injected service.
 */
package com.syrirel.teach.controller;

import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.model.request.ExamPaperListReq;
import com.syrirel.teach.model.request.TagListReq;
import com.syrirel.teach.model.request.TagSubjectsFinishedReq;
import com.syrirel.teach.model.vo.ClaimListVO;
import com.syrirel.teach.model.vo.ExamKemuDrawListVO;
import com.syrirel.teach.model.vo.TagListVO;
import com.syrirel.teach.model.vo.TagSubSubjectListVO;
import com.syrirel.teach.service.ExamKemuDrawService;
import com.syrirel.teach.util.RequestProcessUtil;

import java.util.List;

import javax.validation.Valid;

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
 * <p>
 *  前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/v2")
public class ExamKemuDrawController {
    /**
     * Spring sets this field by injection, and every handler below reaches the service only
     * through it.
     */
    @Autowired
    private ExamKemuDrawService examKemuDrawService;
    /**
     * 接口逻辑
     * listExamPaperClaim：试卷列表
     * @param examPaperListReq
     * @return RestResponse<List<ClaimListVO>>
     * */
    @PostMapping("/tag/draw/examPapers")
    public RestResponse<List<ClaimListVO>> listExamPaperClaim(@RequestBody ExamPaperListReq examPaperListReq)
    {
        // There is no @Valid here, so the list filter reaches the service without bean validation,
        // unlike the tag list request below.
        return RequestProcessUtil.processWithoutValidate(examPaperListReq, r->
                examKemuDrawService.listExamPaperClaim(examPaperListReq));
    }
    /**
     * 接口逻辑
     * 进入学科选择页面
     * @param tagListReq
     * @return RestResponse<List<TagListVO>>
     * */
    @PostMapping("/tag/examPapers")
    public RestResponse<List<TagListVO>> listExamPaperTag(@RequestBody @Valid TagListReq tagListReq){
        // @Valid makes Spring check TagListReq before this body runs, so a failing request never
        // reaches the service.
        return RequestProcessUtil.processWithoutValidate(tagListReq, r->
                examKemuDrawService.listExamPaperTag(tagListReq));
    }
    /*
     * 接口逻辑
     *
     * 进入到"学科选择"界面
     * @param [paperId]
     * @return RestResponse<List<ExamKemuDrawListVO>>
     * */
    @GetMapping("/tag/claim/examKemuDraws/{paperId}")
    public RestResponse<List<ExamKemuDrawListVO>> listExamKemuDrawByPaperId(@PathVariable("paperId") Long paperId){
        return  RequestProcessUtil.processWithoutValidate(paperId, r->
                examKemuDrawService.listExamKemuDrawByPaperId(paperId));
    }
    /**
     *　接口逻辑
     *
     * 进入阅卷界面
     * 学科选择必须传
     * @param menuId paperId
     * @return RestResponse<TagSubSubjectListVO>
     * */
    @GetMapping("/tag/examKemuDraws/{paperId}")
    public RestResponse<TagSubSubjectListVO> tagSubjects(@RequestParam("menuId") Long menuId, @PathVariable("paperId") Long paperId){
        // Only menuId is handed to the util as the request object, while the lambda captures
        // paperId. The service result is wrapped with RestResponse.success here, whereas the other
        // handlers return what the service gives back unchanged.
        return  RequestProcessUtil.processWithoutValidate(menuId, r->RestResponse.success(
                examKemuDrawService.tagSubjects(menuId,paperId)) );
    }
    /**
     * 　标注结束
     * @param tagSubjectsFinishedReq
     * @return String
     * */
    @PutMapping("/tag/examKemuDraw")
    public RestResponse<String> kemesDrawFinish(@RequestBody @Valid TagSubjectsFinishedReq tagSubjectsFinishedReq){
        // Only the paper id and the subject codes of the validated request are passed on, and no
        // other field of TagSubjectsFinishedReq is read here.
        return  RequestProcessUtil.processWithoutValidate(tagSubjectsFinishedReq, r-> examKemuDrawService.kemesDrawFinish(tagSubjectsFinishedReq.getPaperId(),tagSubjectsFinishedReq.getSubjectCodes()));
    }
}
