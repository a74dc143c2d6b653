/*
 * Fetches the question types matching a stage id and a subject id from the usercenter's
 * /uc/questionTypeSubject endpoint, as a list inside ResultVo.
 */
package com.syrirel.teach.provider.business.api.feign;

import com.syrirel.teach.provider.business.api.common.vo.ResultVo;
import com.syrirel.teach.provider.business.api.model.vo.UcQuestionTypeSubjectVo;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(value = "share-usercenter-provider", contextId = "ucQuestionTypeSubjectApi", path = "/uc/questionTypeSubject")
public interface UcQuestionTypeSubjectApi {

    /**
     * Both ids go as query parameters of a POST with no body, and the result is an unpaged list.
     */
    @PostMapping("/getQuestionTypeByStageIdAndSubjectId")
    ResultVo<List<UcQuestionTypeSubjectVo>> getQuestionTypeByStageIdAndSubjectId(@RequestParam("stageId") Long stageId,
                                                                                 @RequestParam("subjectId") Long subjectId);
}
