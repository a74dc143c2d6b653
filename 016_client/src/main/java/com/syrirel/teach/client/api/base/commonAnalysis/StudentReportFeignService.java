/*
 * Client for student reports on data-show-center under /exam/student. Both calls take the same
 * request type and return the same response type, and they differ only in the endpoint they hit.
 */
package com.syrirel.teach.client.api.base.commonAnalysis;

import com.syrirel.teach.client.model.req.ReportStudentApiReq;
import com.syrirel.teach.client.model.res.ReportStudentApiResp;
import com.syrirel.teach.client.util.Result;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 学生分析接口
 */
@FeignClient(value = "data-show-center", contextId = "showCenterStudentReportApi", path = "/exam/student")
public interface StudentReportFeignService {

    /**
     * Fetches the general student report; queryReportStudentByTotalScore below fetches the
     * total-score variant using the same request.
     */
    @PostMapping("/report")
    Result<ReportStudentApiResp> queryReport(@RequestBody ReportStudentApiReq reportStudentApiReq);

    /**
     * 总分
     * @param reportStudentApiReq
     * @return
     */
    @PostMapping("/queryReportStudentByTotalScore")
    Result<ReportStudentApiResp> queryReportStudentByTotalScore(@RequestBody ReportStudentApiReq reportStudentApiReq);
}
