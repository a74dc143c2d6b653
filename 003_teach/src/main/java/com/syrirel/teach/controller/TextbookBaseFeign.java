/*
 * Declares an OpenFeign client that asks the question-label service to delete cached data for
 * given question IDs under the textbook-base path.
 */
package com.syrirel.teach.controller;

import com.syrirel.teach.commons.util.RestResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(value = "question-label", path = TextbookBaseFeign.API_URL, contextId = "textbookBaseApi")
public interface TextbookBaseFeign {

    String API_URL = "/v1/openApi";

    /**
     * This DELETE carries the IDs as a JSON body, not in the URL.
     */
    @DeleteMapping("/textbookBase/deleteQuestionsCache")
    RestResponse deleteQuestionsCache(@RequestBody List<Long> questionIds);


}
