/*
 * Exposes the exam base report lookup to API clients. It converts the request with FeignAdapter,
 * calls ExamBaseReportService, and wraps the converted answer in Result.ok.
 */
package com.syrirel.teach.service.feign;

import com.syrirel.teach.adapter.FeignAdapter;
import com.syrirel.teach.client.api.base.commonAnalysis.ExamBaseReportFeignService;
import com.syrirel.teach.client.model.req.ReportExamBaseApiReq;
import com.syrirel.teach.client.model.res.ReportExamBaseApiResp;
import com.syrirel.teach.client.util.Result;
import com.syrirel.teach.service.exam.ExamBaseReportService;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/exam/base/")
public class ExamBaseReportFeignController implements ExamBaseReportFeignService {

    private static final Logger log = LoggerFactory.getLogger(ExamBaseReportFeignController.class);

    @Resource
    private ExamBaseReportService examBaseService;

    @Override
    public Result<ReportExamBaseApiResp> queryReportBase(ReportExamBaseApiReq reportExamBaseApiReq) {
           // The service may yield null for an exam code with no stored row, and that value goes
           // to the response adapter unchanged.
           return Result.ok(FeignAdapter.adaptReportExamBase(examBaseService.queryReportBase(FeignAdapter.adaptReportExamBaseReq(reportExamBaseApiReq))));
    }
}
