/*
 * Declares an OpenFeign client that posts a list of tag IDs to the question-label service and gets
 * back tag details keyed by ID.
 */
package com.syrirel.teach.controller;

import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.model.vo.QuestionTagDetailVO;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(value = "question-label", path = LabelFeign.API_URL, contextId = "labelApi")
public interface LabelFeign {

    String API_URL = "/v1/openApi";

    /**
     * 根据tagId集合查询
     * @param ids
     */
    @PostMapping("/questionTagDetails")
    RestResponse<Map<Long, QuestionTagDetailVO>> questionTagDetails(@RequestBody List<Long> ids);
}
