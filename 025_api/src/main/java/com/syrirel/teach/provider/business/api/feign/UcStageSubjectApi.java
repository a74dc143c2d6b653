/*
 * Feign client that fetches one stage's subject data from share-usercenter-provider under
 * /uc/stageSubject, decoding it into a UcStageVo wrapped in ResultVo.
 */
package com.syrirel.teach.provider.business.api.feign;

import com.syrirel.teach.provider.business.api.common.vo.ResultVo;
import com.syrirel.teach.provider.business.api.model.vo.UcStageVo;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * contextId gives this client its own bean, since several clients target the same service.
 */
@FeignClient(value = "share-usercenter-provider", contextId = "ucStageSubjectApi", path = "/uc/stageSubject")
public interface UcStageSubjectApi {
    /**
     * stageId is sent as a named query value.
     */
    @GetMapping(value = "/getStageSubjectByStageId")
    public ResultVo<UcStageVo> getStageSubjectByStageId(@RequestParam("stageId") Long stageId);
}
