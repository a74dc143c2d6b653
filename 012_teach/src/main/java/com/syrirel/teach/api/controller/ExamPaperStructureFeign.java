/*
 * Declares a Feign client that fetches one exam paper's structure from juanku-business, returned
 * inside RestResponse.
 */
package com.syrirel.teach.api.controller;

import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.model.vo.ExamPaperStructureListVO;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;

/**
 * @Description 试卷结构
 */
@FeignClient(value = "juanku-business", contextId = "examPaperStructureApi")
public interface ExamPaperStructureFeign {


    /**
     * The paper id fills the path segment, and no token header is sent.
     */
    @GetMapping(value = "/v1/examPapers/{paperId}/examPaperStructures")
    RestResponse<ExamPaperStructureListVO> listExamPaperStructures(@PathVariable("paperId") Long paperId);
}
