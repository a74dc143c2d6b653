/*
 * Offers a single POST that sends a teacher quality analysis request to data-show-center and
 * returns the report inside Result.
 */
package com.syrirel.teach.client.api.base.commonAnalysis;

import com.syrirel.teach.client.model.req.ReportTeacherQualityAnalysisApiReq;
import com.syrirel.teach.client.model.res.ReportTeacherQualityAnalysisApiResp;
import com.syrirel.teach.client.util.Result;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 老师质量分析接口
 */
@FeignClient(value = "data-show-center", contextId = "showCenterTeacherQualityAnalysisApi", path = "/exam/teacher/quality/analysis")
public interface TeacherQualityAnalysisFeignService {

    /**
     * Resolves to /exam/teacher/quality/analysis/report and, unlike the app clients, declares no
     * checked exception.
     */
    @PostMapping("/report")
    Result<ReportTeacherQualityAnalysisApiResp> queryReport(@RequestBody ReportTeacherQualityAnalysisApiReq reportTeacherQualityAnalysisApiReq);
}
