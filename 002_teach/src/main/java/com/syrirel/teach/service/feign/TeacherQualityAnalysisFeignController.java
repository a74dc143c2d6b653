/*
 * Serves teacher quality analysis reports under /exam/teacher/quality/analysis through
 * TeacherQualityAnalysisFeignService. It converts the API request with a FeignAdapter method,
 * calls TeacherQualityAnalysisService, and converts the report back before wrapping it with
 * Result.ok.
 */
package com.syrirel.teach.service.feign;

import com.syrirel.teach.adapter.FeignAdapter;
import com.syrirel.teach.client.api.base.commonAnalysis.TeacherQualityAnalysisFeignService;
import com.syrirel.teach.client.model.req.ReportTeacherQualityAnalysisApiReq;
import com.syrirel.teach.client.model.res.ReportTeacherQualityAnalysisApiResp;
import com.syrirel.teach.client.util.Result;
import com.syrirel.teach.service.teacherQuality.TeacherQualityAnalysisService;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Slf4j
@RestController
@RequestMapping("/exam/teacher/quality/analysis")
public class TeacherQualityAnalysisFeignController implements TeacherQualityAnalysisFeignService {

    /**
     * The class declares no constructor, so the default one runs first and this field stays null
     * until field injection sets it.
     */
    @Resource
    private TeacherQualityAnalysisService teacherQualityAnalysisService;

    @Override
    public Result<ReportTeacherQualityAnalysisApiResp> queryReport(ReportTeacherQualityAnalysisApiReq req) {
        return Result.ok(FeignAdapter.adaptReportTeacherQualityAnalysisResp(teacherQualityAnalysisService.queryReport(FeignAdapter.adaptReportTeacherQualityAnalysisReq(req))));
    }
}
