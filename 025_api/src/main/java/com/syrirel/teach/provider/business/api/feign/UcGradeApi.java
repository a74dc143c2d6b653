/*
 * Asks the usercenter's /uc/grade/getStageByGrade endpoint for a map of Integer keys to String
 * values, sending stageId as a query parameter and receiving the map inside ResultVo.
 */
package com.syrirel.teach.provider.business.api.feign;

import com.syrirel.teach.provider.business.api.common.vo.ResultVo;

import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(value = "share-usercenter-provider", contextId = "ucGradeApi", path = "/uc/grade")
public interface UcGradeApi {
    @PostMapping("/getStageByGrade")
    ResultVo<Map<Integer, String>> getStageByGrade(@RequestParam("stageId") Long stageId);
}
