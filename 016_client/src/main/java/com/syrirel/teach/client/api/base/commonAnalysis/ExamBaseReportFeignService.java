/*
 * Provides one call that posts a base report request to /exam/base/report on data-show-center.
 */
package com.syrirel.teach.client.api.base.commonAnalysis;

import com.syrirel.teach.client.model.req.ReportExamBaseApiReq;
import com.syrirel.teach.client.model.res.ReportExamBaseApiResp;
import com.syrirel.teach.client.util.Result;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 联考基础分析
 *
 */
@FeignClient(value = "data-show-center", contextId = "showCenterExamBaseApi", path = "/exam/base")
public interface ExamBaseReportFeignService {

    /**
     * This client shares the /exam/base prefix with ExamBaseFeignService, and its distinct
     * contextId keeps the two client beans separate.
     */
    @PostMapping("/report")
    Result<ReportExamBaseApiResp> queryReportBase(@RequestBody ReportExamBaseApiReq reportExamBaseApiReq);

}
