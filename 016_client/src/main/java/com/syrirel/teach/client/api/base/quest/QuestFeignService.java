/*
 * Declares one HTTP client call to the data-show-center service. The call is a POST that sends a
 * BaseScoreDetailApiReq as the request body and returns a BaseScoreDetailApiResp wrapped in
 * Result.
 */
package com.syrirel.teach.client.api.base.quest;

import com.syrirel.teach.client.model.req.BaseScoreDetailApiReq;
import com.syrirel.teach.client.model.res.BaseScoreDetailApiResp;
import com.syrirel.teach.client.util.Result;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Each mapping is appended to /exam/question, so the call posts to
 * /exam/question/correct/rate/report. Unlike most sibling clients, the call declares no checked
 * exception.
 */
@FeignClient(value = "data-show-center", contextId = "showCenterQuestionApi", path = "/exam/question")
public interface QuestFeignService {

    /**
     * 班级正确率部分
     *
     * @return com.syrirel.teach.client.util.Result<com.syrirel.teach.client.model.res.BaseScoreDetailApiResp>
     * @Param [req]
     */
    @PostMapping("/correct/rate/report")
    Result<BaseScoreDetailApiResp> queryClassScoreInfoList(@Valid @RequestBody BaseScoreDetailApiReq req);

}
