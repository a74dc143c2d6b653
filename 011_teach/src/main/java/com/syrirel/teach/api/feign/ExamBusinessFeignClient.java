/*
 * Exposes question lookups to other services over HTTP under /feign/examBusiness: by stem keyword
 * in a POST body, by a list of question numbers, or by one question number. Each handler logs its
 * input as JSON with fastjson and fetches the data from ExamBusinessFeignService. It then returns
 * that data as a success RestResponse through RequestProcessUtil.processWithoutParam. The
 * controller keeps no state of its own beyond the injected service.
 */
package com.syrirel.teach.api.feign;

import com.alibaba.fastjson.JSON;
import com.syrirel.teach.commons.util.RequestProcessUtil;
import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.repository.model.request.exam.QuestionDetailRequest;
import com.syrirel.teach.repository.model.vo.exam.QuestionDetailVo;
import com.syrirel.teach.service.ExamBusinessFeignService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 考试业务Feign接口
 */
@RestController
@RequestMapping("/feign/examBusiness")
public class ExamBusinessFeignClient {

    private static final Logger log = LoggerFactory.getLogger(ExamBusinessFeignClient.class);

    @Autowired
    private ExamBusinessFeignService examBusinessFeignService;

    /**
     * 根据题干关键字，查询试题信息
     *
     * @param request 题干关键字参数
     * @return 试题信息列表
     */
    @PostMapping("/getQuestionsByKeyword")
    RestResponse<List<QuestionDetailVo>> getQuestionByKeyword(@RequestBody QuestionDetailRequest request) {
        // The request is turned into JSON only for this log line; the same object is then passed
        // unchanged to the service.
        log.info("根据题干关键字，获取试题信息 Feign==request: {}", JSON.toJSONString(request));
        // The service lookup runs before processWithoutParam is entered, so the lambda below only
        // wraps a list that has already been fetched.
        List<QuestionDetailVo> questionDetailVos = examBusinessFeignService.getQuestionByKeyword(request);
        return RequestProcessUtil.processWithoutParam(() -> {
            return RestResponse.success(questionDetailVos);
        });
    }

    /**
     * 根据题号列表，获取试题信息
     *
     * @param questionNumbers 题号列表
     * @return 试题信息列表
     */
    @GetMapping("/getQuestionsByQuestionNumbers")
    RestResponse<List<QuestionDetailVo>> getQuestionsByQuestionNumbers(@RequestParam("questionNumbers") List<Long> questionNumbers) {
        log.info("根据题号列表，获取试题信息 Feign==questionNumbers: {}", JSON.toJSONString(questionNumbers));
        // Spring binds questionNumbers from the query string, for example questionNumbers=1,2 or a
        // repeated parameter, into a List<Long> before this method runs.
        List<QuestionDetailVo> questionDetailVos = examBusinessFeignService.getQuestionsByQuestionNumbers(questionNumbers);
        return RequestProcessUtil.processWithoutParam(() -> {
            return RestResponse.success(questionDetailVos);
        });
    }

    /**
     * 根据题号，获取试题信息
     *
     * @param questionNumber 题号
     * @return 试题信息
     */
    @GetMapping("/getQuestionDetail")
    RestResponse<QuestionDetailVo> getQuestionDetail(@RequestParam("questionNumber") Long questionNumber) {
        log.info("根据题号，获取试题信息 Feign==questionNumber: {}", JSON.toJSONString(questionNumber));
        // As above, the detail is loaded outside the wrapper, and whatever the service returns for
        // this number goes to RestResponse.success unchanged.
        QuestionDetailVo questionDetailVo = examBusinessFeignService.getQuestionDetail(questionNumber);
        return RequestProcessUtil.processWithoutParam(() -> {
            return RestResponse.success(questionDetailVo);
        });
    }


}
