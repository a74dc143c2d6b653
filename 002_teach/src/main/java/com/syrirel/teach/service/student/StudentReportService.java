/*
 * Contract for fetching student report rows, filtered either by exam criteria or by total-score
 * range.
 */
package com.syrirel.teach.service.student;

import com.syrirel.teach.feign.model.req.ReportStudentReq;
import com.syrirel.teach.feign.model.res.ReportStudentResp;

public interface StudentReportService {
    ReportStudentResp queryReport(ReportStudentReq req);

    ReportStudentResp queryReportStudentByTotalScore(ReportStudentReq req);
}
