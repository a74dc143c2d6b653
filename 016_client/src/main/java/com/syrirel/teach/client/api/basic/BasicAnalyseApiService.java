/*
 * Declares one HTTP client call to the data-show-center service that asks, for a
 * BasicAnalyseInfoApiReq, whether the calculations are complete. The answer comes back as a
 * Boolean inside Result.
 */
package com.syrirel.teach.client.api.basic;

import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.client.model.req.BasicAnalyseInfoApiReq;
import com.syrirel.teach.client.util.Result;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The contextId gives this client its own bean name even though it targets the same service as the
 * report clients. Callers must unwrap Result to reach the Boolean.
 */
@FeignClient(value = "data-show-center", contextId = "showCenterBasicAnalyseApi", path = "/exam/analyse/")
public interface BasicAnalyseApiService {

    /**
     * 判断所有的计算是否都完成
     *
     * @param req req
     * @return com.syrirel.teach.client.util.Result<java.lang.Boolean>
     * @throws BusinessException BusinessException
     * @Param [req]
     */
    @PostMapping("/has/complete")
    Result<Boolean> hasAnyCalculationComplete(@Valid @RequestBody BasicAnalyseInfoApiReq req) throws BusinessException;
}
