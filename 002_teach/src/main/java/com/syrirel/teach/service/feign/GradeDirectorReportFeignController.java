/*
 * Serves three grade-director reports (the main, general and weak views) by delegating to
 * GradeDirectorReportService. Each call converts its API request through its own FeignAdapter
 * method, queries the service, converts the result with the matching response adapter and wraps it
 * in Result.ok. The three methods share only the injected service.
 */
package com.syrirel.teach.service.feign;

import com.syrirel.teach.adapter.FeignAdapter;
import com.syrirel.teach.client.api.base.commonAnalysis.GradeDirectorReportFeignService;
import com.syrirel.teach.client.model.req.ReportGradeDirectorApiReq;
import com.syrirel.teach.client.model.req.ReportGradeDirectorGeneralApiReq;
import com.syrirel.teach.client.model.req.ReportGradeDirectorWeakApiReq;
import com.syrirel.teach.client.model.res.ReportGradeDirectorApiResp;
import com.syrirel.teach.client.model.res.ReportGradeDirectorGeneralApiResp;
import com.syrirel.teach.client.model.res.ReportGradeDirectorWeakApiResp;
import com.syrirel.teach.client.util.Result;
import com.syrirel.teach.service.gradeDirector.GradeDirectorReportService;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * None of these methods declares a checked exception, so any failure leaves as an unchecked
 * exception, not as a failed Result.
 */
@RestController
@RequestMapping("/exam/grade/director")
public class GradeDirectorReportFeignController implements GradeDirectorReportFeignService {

    private static final Logger log = LoggerFactory.getLogger(GradeDirectorReportFeignController.class);

    @Resource
    private GradeDirectorReportService gradeDirectorReportService;

    @Override
    public Result<ReportGradeDirectorApiResp> queryReport(ReportGradeDirectorApiReq request) {
        // The request and response adapters must match this report's types; pairing the general or
        // weak adapters here would not compile.
        return Result.ok(FeignAdapter.adaptReportGradeDirectorResp(gradeDirectorReportService.queryReport(FeignAdapter.adaptReportGradeDirectorReq(request))));
    }

    @Override
    public Result<ReportGradeDirectorGeneralApiResp> queryGeneralReport(ReportGradeDirectorGeneralApiReq request) {
        // The general report goes through the same chain, with its own adapter pair.
        return Result.ok(FeignAdapter.adaptReportGradeDirectorGeneralResp(gradeDirectorReportService.queryGeneralReport(FeignAdapter.adaptReportGradeDirectorGeneralReq(request))));
    }

    @Override
    public Result<ReportGradeDirectorWeakApiResp> queryWeakReport(ReportGradeDirectorWeakApiReq request) {
        // The weak report goes through the same chain; a null from the service reaches the
        // response adapter unchanged.
        return Result.ok(FeignAdapter.adaptReportGradeDirectorWeakResp(gradeDirectorReportService.queryWeakReport(FeignAdapter.adaptReportGradeDirectorWeakReq(request))));
    }
}
