/*
 * Declares a Feign client for the juanku-business service that saves and reads the areas an exam
 * paper applies to. The save call sends the area id list as the JSON body and forwards the
 * caller's token as a request header. The read call sends only the paper id in the path, and its
 * response body is decoded directly into AreaVO objects with no RestResponse wrapper.
 */
package com.syrirel.teach.api.controller;

import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.model.vo.AreaVO;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;

/**
 * contextId keeps this client's bean separate from the other clients that also target
 * juanku-business.
 */
@FeignClient(value = "juanku-business", contextId = "examPaperApplicableAreaApi")
public interface ExamPaperApplicableAreaFeign {

    /**
     * api 专用，有 token 限制
     *
     * @param token
     * @param paperId 试卷 id
     * @param areas   区域列表
     * @return
     */
    @PostMapping(value = "v1/examPaperApplicableAreas/{paperId}")
    RestResponse saveExamPaperApplicableArea(
        @RequestHeader(value = "token") String token, @PathVariable("paperId") Long paperId, @RequestBody List<Long> areas);

    /**
     * 开放 api ，获取试卷的适用区域
     *
     * @param paperId
     * @return
     */
    @GetMapping(value = "/v1/openApi/examPaperApplicableAreas/{paperId}")
    List<AreaVO> getExamArea(@PathVariable("paperId") Long paperId);
}
