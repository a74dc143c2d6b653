/*
 * Serves student report queries under /exam/student through StudentReportFeignService. Both
 * methods take a ReportStudentApiReq and convert it with adaptReportStudentReq. They then call
 * StudentReportService and convert the result with adaptReportStudentResp before Result.ok wraps
 * it. StudentFeignController shares this prefix, so method paths across the two classes must stay
 * distinct.
 */
package com.syrirel.teach.service.feign;

import com.syrirel.teach.adapter.FeignAdapter;
import com.syrirel.teach.client.api.base.commonAnalysis.StudentReportFeignService;
import com.syrirel.teach.client.model.req.ReportStudentApiReq;
import com.syrirel.teach.client.model.res.ReportStudentApiResp;
import com.syrirel.teach.client.util.Result;
import com.syrirel.teach.service.student.StudentReportService;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Slf4j
@RestController
@RequestMapping("/exam/student")
public class StudentReportFeignController implements StudentReportFeignService {

    @Resource
    private StudentReportService studentReportService;

    @Override
    public Result<ReportStudentApiResp> queryReport(ReportStudentApiReq req) {
        return Result.ok(FeignAdapter.adaptReportStudentResp(studentReportService.queryReport(FeignAdapter.adaptReportStudentReq(req))));
    }

    /**
     * Differs from queryReport only in the service method called; both methods share the request
     * and response adapters.
     */
    @Override
    public Result<ReportStudentApiResp> queryReportStudentByTotalScore(ReportStudentApiReq req) {
        return Result.ok(FeignAdapter.adaptReportStudentResp(studentReportService.queryReportStudentByTotalScore(FeignAdapter.adaptReportStudentReq(req))));
    }
}
