/*
 * Feign client for session data under /uc/session in share-usercenter-provider; both calls take no
 * arguments.
 */
package com.syrirel.teach.provider.business.api.feign;

import com.syrirel.teach.provider.business.api.common.vo.ResultVo;
import com.syrirel.teach.provider.business.api.model.vo.UcSessionCodeNameVo;
import com.syrirel.teach.provider.business.api.model.vo.UcSessionVo;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * @description: 届别信息api
 */
@FeignClient(value = "share-usercenter-provider", contextId = "ucSessionApi", path = "/uc/session")
public interface UcSessionApi {
    /**
     * A POST with no body or parameters; the reply is a ResultVo holding a list of
     * UcSessionCodeNameVo.
     */
    @PostMapping(value = "/getCodeNames")
    ResultVo<List<UcSessionCodeNameVo>> getCodeNames();

    @PostMapping(value = "/list/session/semester")
    ResultVo<List<UcSessionVo>> listSessionSemester();
}
