/*
 * Declares a single lookup that turns an exam base report request into its response.
 */
package com.syrirel.teach.service.exam;

import com.syrirel.teach.feign.model.req.ReportExamBaseReq;
import com.syrirel.teach.feign.model.res.ReportExamBaseResp;

public interface ExamBaseReportService {

    ReportExamBaseResp queryReportBase(ReportExamBaseReq adaptReportExamBaseReq);


}
