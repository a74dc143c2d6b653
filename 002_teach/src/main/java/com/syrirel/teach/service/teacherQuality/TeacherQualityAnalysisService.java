/*
 * Contract for a teacher quality analysis report, taking one report request and returning one
 * report response.
 */
package com.syrirel.teach.service.teacherQuality;

import com.syrirel.teach.feign.model.req.ReportTeacherQualityAnalysisReq;
import com.syrirel.teach.feign.model.res.ReportTeacherQualityAnalysisResp;

public interface TeacherQualityAnalysisService {
    ReportTeacherQualityAnalysisResp queryReport(ReportTeacherQualityAnalysisReq adaptReportStudentReq);

}
