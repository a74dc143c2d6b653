/*
 * Declares an OpenFeign client for tiku-business under /feign/question. Two GET calls fetch
 * question details, either one at a time or as a list, by question number. Two POST calls update
 * one question or a batch. Every result comes wrapped in RestResponse.
 */
package com.syrirel.teacher.feiginclient;

import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.repository.model.vo.QuestionUpdateVo;
import com.syrirel.teach.repository.model.request.QuestionAddRequest;
import com.syrirel.teach.repository.model.request.QuestionListAddRequest;
import com.syrirel.teach.repository.model.vo.QuestionDetailResponseVO;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 题库（tiku-business）试题接口，服务端为 011 api.feign.QuestionFeignClient（/feign/question）
 */
@FeignClient(value = "tiku-business", path = "/feign/question", contextId = "questionFeignApi")
public interface QuestionFeignApi {

    @GetMapping("/questionDetail")
    RestResponse<QuestionDetailResponseVO> questionDetail(@RequestParam("questionNumber") Long questionNumber);

    /**
     * The numbers are sent in the query string as questionNumberList, so the size of the list is
     * bounded by URL length.
     */
    @GetMapping("/questionDetailList")
    RestResponse<List<QuestionDetailResponseVO>> questionDetailList(@RequestParam("questionNumberList") List<Long> questionNumberList);

    @PostMapping("/update")
    RestResponse<QuestionUpdateVo> questionUpdate(@RequestBody QuestionAddRequest request);

    /**
     * Overloads questionUpdate and is chosen by argument type. It posts to /update/list and
     * returns only a Boolean instead of a QuestionUpdateVo.
     */
    @PostMapping("/update/list")
    RestResponse<Boolean> questionUpdate(@RequestBody QuestionListAddRequest questionList);
}
