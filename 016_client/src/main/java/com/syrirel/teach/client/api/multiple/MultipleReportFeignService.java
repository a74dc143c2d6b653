/*
 * Declares two HTTP client calls to the data-show-center service that take the same
 * MultipleReportApiReq body. One returns volunteer-filling proportions as VolunteerRateApiResp and
 * the other returns subject fluctuation as SubjectWaveApiResp, both wrapped in Result. Because the
 * request type is shared, one populated request object can be passed to either call.
 */
package com.syrirel.teach.client.api.multiple;

import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.client.model.req.MultipleReportApiReq;
import com.syrirel.teach.client.model.res.SubjectWaveApiResp;
import com.syrirel.teach.client.model.res.VolunteerRateApiResp;
import com.syrirel.teach.client.util.Result;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Calls resolve under /exam/multiple, for example /exam/multiple/subject/wave/info. The contextId
 * keeps this client distinct from the others naming data-show-center.
 */
@FeignClient(value = "data-show-center", contextId = "showCenterMultipleApi", path = "/exam/multiple")
public interface MultipleReportFeignService {

    /**
     * 志愿填报人数占比分析
     *
     * @param req req
     * @return com.syrirel.teach.client.util.Result<com.syrirel.teach.client.model.res.VolunteerRateApiResp>
     * @throws BusinessException BusinessException
     * @Param [req]
     */
    @PostMapping("/volunteer/rate")
    Result<VolunteerRateApiResp> queryVolunteerRateInfo(@RequestBody MultipleReportApiReq req) throws BusinessException;


    /**
     * 学科波动
     *
     * @param req req
     * @return com.syrirel.teach.client.util.Result<com.syrirel.teach.client.model.res.SubjectWaveApiResp>
     * @throws BusinessException BusinessException
     * @Param [req]
     */
    @PostMapping("/subject/wave/info")
    Result<SubjectWaveApiResp> querySubjectWaveInfo(@RequestBody MultipleReportApiReq req) throws BusinessException;
}
