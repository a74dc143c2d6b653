/*
 * Declares the three read-only queries behind the grade director dashboard: per-subject grade
 * averages, a school-level score summary per subject, and class-by-subject averages together with
 * the class and subject lists used to pick them. Each takes one request object and returns one
 * response object.
 */
package com.syrirel.teach.service.gradeDirector;

import com.syrirel.teach.feign.model.req.ReportGradeDirectorGeneralReq;
import com.syrirel.teach.feign.model.req.ReportGradeDirectorReq;
import com.syrirel.teach.feign.model.req.ReportGradeDirectorWeakReq;
import com.syrirel.teach.feign.model.res.ReportGradeDirectorGeneralResp;
import com.syrirel.teach.feign.model.res.ReportGradeDirectorResp;
import com.syrirel.teach.feign.model.res.ReportGradeDirectorWeakResp;

public interface GradeDirectorReportService {

    /**
     * 年级各学科平均分（年级主任看板）
     *
     * @param reportGradeDirectorReq
     */
    ReportGradeDirectorResp queryReport(ReportGradeDirectorReq reportGradeDirectorReq);

    /**
     * 学校学科成绩概况（年级主任看板）
     *
     * @param reportGradeDirectorGeneralReq
     */
    ReportGradeDirectorGeneralResp queryGeneralReport(ReportGradeDirectorGeneralReq reportGradeDirectorGeneralReq);

    /**
     * 班级学科均分及班级、学科列表（年级主任看板）
     *
     * @param req
     */
    ReportGradeDirectorWeakResp queryWeakReport(ReportGradeDirectorWeakReq req);
}
