/*
 * Handles the audit step of exam papers under /v2: reading the rejection or off-shelf record of
 * one paper, and passing or refusing a paper. The read goes through
 * RequestProcessUtil.processWithoutParam with a supplier. The two writes go through
 * processWithoutValidate with the validated body. Each one delegates to ExamPaperAuditService.
 */
package com.syrirel.teach.controller;

import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.model.request.ExamPaperAuditPassReq;
import com.syrirel.teach.model.request.ExamPaperAuditRefuseReq;
import com.syrirel.teach.model.vo.ExamPaperAuditRejectedVO;
import com.syrirel.teach.service.ExamPaperAuditService;
import com.syrirel.teach.util.RequestProcessUtil;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 试卷录入表 前端控制器
 * 负责 审核
 */
@RestController
@RequestMapping("/v2")
public class ExamPaperAuditController {
    /**
     * Spring injects this service, and all three handlers delegate to it.
     */
    @Autowired
    private ExamPaperAuditService examPaperAuditService;
    /**
     * @param paperId  试卷id
     * @param  type  1被打回,0下架
     */
    @GetMapping("/audit/refusedOrOffShelf/examPaperAudit/{paperId}")
    public RestResponse<ExamPaperAuditRejectedVO> examPaperAuditRejectedByPaperId(@PathVariable("paperId") Long paperId,Integer type) {
        // type has no annotation, so Spring binds it as an optional request parameter named type.
        // If it is absent it arrives as null and is passed on to the service as such.
        return  RequestProcessUtil.processWithoutParam(() -> examPaperAuditService.examPaperAuditRejectedByPaperId(paperId,type));
    }


    /**
     * 审核通过
     */
    @PutMapping("/audit/pass/examPaper")
    public RestResponse auditPass(@RequestBody @Valid ExamPaperAuditPassReq examPaperAuditPassReq){
        return   RequestProcessUtil.processWithoutValidate(examPaperAuditPassReq,r->examPaperAuditService.auditPass(examPaperAuditPassReq));
    }


    /**
     * 打回修改(审核)/下架
     *
     */
    @PutMapping("/audit/refuse/examPaper")
    public RestResponse auditRefuseOrOffShelf(@RequestBody @Valid ExamPaperAuditRefuseReq examPaperAuditRefuseReq){
        // One endpoint serves both the refusal and the off-shelf action, and the service chooses
        // between them from the request alone.
        return   RequestProcessUtil.processWithoutValidate(examPaperAuditRefuseReq,r->examPaperAuditService.auditRefuseOrOffShelf(examPaperAuditRefuseReq));
    }
}
