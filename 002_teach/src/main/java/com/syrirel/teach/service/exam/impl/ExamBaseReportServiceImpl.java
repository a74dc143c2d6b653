/*
 * Looks up the stored target-info row for one exam code and copies its exam, organisation, term,
 * grade and count fields into a report response. The work runs inside an anonymous BizTemplate,
 * whose process step does the DAO read and the mapping; when no row matches, process yields null.
 */
package com.syrirel.teach.service.exam.impl;

import com.syrirel.teach.commons.util.BizTemplate;
import com.syrirel.teach.feign.model.req.ReportExamBaseReq;
import com.syrirel.teach.feign.model.res.ReportExamBaseResp;
import com.syrirel.teach.repository.dao.AdsCyfxSyTargetInfoDaoImpl;
import com.syrirel.teach.repository.model.auto.AdsCyfxSyTargetInfo;
import com.syrirel.teach.service.exam.ExamBaseReportService;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class ExamBaseReportServiceImpl implements ExamBaseReportService {
    private static final Logger log = LoggerFactory.getLogger(ExamBaseReportServiceImpl.class);

    /**
     * Data access for the target-info rows; whether its queryByExamId result is null decides
     * whether a response is built.
     */
    @Resource
    private AdsCyfxSyTargetInfoDaoImpl adsCyfxSyTargetInfoDao;
    @Override
    public ReportExamBaseResp queryReportBase(ReportExamBaseReq adaptReportExamBaseReq) {
        return new BizTemplate<ReportExamBaseResp>() {

            // This hook is empty, so no request validation happens here before the lookup.
            protected void checkParams() {

            }

            @Override
            protected ReportExamBaseResp process() {
                // The request's exam code is the only key passed to queryByExamId.
                AdsCyfxSyTargetInfo adsCyfxSyTargetInfo = adsCyfxSyTargetInfoDao.queryByExamId(adaptReportExamBaseReq.getExamCode());
                if(adsCyfxSyTargetInfo != null){
                    return ReportExamBaseResp.builder().examCode(adsCyfxSyTargetInfo.getExamCode())
                            .examName(adsCyfxSyTargetInfo.getExamName()).examMode(adsCyfxSyTargetInfo.getExamMode())
                            .orgCode(adsCyfxSyTargetInfo.getOrgCode()).termCode(adsCyfxSyTargetInfo.getTermCode())
                            .termName(adsCyfxSyTargetInfo.getTermName()).gradeCode(adsCyfxSyTargetInfo.getGradeCode())
                            .schoolNum(adsCyfxSyTargetInfo.getSchoolNum()).classNum(adsCyfxSyTargetInfo.getClassNum())
                            .studentNum(adsCyfxSyTargetInfo.getStudentNum()).subjectNum(adsCyfxSyTargetInfo.getSubjectNum()).build();
                }
                // A missing row gives null, not an empty response, so callers must handle null.
                return null;
            }
        }.execute();
    }
}
