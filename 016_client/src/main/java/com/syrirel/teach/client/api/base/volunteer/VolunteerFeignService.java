/*
 * Declares one HTTP client call to the data-show-center service that posts a VolunteerInfoApiReq
 * and returns a VolunteerCountApiResp inside Result.
 */
package com.syrirel.teach.client.api.base.volunteer;

import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.client.model.req.VolunteerInfoApiReq;
import com.syrirel.teach.client.model.res.VolunteerCountApiResp;
import com.syrirel.teach.client.util.Result;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * With the path prefix, the single call posts to /exam/class/volunteers/report. The contextId
 * separates this bean from the other clients registered under the same service name.
 */
@FeignClient(value = "data-show-center", contextId = "showCenterVolunteersApi", path = "/exam/class/volunteers")
public interface VolunteerFeignService {

    /**
     * 志愿填报部分
     *
     * @param req req
     * @return com.syrirel.teach.client.util.Result<com.syrirel.teach.client.model.res.VolunteerCountApiResp>
     * @throws BusinessException BusinessException
     * @Param [req]
     */
    @PostMapping("/report")
    Result<VolunteerCountApiResp> queryVolunteerAspirationInfo(@RequestBody VolunteerInfoApiReq req) throws BusinessException;
}
