/*
 * Serves the paper lists under /v2/luru and /v2/audit, saving a paper, reading one paper's
 * details, the section-grade-subject-exam-type lookup, and marking question entry as done. Each
 * handler passes its request to RequestProcessUtil, or nothing at all for the lookup. Its lambda
 * then calls the matching ExamPaperService method, and the controller adds no logic of its own.
 */
package com.syrirel.teach.controller;

import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.model.request.AuditListReq;
import com.syrirel.teach.model.request.ExamPaperListReq;
import com.syrirel.teach.model.request.LutiFinishReq;
import com.syrirel.teach.model.request.SaveOrUpdateExamPaperV2Req;
import com.syrirel.teach.model.vo.AuditListVO;
import com.syrirel.teach.model.vo.ExamPaperDetailInfoV2VO;
import com.syrirel.teach.model.vo.ExamPaperListVO;
import com.syrirel.teach.model.vo.SectionGradeSubjectExamTypeVO;
import com.syrirel.teach.service.ExamPaperService;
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
import org.springframework.web.bind.annotation.RestController;

/**
 * 试卷录入表 前端控制器
 */
@RestController
@RequestMapping("/v2")
public class ExamPaperController {
    @Autowired
    private ExamPaperService examPaperService;
    /**
     * 录入试卷列表
     *
     * @param [examPaperListReq]  页面筛选内容
     */
    @PostMapping("/luru/examPapers")
    public RestResponse<List<ExamPaperListVO>> listExamPaperLuru(@RequestBody @Valid ExamPaperListReq examPaperListReq) {
        // @Valid on the body makes Spring reject an invalid filter before the service is reached.
        return   RequestProcessUtil.processWithoutValidate(examPaperListReq,r->examPaperService.listExamPaperLuru(examPaperListReq));
    }
    /**
     * 保存  保存试卷 新增或更新
     */
    @PostMapping("/luru/examPaper")
    public RestResponse saveOrUpdateExamPaper(@RequestBody @Valid SaveOrUpdateExamPaperV2Req saveOrUpdateExamPaperV2Req){
        // Create and update share this one POST, and the service decides which applies from the
        // request content.
        return   RequestProcessUtil.processWithoutValidate(saveOrUpdateExamPaperV2Req,r->examPaperService.saveOrUpdateExamPaper(saveOrUpdateExamPaperV2Req));
    }

    /**
     * 根据试卷id 查询试卷基本信息
     */
    @GetMapping("/examPapers/{paperId}")
    public RestResponse<ExamPaperDetailInfoV2VO> examPaperDetailInfo(@PathVariable("paperId") Long paperId){
        // The path id serves both as the util's request object and as the value the lambda
        // captures for the lookup.
        return   RequestProcessUtil.processWithoutValidate(paperId,r->examPaperService.examPaperDetailInfo(paperId));
    }
    /**
     * 审核试卷列表
     *
     * @param [auditListReq]
     * @return RestResponse<List<AuditListVO>>
     */
    @PostMapping("audit/examPapers")
    public RestResponse<List<AuditListVO>> listExamPaperAudit(@RequestBody AuditListReq auditListReq) {
        // The mapping lacks a leading slash, but Spring joins it with /v2 to give
        // /v2/audit/examPapers. The body carries no @Valid, so it is not bean-validated.
        return   RequestProcessUtil.processWithoutValidate(auditListReq,r->examPaperService.listExamPaperAudit(auditListReq));
    }

    /**
     * 获取学段-年级-科目-考试类型
     */
    @GetMapping("/luru/xueduans/grades/kemus")
    public RestResponse<List<SectionGradeSubjectExamTypeVO>> listXueduanGradeSubjectExamTypes(){
        // This endpoint takes no input, so processWithoutParam receives only a supplier.
        return  RequestProcessUtil.processWithoutParam(()->examPaperService.listXueduanGradeSubjectExamTypes());
    }
    /**
     * 录题
     * 录题完成
     * @param lutiFinishReq
     */

    @PutMapping("/luru/lutiFinish/examPaper")
    public RestResponse lutiFinish(@RequestBody @Valid LutiFinishReq lutiFinishReq){
        // The validated request goes to the service whole, and the response carries whatever the
        // service returns.
        return   RequestProcessUtil.processWithoutValidate(lutiFinishReq,r->examPaperService.lutiFinish(lutiFinishReq));
    }

}
