/*
 * Declares an OpenFeign client that sends a list of question IDs to the question-label service to
 * delete cached data under its knowledge path.
 */
package com.syrirel.teach.controller;

import com.syrirel.teach.commons.util.RestResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * contextId keeps this bean separate from the other question-label clients.
 */
@FeignClient(value = "question-label", path = KnowledgeFeign.API_URL, contextId = "knowledgeApi")
public interface KnowledgeFeign {

    String API_URL = "/v1/openApi";

    @DeleteMapping("/knowledge/deleteQuestionsCache")
    RestResponse deleteQuestionsCache(@RequestBody List<Long> questionIds);

}
