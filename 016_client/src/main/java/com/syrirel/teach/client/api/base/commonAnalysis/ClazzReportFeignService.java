/*
 * Defines the class-level analysis client for data-show-center under /exam/clazz. It covers the
 * single-subject joint-exam class report, the student grade book, class reports across several
 * exams, average-score analysis, student score trends and the V2 class report. Every method is a
 * single POST whose request object becomes the body and whose reply arrives inside Result. Only
 * the V2 call omits the BusinessException declaration, so its callers are not forced to handle
 * that checked exception.
 */
package com.syrirel.teach.client.api.base.commonAnalysis;

import com.syrirel.teach.commons.exception.BusinessException;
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

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 班级维度分析Feign
 *
 */
@FeignClient(value = "data-show-center", contextId = "showCenterClazzApi", path = "/exam/clazz")
public interface ClazzReportFeignService {

    /**
     * 班级联考单科分析查询
     *
     * @param examClazzApiReq
     * @return
     * @throws BusinessException
     */
    @PostMapping("/reportClazz")
    Result<ReportClazzApiResp> queryReportClazz(@RequestBody ReportClazzApiReq examClazzApiReq) throws BusinessException;


    /**
     * Posts a StudentGradeApiReq to /exam/clazz/studentGradeBook and returns the grade book data
     * inside Result.
     */
    @PostMapping("/studentGradeBook")
    Result<StudentGradeApiResp> queryStudentGradeBook(@RequestBody StudentGradeApiReq req) throws BusinessException;


    /**
     * The Java method name begins with analyze, but the endpoint it calls is
     * queryReportClazzListByExamIds, so match it by URL when tracing the call.
     */
    @PostMapping("/queryReportClazzListByExamIds")
    Result<AnalyzeReportClazzApiResp> analyzeReportClazzListByExamIds(@RequestBody AnalyzeReportClazzApiReq req) throws BusinessException;

    /**
     * Maps to /exam/clazz/averageScoreAnalysis and returns the average-score results inside
     * Result.
     */
    @PostMapping("/averageScoreAnalysis")
    Result<AnalyzeAverageClazzApiResp> averageScoreAnalysis(@RequestBody AnalyzeAverageClazzApiReq req) throws BusinessException;


    /**
     * Maps to /exam/clazz/studentScoreTrends and returns the trend data inside Result.
     */
    @PostMapping("/studentScoreTrends")
    Result<StudentScoreTrendApiResp> studentScoreTrends(@RequestBody StudentScoreTrendApiReq req) throws BusinessException;

    /**
     * 班级分析V2
     *
     * @param reportClazzV2ApiReq
     * @return
     */
    @PostMapping("/reportV2")
    Result<ReportClazzV2ApiResp> queryReportClazzV2(@RequestBody ReportClazzV2ApiReq reportClazzV2ApiReq);

}
