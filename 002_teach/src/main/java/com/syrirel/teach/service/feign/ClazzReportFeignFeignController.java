/*
 * Serves the class-level report operations of the client API by delegating each call to
 * ReportClazzService. Every method follows the same three steps: FeignAdapter turns the API
 * request into the service's request type, the service computes the result, and a matching
 * FeignAdapter method turns that result back into the API response, which Result.ok then wraps as
 * a success. No state is kept between calls apart from the injected service.
 */
package com.syrirel.teach.service.feign;

import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.adapter.FeignAdapter;
import com.syrirel.teach.client.api.base.commonAnalysis.ClazzReportFeignService;
import com.syrirel.teach.client.model.req.AnalyzeAverageClazzApiReq;
import com.syrirel.teach.client.model.req.AnalyzeReportClazzApiReq;
import com.syrirel.teach.client.model.req.ReportClazzApiReq;
import com.syrirel.teach.client.model.req.ReportClazzV2ApiReq;
import com.syrirel.teach.client.model.req.StudentGradeApiReq;
import com.syrirel.teach.client.model.req.StudentScoreTrendApiReq;
import com.syrirel.teach.client.model.res.AnalyzeAverageClazzApiResp;
import com.syrirel.teach.client.model.res.AnalyzeReportClazzApiResp;
import com.syrirel.teach.client.model.res.ReportClazzApiResp;
import com.syrirel.teach.client.model.res.ReportClazzV2ApiResp;
import com.syrirel.teach.client.model.res.StudentGradeApiResp;
import com.syrirel.teach.client.model.res.StudentScoreTrendApiResp;
import com.syrirel.teach.client.util.Result;
import com.syrirel.teach.service.clazz.ReportClazzService;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/exam/clazz/")
public class ClazzReportFeignFeignController implements ClazzReportFeignService {

    private static final Logger log = LoggerFactory.getLogger(ClazzReportFeignFeignController.class);

    /**
     * The one collaborator shared by all endpoints; field injection fills it after construction.
     */
    @Resource
    private ReportClazzService reportClazzService;
    @Override
    public Result<ReportClazzApiResp> queryReportClazz(ReportClazzApiReq req) throws BusinessException {
        // The conversions nest inside-out, so the request adapter must produce what the service
        // accepts and the response adapter must accept what the service returns; changing a
        // service signature means changing both adapters.
        return Result.ok(FeignAdapter.adaptReportClazz(reportClazzService.queryReportClazz(FeignAdapter.adaptReportClazzReq(req))));
    }

    @Override
    public Result<StudentGradeApiResp> queryStudentGradeBook(StudentGradeApiReq req) throws BusinessException {
        // Same adapt, query and adapt-back chain, applied to the student grade book.
        return Result.ok(FeignAdapter.adaptStudentGradeBook(reportClazzService.queryStudentGradeBook(FeignAdapter.adaptStudentGradeBookReq(req))));
    }

    /**
     * 按多场考试分析班级成绩
     *
     * @param req
     */
    @Override
    public Result<AnalyzeReportClazzApiResp> analyzeReportClazzListByExamIds(AnalyzeReportClazzApiReq req) throws BusinessException {
        // Exceptions from the service or from either adapter are not caught, so they leave the
        // method instead of becoming a failed Result.
        return Result.ok(FeignAdapter.adaptAnalyzeReportClazz(reportClazzService.analyzeReportClazzListByExamIds(FeignAdapter.adaptAnalyzeReportClazzReq(req))));
    }

    /**
     * 平均分分析
     *
     * @param averageClazzApiReq
     */
    @Override
    public Result<AnalyzeAverageClazzApiResp> averageScoreAnalysis(AnalyzeAverageClazzApiReq averageClazzApiReq) throws BusinessException {
        // Each endpoint has its own pair of adapter methods, so adding an endpoint needs both a
        // request and a response conversion in FeignAdapter.
        return Result.ok(FeignAdapter.adaptAverageScoreAnalysis(reportClazzService.averageScoreAnalysis(FeignAdapter.adaptAverageScoreAnalysisReq(averageClazzApiReq))));
    }

    /**
     * 学生成绩趋势分析
     *
     * @param studentScoreTrendApiReq
     */
    @Override
    public Result<StudentScoreTrendApiResp> studentScoreTrends(StudentScoreTrendApiReq studentScoreTrendApiReq) throws BusinessException {
        // A null service result is handed to the response adapter unchanged, so what the client
        // then receives depends on that adapter.
        return Result.ok(FeignAdapter.adaptStudentScoreTrends(reportClazzService.studentScoreTrends(FeignAdapter.adaptStudentScoreTrendsReq(studentScoreTrendApiReq))));
    }

    /**
     * Unlike the earlier methods, this one declares no BusinessException, so only unchecked
     * exceptions can leave it.
     */
    @Override
    public Result<ReportClazzV2ApiResp> queryReportClazzV2(ReportClazzV2ApiReq reportClazzV2ApiReq) {
        return Result.ok(FeignAdapter.adaptReportClazzV2(reportClazzService.queryReportClazzV2(FeignAdapter.adaptReportClazzV2Req(reportClazzV2ApiReq))));
    }

    @Autowired
    public ClazzReportFeignFeignController() {
    }
}
