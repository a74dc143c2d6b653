/*
 * Declares a Feign client that saves the textbooks linked to exam papers on juanku-business,
 * forwarding the caller's token header.
 */
package com.syrirel.teach.api.controller;

import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.model.request.SaveExamPaperTextbooksReq;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;

/**
 * The whole SaveExamPaperTextbooksReq is posted as JSON, and the result is an untyped RestResponse
 * that its own comment describes as carrying no content.
 */
@FeignClient(value = "juanku-business", contextId = "examPaperTextbookApi")
public interface ExamPaperTextbookFeign {


    /**
     * 保存试卷的教材
     *
     * @param request 试卷教材关系列表
     * @return no content
     */
    @PostMapping(value = "v1/examPaperTextbooks")
    RestResponse saveExamPaperTextbooks(@RequestHeader(value = "token") String token,
                                                @RequestBody SaveExamPaperTextbooksReq request);
}
