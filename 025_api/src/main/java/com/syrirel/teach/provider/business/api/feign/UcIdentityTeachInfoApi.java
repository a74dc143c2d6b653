/*
 * Fetches the teaching info list for one identity from the usercenter's /uc/teach/infos with a GET
 * request, wrapped in ResultVo.
 */
package com.syrirel.teach.provider.business.api.feign;

import com.syrirel.teach.provider.business.api.common.vo.ResultVo;
import com.syrirel.teach.provider.business.api.model.vo.teach.TeachInfoVO;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(
        value = "share-usercenter-provider",
        contextId = "ucIdentityTeachInfoApi",
        path =  "/uc/teach")
public interface UcIdentityTeachInfoApi {

    /**
     * The identity is named by three query parameters, userId, identityId and identityType, the
     * same three that UcIdentityLoginApi.getRoles takes.
     */
    @GetMapping("/infos")
    ResultVo<List<TeachInfoVO>> listTeachInfos(@RequestParam(value = "userId") Long userId,
                                               @RequestParam(value = "identityId") Long identityId,
                                               @RequestParam(value = "identityType") Integer identityType);
}
