/*
 * Declares the class-level report queries: a single class analysis, a student grade book, class
 * analysis and class average analysis across several exam ids, a student's total-score trend over
 * past exams, and a region, school and class analysis within one exam. Each method takes one
 * request object and returns one response object, and none declares a checked exception.
 */
package com.syrirel.teach.service.clazz;

import com.syrirel.teach.feign.model.req.AnalyzeAverageClazzReq;
import com.syrirel.teach.feign.model.req.AnalyzeReportClazzReq;
import com.syrirel.teach.feign.model.req.ReportClazzReq;
import com.syrirel.teach.feign.model.req.ReportClazzV2Req;
import com.syrirel.teach.feign.model.req.StudentGradeReq;
import com.syrirel.teach.feign.model.req.StudentScoreTrendReq;
import com.syrirel.teach.feign.model.res.AnalyzeAverageClazzResp;
import com.syrirel.teach.feign.model.res.AnalyzeReportClazzResp;
import com.syrirel.teach.feign.model.res.ReportClazzResp;
import com.syrirel.teach.feign.model.res.ReportClazzV2Resp;
import com.syrirel.teach.feign.model.res.StudentGradeResp;
import com.syrirel.teach.feign.model.res.StudentScoreTrendResp;

public interface ReportClazzService {

    /**
     * 查询班级分析
     *
     * @param req
     *
     * @return
     */
    ReportClazzResp queryReportClazz(ReportClazzReq req);

    /**
     * Maps one StudentGradeReq to one StudentGradeResp holding the grade book, following the same
     * one-request, one-response shape as the other methods.
     */
    StudentGradeResp queryStudentGradeBook(StudentGradeReq req);

    /**
     * 考试班级分析
     *
     * @param req 多考试ID
     *
     * @return 班级分析结果
     */
    AnalyzeReportClazzResp analyzeReportClazzListByExamIds(AnalyzeReportClazzReq req);

    /**
     * 考试班级平均分分析
     *
     * @param req 多考试ID
     *
     * @return 班级平均分分析
     */
    AnalyzeAverageClazzResp averageScoreAnalysis(AnalyzeAverageClazzReq req);

    /**
     * 班级学生历次考试总成绩折线图
     * @param req 学生考试ID集合
     * @return
     */
    StudentScoreTrendResp studentScoreTrends(StudentScoreTrendReq req);

    /**
     * 同一次考试区域学校班级分析
     * @param req 学生考试ID集合
     * @return
     */
    ReportClazzV2Resp queryReportClazzV2(ReportClazzV2Req req);
}
