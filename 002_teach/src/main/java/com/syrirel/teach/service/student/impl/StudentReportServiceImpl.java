/*
 * Serves student exam report rows from the AdsReportStudent DAO through two lookups, each run as
 * an anonymous BizTemplate whose checkParams hook is empty and whose process hook does the work.
 * queryReport filters by exam, school, subject, score line, type, class type and student codes,
 * then maps every row field by field with a builder; queryReportStudentByTotalScore filters by
 * exam, a start and end score, type and class type, then copies rows by property. Both wrap the
 * resulting list in a ReportStudentResp, and the only state they share is the injected DAO.
 */
package com.syrirel.teach.service.student.impl;

import cn.hutool.extra.cglib.CglibUtil;

import com.syrirel.teach.commons.util.BizTemplate;
import com.syrirel.teach.feign.model.req.ReportStudentReq;
import com.syrirel.teach.feign.model.res.ReportStudentResp;
import com.syrirel.teach.repository.dao.AdsReportStudentDaoImpl;
import com.syrirel.teach.repository.model.auto.AdsReportStudent;
import com.syrirel.teach.service.student.StudentReportService;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class StudentReportServiceImpl implements StudentReportService {
    private static final Logger log = LoggerFactory.getLogger(StudentReportServiceImpl.class);


    @Resource
    private AdsReportStudentDaoImpl adsReportStudentDao;

    @Override
    public ReportStudentResp queryReport(ReportStudentReq adaptReportStudentReq) {

        return new BizTemplate<ReportStudentResp>() {
            @Override
            protected void checkParams() {

            }

            @Override
            protected ReportStudentResp process() {
                // Starts as an empty list so that when the DAO returns null or no rows, the
                // response still carries an empty list rather than null.
                List<ReportStudentResp.ReportStudentVo> reportStudentVoList = new ArrayList<>();
                // Arguments are positional: exam id, school code, subject code, score line, type,
                // class type, then the student code list, so reordering the request getters here
                // would silently swap filters.
                List<AdsReportStudent> adsExamStudentInfos = adsReportStudentDao.queryByExamIdSchoolCodeSubjectCodeType(adaptReportStudentReq.getExamId(), adaptReportStudentReq.getSchoolCode(), adaptReportStudentReq.getSubjectCode(), adaptReportStudentReq.getScoreLine(),
                        adaptReportStudentReq.getType(), adaptReportStudentReq.getClassType(), adaptReportStudentReq.getStudentCodeList());
                if (!CollectionUtils.isEmpty(adsExamStudentInfos)) {
                    // Copies each row into a ReportStudentVo one field at a time and keeps the DAO
                    // order; a field added to both classes must also be added here or it stays
                    // unset.
                    reportStudentVoList = adsExamStudentInfos.stream().map(adsReportStudent ->
                            ReportStudentResp.ReportStudentVo.builder()
                                    .examId(adsReportStudent.getExamId())
                                    .leagueCode(adsReportStudent.getLeagueCode())
                                    .leagueName(adsReportStudent.getLeagueName())
                                    .schoolCode(adsReportStudent.getSchoolCode())
                                    .schoolName(adsReportStudent.getSchoolName())
                                    .gradeCode(adsReportStudent.getGradeCode())
                                    .gradeName(adsReportStudent.getGradeName())
                                    .classCode(adsReportStudent.getClassCode())
                                    .className(adsReportStudent.getClassName())
                                    .classSequence(adsReportStudent.getClassSequence())
                                    .studentCode(adsReportStudent.getStudentCode())
                                    .studentName(adsReportStudent.getStudentName())
                                    .examRegistrationNo(adsReportStudent.getExamRegistrationNo())
                                    .subjectCode(adsReportStudent.getSubjectCode())
                                    .subjectName(adsReportStudent.getSubjectName())
                                    .classRank(adsReportStudent.getClassRank())
                                    .schoolRank(adsReportStudent.getSchoolRank())
                                    .leagueRank(adsReportStudent.getLeagueRank())
                                    .standardScore(adsReportStudent.getStandardScore())
                                    .score(adsReportStudent.getScore())
                                    .subjectiveScore(adsReportStudent.getSubjectiveScore())
                                    .type(adsReportStudent.getType())
                                    .classType(adsReportStudent.getClassType())
                                    .build()
                    ).collect(Collectors.toList());
                }
                return ReportStudentResp.builder().reportStudentList(reportStudentVoList).build();

            }
        }.execute();
    }

    @Override
    public ReportStudentResp queryReportStudentByTotalScore(ReportStudentReq req) {
        return new BizTemplate<ReportStudentResp>() {
            @Override
            protected void checkParams() {

            }

            @Override
            protected ReportStudentResp process() {
                // Only exam id, the start and end score, type and class type filter this query;
                // school, subject and student codes on the request are not passed.
                List<AdsReportStudent> adsReportStudentList = adsReportStudentDao.selectListByTotalScore(req.getExamId(), req.getStartScore(), req.getEndScore(), req.getType(), req.getClassType());
                // CglibUtil.copyList builds a new ReportStudentVo per row and copies properties
                // matched by name and type, so unlike queryReport a renamed or retyped field on
                // either side is left unset without error.
                return ReportStudentResp.builder().reportStudentList(CglibUtil.copyList(adsReportStudentList, ReportStudentResp.ReportStudentVo::new)).build();
            }
        }.execute();
    }
}
