/*
 * Serves the grade director dashboard by reading precomputed rows through three DAOs and copying
 * their fields into response builders; no scores are calculated here. Each public method wraps its
 * work in an anonymous BizTemplate, puts its queries in process, leaves checkParams empty and
 * returns whatever execute yields. A query that finds nothing gives an empty list rather than
 * null, so process always sets non-null lists. The weak report is the only method that combines
 * several reads, issuing three independent queries whose results are returned side by side.
 */
package com.syrirel.teach.service.gradeDirector.impl;

import com.syrirel.teach.commons.util.BizTemplate;
import com.syrirel.teach.feign.model.req.ReportGradeDirectorGeneralReq;
import com.syrirel.teach.feign.model.req.ReportGradeDirectorReq;
import com.syrirel.teach.feign.model.req.ReportGradeDirectorWeakReq;
import com.syrirel.teach.feign.model.res.ReportGradeDirectorGeneralResp;
import com.syrirel.teach.feign.model.res.ReportGradeDirectorResp;
import com.syrirel.teach.feign.model.res.ReportGradeDirectorWeakResp;
import com.syrirel.teach.repository.dao.AdsCyfxBjClassSubjectInfoDaoImpl;
import com.syrirel.teach.repository.dao.AdsCyfxNjSubjectInfoDaoImpl;
import com.syrirel.teach.repository.dao.AdsReportSchoolDaoImpl;
import com.syrirel.teach.repository.model.auto.AdsCyfxBjClassSubjectInfo;
import com.syrirel.teach.repository.model.auto.AdsCyfxNjSubjectInfo;
import com.syrirel.teach.repository.model.auto.AdsReportSchool;
import com.syrirel.teach.service.gradeDirector.GradeDirectorReportService;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class GradeDirectorReportServiceImpl implements GradeDirectorReportService {

    private static final Logger log = LoggerFactory.getLogger(GradeDirectorReportServiceImpl.class);

    /**
     * Grade-level subject rows, read only by queryReport.
     */
    @Resource
    private AdsCyfxNjSubjectInfoDaoImpl adsCyfxNjSubjectInfoDao;

    /**
     * Class-by-subject rows; queryWeakReport makes all three of its reads through this DAO.
     */
    @Resource
    private AdsCyfxBjClassSubjectInfoDaoImpl adsCyfxBjClassSubjectInfoDao;

    /**
     * School summary rows, read only by queryGeneralReport.
     */
    @Resource
    private AdsReportSchoolDaoImpl adsReportSchoolDao;

    @Override
    public ReportGradeDirectorResp queryReport(ReportGradeDirectorReq reportGradeDirectorReq) {
        // The anonymous subclass can read the request because the parameter is effectively final;
        // execute is called at once and its result is returned unchanged.
        return new BizTemplate<ReportGradeDirectorResp>() {

            // No checks are made, so request fields, nulls included, reach the DAO as given.
            protected void checkParams() {
            }

            @Override
            protected ReportGradeDirectorResp process() {
                // Starts empty so the response holds an empty list, not null, when no rows match.
                List<ReportGradeDirectorResp.GradeAverageScoreVo> averageScoreList = new ArrayList<>();
                // Filters by exam, school, class type and threeOneTwoSubjectCode from the request;
                // the fourth argument is passed as null.
                List<AdsCyfxNjSubjectInfo> adsCyfxNjSubjectInfos = adsCyfxNjSubjectInfoDao.queryByExamCodeSchoolCodeClassTypeSubjectCode(reportGradeDirectorReq.getExamCode(),
                        reportGradeDirectorReq.getSchoolCode(), reportGradeDirectorReq.getClassType(), null, reportGradeDirectorReq.getThreeOneTwoSubjectCode());
                // Spring's CollectionUtils.isEmpty treats null and empty alike, so a null DAO
                // result also keeps the empty list.
                if (!CollectionUtils.isEmpty(adsCyfxNjSubjectInfos)) {
                    // One entry per row in DAO order, taking the row's average score and its group
                    // subject code and name; three rows give three entries.
                    averageScoreList = adsCyfxNjSubjectInfos.stream()
                            .map(adsCyfxNjSubjectInfo -> ReportGradeDirectorResp.GradeAverageScoreVo.builder()
                                    .avgScore(adsCyfxNjSubjectInfo.getScoreAvg())
                                    .subjectCode(adsCyfxNjSubjectInfo.getGroupSubjectCode())
                                    .subjectName(adsCyfxNjSubjectInfo.getGroupSubjectName()).build())
                            .collect(Collectors.toList());
                }
                // Only the average list is set on the response.
                return ReportGradeDirectorResp.builder()
                        .averageScoreList(averageScoreList).build();
            }
        }.execute();
    }

    @Override
    public ReportGradeDirectorGeneralResp queryGeneralReport(ReportGradeDirectorGeneralReq reportGradeDirectorGeneralReq) {
        return new BizTemplate<ReportGradeDirectorGeneralResp>() {

            protected void checkParams() {
            }

            @Override
            protected ReportGradeDirectorGeneralResp process() {
                // Empty default, replaced only when rows are found.
                List<ReportGradeDirectorGeneralResp.ReportSchoolVo> reportSchoolVoList = new ArrayList<>();
                // Arguments are positional: exam id, league code, school code, subject code, type
                // and wlType, in that order, so swapping two getters would silently swap filters.
                List<AdsReportSchool> adsReportSchools = adsReportSchoolDao.queryByExamIdSchoolCodeSubjectCodeWlType(reportGradeDirectorGeneralReq.getExamId(),
                        reportGradeDirectorGeneralReq.getLeagueCode(), reportGradeDirectorGeneralReq.getSchoolCode(), reportGradeDirectorGeneralReq.getSubjectCode(),
                        reportGradeDirectorGeneralReq.getType(), reportGradeDirectorGeneralReq.getWlType());
                // A null or empty result leaves the empty list in place.
                if (!CollectionUtils.isEmpty(adsReportSchools)) {
                    // Copies nine statistics per row one to one, with no rounding or conversion,
                    // keeping DAO order.
                    reportSchoolVoList = adsReportSchools.stream()
                            .map(adsReportSchool -> ReportGradeDirectorGeneralResp.ReportSchoolVo.builder()
                                    .subjectCode(adsReportSchool.getSubjectCode())
                                    .subjectName(adsReportSchool.getSubjectName())
                                    .avgScore(adsReportSchool.getAvgScore())
                                    .middleScore(adsReportSchool.getMiddleScore())
                                    .modeScore(adsReportSchool.getModeScore())
                                    .miniScore(adsReportSchool.getMiniScore())
                                    .maxScore(adsReportSchool.getMaxScore())
                                    .examineeCount(adsReportSchool.getExamineeCount())
                                    .standardDeviation(adsReportSchool.getStandardDeviation())
                                    .build())
                            .collect(Collectors.toList());
                }
                return ReportGradeDirectorGeneralResp.builder()
                        .reportSchoolList(reportSchoolVoList).build();
            }
        }.execute();
    }

    @Override
    public ReportGradeDirectorWeakResp queryWeakReport(ReportGradeDirectorWeakReq req) {
        return new BizTemplate<ReportGradeDirectorWeakResp>() {

            protected void checkParams() {
            }

            @Override
            protected ReportGradeDirectorWeakResp process() {
                // The three lists below come from separate reads and are not joined, so a class or
                // subject in the score list need not appear in the class or subject list, nor the
                // reverse.
                List<ReportGradeDirectorWeakResp.SubjectClazzScoreVo> subjectClazzScoreList = new ArrayList<>();
                // The narrowest of the three reads: only it gets the class codes, class mode and
                // subject code, besides exam, school, class type and threeOneTwoSubjectCode.
                List<AdsCyfxBjClassSubjectInfo> adsCyfxBjClassSubjectInfos = adsCyfxBjClassSubjectInfoDao.queryByExamCodeSchoolCodeClassCodesSubjectCode(req.getExamCode(),req.getSchoolCode(),req.getClassCodes(),req.getClassType(),req.getClassMode(),req.getSubjectCode(), req.getThreeOneTwoSubjectCode());
                // Null or empty leaves the score list empty.
                if (!CollectionUtils.isEmpty(adsCyfxBjClassSubjectInfos)) {
                    // Each row becomes one class-subject pair with three averages: the class's,
                    // the school's, and the value from getAvgScoreJoin, which is stored as
                    // unionAvgScore.
                    subjectClazzScoreList = adsCyfxBjClassSubjectInfos.stream()
                            .map(adsCyfxBjClassSubjectInfo -> ReportGradeDirectorWeakResp.SubjectClazzScoreVo.builder()
                                    .classCode(adsCyfxBjClassSubjectInfo.getClassCode())
                                    .className(adsCyfxBjClassSubjectInfo.getClassName())
                                    .subjectCode(adsCyfxBjClassSubjectInfo.getSubjectCode())
                                    .subjectName(adsCyfxBjClassSubjectInfo.getSubjectName())
                                    .clazzAvgScore(adsCyfxBjClassSubjectInfo.getAvgScoreClass())
                                    .schoolAvgScore(adsCyfxBjClassSubjectInfo.getAvgScoreSchool())
                                    .unionAvgScore(adsCyfxBjClassSubjectInfo.getAvgScoreJoin())
                                    .build())
                            .collect(Collectors.toList());
                }
                List<ReportGradeDirectorWeakResp.ClazzVo> clazzVoList = new ArrayList<>();
                // Gets class mode but not the class codes or subject code, so the list is not
                // narrowed to the requested classes.
                List<AdsCyfxBjClassSubjectInfo> classList = adsCyfxBjClassSubjectInfoDao.queryClassByExamCodeSchoolCodeClassType(req.getExamCode(),req.getSchoolCode(),req.getClassType(),req.getClassMode(), req.getThreeOneTwoSubjectCode());
                if (!CollectionUtils.isEmpty(classList)) {
                    // Each row gives its class code, name, type and mode; any repeated rows from
                    // the DAO are kept as repeats.
                    clazzVoList = classList.stream()
                            .map(adsCyfxBjClassSubjectInfo -> ReportGradeDirectorWeakResp.ClazzVo.builder()
                                    .classCode(adsCyfxBjClassSubjectInfo.getClassCode())
                                    .className(adsCyfxBjClassSubjectInfo.getClassName())
                                    .classType(adsCyfxBjClassSubjectInfo.getClassType())
                                    .classMode(adsCyfxBjClassSubjectInfo.getClassMode())
                                    .build())
                            .collect(Collectors.toList());
                }
                List<ReportGradeDirectorWeakResp.SubjectVo> subjectVoList = new ArrayList<>();
                // Drops class mode as well as the class codes and subject code.
                List<AdsCyfxBjClassSubjectInfo> subjectList = adsCyfxBjClassSubjectInfoDao.querySubjectByExamCodeSchoolCodeClassType(req.getExamCode(),req.getSchoolCode(),req.getClassType(), req.getThreeOneTwoSubjectCode());
                if (!CollectionUtils.isEmpty(subjectList)) {
                    // Only code and name are copied from each row.
                    subjectVoList = subjectList.stream()
                            .map(adsCyfxBjClassSubjectInfo -> ReportGradeDirectorWeakResp.SubjectVo.builder()
                                    .subjectCode(adsCyfxBjClassSubjectInfo.getSubjectCode())
                                    .subjectName(adsCyfxBjClassSubjectInfo.getSubjectName())
                                    .build())
                            .collect(Collectors.toList());
                }
                // All three lists are set and none is null, even when every query found nothing.
                return ReportGradeDirectorWeakResp.builder()
                        .subjectClazzScoreList(subjectClazzScoreList)
                        .clazzList(clazzVoList)
                        .subjectList(subjectVoList)
                        .build();
            }
        }.execute();
    }
}
