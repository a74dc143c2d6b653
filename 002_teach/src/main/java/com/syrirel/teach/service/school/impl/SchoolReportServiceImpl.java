/*
 * Reads precomputed exam report rows through the DAOs and reshapes them into responses for school
 * statistics, student rankings and score histograms. Each public query wraps its work in an
 * anonymous BizTemplate whose process method does the lookup and whose result execute returns. The
 * three student queries differ only in how they pick rows: a ranked page, one subject's rank, or
 * one student across exams. All three pass those rows to getStudentDataInfoList, which copies them
 * and attaches each student's total. The histogram query fills a fixed grid of 10-point buckets
 * from stored counts, taking the grid's top from the exam record or from summed subject full
 * marks.
 */
package com.syrirel.teach.service.school.impl;

import cn.hutool.extra.cglib.CglibUtil;

import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.client.enums.ArtScienceTypeEnum;
import com.syrirel.teach.client.enums.ExamModeEnums;
import com.syrirel.teach.client.enums.GroupSubjectCode;
import com.syrirel.teach.client.enums.SubjectEnum;
import com.syrirel.teach.client.model.res.ReportSchoolHistogramResp;
import com.syrirel.teach.commons.util.BizTemplate;
import com.syrirel.teach.feign.model.req.GradeDistributionReq;
import com.syrirel.teach.feign.model.req.ReportSchoolHistogramReq;
import com.syrirel.teach.feign.model.req.ReportSchoolReq;
import com.syrirel.teach.feign.model.req.SchoolDataInfoReq;
import com.syrirel.teach.feign.model.req.StudentDataInfoReq;
import com.syrirel.teach.feign.model.res.GradeDistributionResp;
import com.syrirel.teach.feign.model.res.ReportSchoolResp;
import com.syrirel.teach.feign.model.res.SchoolDataInfoResp;
import com.syrirel.teach.feign.model.res.StudentDataInfoResp;
import com.syrirel.teach.repository.dao.AdsReportHistogramDaoImpl;
import com.syrirel.teach.repository.dao.AdsReportSchoolDaoImpl;
import com.syrirel.teach.repository.dao.AdsReportStudentDaoImpl;
import com.syrirel.teach.repository.dao.ExamBaseDaoImpl;
import com.syrirel.teach.repository.dao.ExamSubjectDaoImpl;
import com.syrirel.teach.repository.model.auto.AdsReportHistogram;
import com.syrirel.teach.repository.model.auto.AdsReportSchool;
import com.syrirel.teach.repository.model.auto.AdsReportStudent;
import com.syrirel.teach.repository.model.auto.ExamBase;
import com.syrirel.teach.repository.model.auto.ExamSubject;
import com.syrirel.teach.service.school.SchoolReportService;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class SchoolReportServiceImpl implements SchoolReportService {
    /**
     * Per-student report rows, read by the three student queries.
     */
    @Resource
    private AdsReportStudentDaoImpl adsReportStudentDao;

    /**
     * School-level statistic rows, read only by queryReport.
     */
    @Resource
    private AdsReportSchoolDaoImpl adsReportSchoolDao;

    /**
     * Stored histogram buckets with examinee counts, read by queryReportHistogram.
     */
    @Resource
    private AdsReportHistogramDaoImpl adsReportHistogramDao;
    /**
     * Exam records, used to find the exam mode and its total score for the histogram grid.
     */
    @Resource
    private ExamBaseDaoImpl examBaseDao;
    /**
     * Subject full marks, read only when the exam is in comprehensive arts/sciences mode.
     */
    @Resource
    private ExamSubjectDaoImpl examSubjectDao;

    /**
     * Width of each histogram bucket. It sets both the bucket count and each bucket's bounds, so
     * stored rows only match when their bounds fall on multiples of this value.
     */
    private static final BigDecimal HISTOGRAM_INTERVAL = new BigDecimal(10);

    @Override
    public GradeDistributionResp queryGradeDistribution(GradeDistributionReq req) throws BusinessException {
        return new BizTemplate<GradeDistributionResp>() {
            @Override
            protected void checkParams() {

            }

            @Override
            protected GradeDistributionResp process() {

                return null;
            }
        }.execute();
    }

    @Override
    public SchoolDataInfoResp querySchoolDataInfo(SchoolDataInfoReq req) throws BusinessException {
        return new BizTemplate<SchoolDataInfoResp>() {
            @Override
            protected void checkParams() {

            }

            @Override
            protected SchoolDataInfoResp process() {

                return null;
            }
        }.execute();
    }

    /**
     * Runs two queries. The first returns one ranked page for the requested subject, and only its
     * student codes are kept. The second fetches every subject row for those students. The
     * response therefore holds one entry per subject row, not per student, and its order is
     * whatever the second query returns.
     */
    @Override
    public StudentDataInfoResp queryAllSubjectsStudentDataInfoByRank(StudentDataInfoReq req) throws BusinessException {
        return new BizTemplate<StudentDataInfoResp>() {
            @Override
            protected void checkParams() {

            }

            @Override
            protected StudentDataInfoResp process() {
                // 查询学生排名数据(已经排好序)
                List<AdsReportStudent> adsReportStudentList = adsReportStudentDao.selectListOrderByScoreLimit(req.getExamId(), req.getSchoolCode(), req.getSubjectCode(), req.getSkip(), req.getPageCount(), req.getType(), req.getClassType());
                // 从上面拿到studentCode
                List<String> studentCodeList = adsReportStudentList.stream().map(AdsReportStudent::getStudentCode).collect(Collectors.toList());
                // 查询所有学科的学生排名数据，包括总分
                List<AdsReportStudent> adsReportStudentList1 = adsReportStudentDao.selectListByStudentCodes(req.getExamId(), req.getSchoolCode(), req.getClassType(), studentCodeList);
                return StudentDataInfoResp.builder().studentDataInfoList(getStudentDataInfoList(adsReportStudentList1)).build();
            }
        }.execute();
    }

    /**
     * Copies each row into a StudentDataInfo by matching properties, then builds a map keyed by
     * exam id and student code and fills every copy's totalScore from it. Rows of the same student
     * and exam thus all share one total.
     */
    private List<StudentDataInfoResp.StudentDataInfo> getStudentDataInfoList(List<AdsReportStudent> adsReportStudentList) {
        List<StudentDataInfoResp.StudentDataInfo> result = CglibUtil.copyList(adsReportStudentList, StudentDataInfoResp.StudentDataInfo::new);
        // The total of a student in an exam is the score of the student's total row; a list without
        // one (a single subject) gives the row's own score. Collectors.toMap throws
        // NullPointerException when a score is null.
        Map<String, BigDecimal> map = adsReportStudentList.stream().sorted(Comparator.comparing(row -> GroupSubjectCode.TOTAL_SCORE.getGroupCode().equals(row.getSubjectCode())))
                .collect(Collectors.toMap(row -> row.getExamId() + "/" + row.getStudentCode(), AdsReportStudent::getScore, (subject, total) -> total));
        // Worked case: student S in exam 7 has a maths row of 120 and a total row of 600. The
        // boolean sort puts false (subjects) before true (total), and the merge keeps the later
        // value. Key "7/S" maps to 600, so both copies get totalScore 600.
        result.stream().forEach(entity -> entity.setTotalScore(map.get(entity.getExamId() + "/" + entity.getStudentCode())));
        return result;
    }

    /**
     * Fetches one subject's rows filtered by school rank. Unless that query also returns total
     * rows, each student's totalScore becomes the subject score itself.
     */
    @Override
    public StudentDataInfoResp querySingleSubjectStudentDataInfoByRank(StudentDataInfoReq req) throws BusinessException {
        return new BizTemplate<StudentDataInfoResp>() {
            @Override
            protected void checkParams() {

            }

            @Override
            protected StudentDataInfoResp process() {
                // 查询单个学科的所有的学生的排名数据
                List<AdsReportStudent> adsReportStudentList = adsReportStudentDao.selectListBySchoolRank(req.getExamId(), req.getSchoolCode(), req.getSubjectCode(), req.getSchoolRank(), req.getType(), req.getClassType());
                return StudentDataInfoResp.builder().studentDataInfoList(getStudentDataInfoList(adsReportStudentList)).build();
            }
        }.execute();
    }

    /**
     * Fetches one student's rows across several exams. The key includes the exam id, so totals
     * stay apart: exam 7 with 600 and exam 8 with 580 each keep their own value.
     */
    @Override
    public StudentDataInfoResp queryAllSubjectsStudentDataInfoByStudentCode(StudentDataInfoReq req) throws BusinessException {
        return new BizTemplate<StudentDataInfoResp>() {
            @Override
            protected void checkParams() {

            }

            @Override
            protected StudentDataInfoResp process() {
                // 查询所有考试的排名数据
                List<AdsReportStudent> adsReportStudentList = adsReportStudentDao.selectListByStudentCode(req.getExamIdList(), req.getStudentCode(), req.getType(), req.getClassType());
                return StudentDataInfoResp.builder().studentDataInfoList(getStudentDataInfoList(adsReportStudentList)).build();
            }
        }.execute();
    }

    @Override
    public ReportSchoolResp queryReport(ReportSchoolReq reportSchoolReq) {

        return new BizTemplate<ReportSchoolResp>() {
            @Override
            protected void checkParams() {
            }
            @Override
            protected ReportSchoolResp process() {
                List<ReportSchoolResp.ReportSchoolVo> reportSchoolVoList = new ArrayList<>();

                List<AdsReportSchool> adsReportSchools = adsReportSchoolDao.queryByExamIdSchoolCodeSubjectCodeWlType(reportSchoolReq.getExamId(),reportSchoolReq.getLeagueCode(),reportSchoolReq.getSchoolCode(), reportSchoolReq.getSubjectCode(), reportSchoolReq.getType(), reportSchoolReq.getWlType());
                // CollectionUtils.isEmpty is true for null as well as an empty list, so either DAO
                // result yields a response with an empty list.
                if (!CollectionUtils.isEmpty(adsReportSchools)) {
                    // Fields are copied one by one, so any new column on the row needs its own
                    // builder line here to reach the response.
                    reportSchoolVoList = adsReportSchools.stream().map(adsReportSchool -> ReportSchoolResp.ReportSchoolVo.builder()
                            .examId(adsReportSchool.getExamId())
                            .examName(adsReportSchool.getExamName())
                            .leagueCode(adsReportSchool.getLeagueCode())
                            .leagueName(adsReportSchool.getLeagueName())
                            .schoolCode(adsReportSchool.getSchoolCode())
                            .schoolName(adsReportSchool.getSchoolName())
                            .subjectCode(adsReportSchool.getSubjectCode())
                            .subjectName(adsReportSchool.getSubjectName())
                            .type(adsReportSchool.getType())
                            .avgScore(adsReportSchool.getAvgScore())
                            .middleScore(adsReportSchool.getMiddleScore())
                            .modeScore(adsReportSchool.getModeScore())
                            .miniScore(adsReportSchool.getMiniScore())
                            .maxScore(adsReportSchool.getMaxScore())
                            .examineeCount(adsReportSchool.getExamineeCount())
                            .standardDeviation(adsReportSchool.getStandardDeviation())
                            .wlType(adsReportSchool.getWlType())
                            .build())
                            .collect(Collectors.toList());
                }
                return ReportSchoolResp.builder().reportSchoolList(reportSchoolVoList).build();
            }
        }.execute();
    }

    @Override
    public ReportSchoolHistogramResp queryReportHistogram(ReportSchoolHistogramReq reportSchoolHistogramReq) {
        return new BizTemplate<ReportSchoolHistogramResp>() {
            @Override
            protected void checkParams() {

            }

            @Override
            protected ReportSchoolHistogramResp process() {
                // subjectCom only narrows the DAO query. The exam id and wlType are passed on to
                // decide the grid's top score.
                List<AdsReportHistogram> adsReportHistograms = adsReportHistogramDao.queryByExamIdSchoolCodeType(reportSchoolHistogramReq.getExamId(),reportSchoolHistogramReq.getSchoolCode(), reportSchoolHistogramReq.getType(), reportSchoolHistogramReq.getWlType(), reportSchoolHistogramReq.getSubjectCom());

                return ReportSchoolHistogramResp.builder().reportSchoolHistogramList(getReportSchoolHistogramList(reportSchoolHistogramReq.getExamId(), reportSchoolHistogramReq.getWlType(), adsReportHistograms)).build();
            }
        }.execute();
    }

    /**
     * Builds one bucket per 10 points from 0 up to the exam's top score, using stored counts where
     * bounds match and 0 elsewhere. With no stored rows it returns an empty list before the exam
     * is looked up.
     */
    private List<ReportSchoolHistogramResp.ReportSchoolHistogramVo> getReportSchoolHistogramList(Long examId, Integer wlType, List<AdsReportHistogram> adsReportHistograms) {
        List<ReportSchoolHistogramResp.ReportSchoolHistogramVo> reportSchoolHistogramVoList = new ArrayList<>();
        if (CollectionUtils.isEmpty(adsReportHistograms)) {
            return reportSchoolHistogramVoList;
        }

        ExamBase examBase = examBaseDao.selectByExamId(examId);
        // Reached only when stored rows exist. A missing exam then ends with a RuntimeException
        // instead of an empty list.
        if (null == examBase) {
            throw new RuntimeException("考试不存在");
        }
        // This default survives only in comprehensive mode when wlType is neither arts nor
        // science. It gives 105 buckets.
        BigDecimal totalScore = BigDecimal.valueOf(1050);
        // 非文理综合模式直接取考试总分，综合模式按文理科目满分求和
        if(!ExamModeEnums.COMPREHENSIVE_ARTS_SCIENCES.getModeCode().equals(examBase.getType())){
            // Other modes use the exam's own total, on which divide is later called, so it must be
            // non-null.
            totalScore = examBase.getTotalScore();
        }else{
            // In comprehensive mode the top score is the sum of full marks of the subjects in the
            // chosen track. Example: arts subjects of 150, 150 and 300 give 600, so 60 buckets. If
            // no subject matches, the sum is zero, the loop never runs, and the list comes back
            // empty.
            List<ExamSubject> examSubjects = examSubjectDao.selectByExamId(examId);
            if(ArtScienceTypeEnum.ART.getType().equals(wlType)){
                List<ExamSubject> artsSubjectList = examSubjects.stream().filter(examSubject -> SubjectEnum.ARTS_SUBJECT_ALL_CODES.contains(examSubject.getSubjectCode())).collect(Collectors.toList());
                totalScore = artsSubjectList.stream().map(ExamSubject::getFullMarks).reduce(BigDecimal.ZERO, BigDecimal::add);
            }else if(ArtScienceTypeEnum.SCIENCE.getType().equals(wlType)){
                List<ExamSubject> sciencesSubjectList = examSubjects.stream().filter(examSubject -> SubjectEnum.SCIENCES_SUBJECT_ALL_CODES.contains(examSubject.getSubjectCode())).collect(Collectors.toList());
                totalScore = sciencesSubjectList.stream().map(ExamSubject::getFullMarks).reduce(BigDecimal.ZERO, BigDecimal::add);
            }
        }
        // 区间内人数为0
        for (int i = 1; i <= totalScore.divide(HISTOGRAM_INTERVAL, 0, RoundingMode.UP).doubleValue(); i++) {
            // One bucket per 10 points, from 0 up to the total rounded up. A scale-0 total of 755
            // gives 75.5, which rounds up to 76 buckets, the last from 750 to 760. The quotient
            // is rounded up to a whole number whatever the total's scale.
            BigDecimal startScore = new BigDecimal(i - 1).multiply(HISTOGRAM_INTERVAL);
            BigDecimal endScore = new BigDecimal(i).multiply(HISTOGRAM_INTERVAL);
            // Buckets with no matching stored row still appear, so the grid has no gaps. Stored
            // rows whose bounds are off the grid, or above the top score, are never reported.
            Integer examineeCount = 0;
            // Bounds are compared as doubles, so a stored 10.00–20.00 matches the computed 10–20
            // even though BigDecimal.equals would reject the different scales. If two stored rows
            // share bounds, findAny may return either. Each bucket scans the whole list, so the
            // cost is buckets times rows.
            Optional<AdsReportHistogram> reportHistogramOptional = adsReportHistograms.stream().filter(adsReportHistogram -> startScore.doubleValue() == adsReportHistogram.getStartScore().doubleValue() && endScore.doubleValue() == adsReportHistogram.getEndScore().doubleValue()).findAny();
            if (reportHistogramOptional.isPresent()) {
                examineeCount = reportHistogramOptional.get().getExamineeCount();
            }
            // Buckets are appended in ascending order of start score, one per loop step.
            reportSchoolHistogramVoList.add(ReportSchoolHistogramResp.ReportSchoolHistogramVo.builder().startScore(startScore).endScore(endScore).examineeCount(examineeCount).build());
        }
        // The list length equals the bucket count from the loop bound. For example, a total of 750
        // gives 75 entries ending at 740–750.
        return reportSchoolHistogramVoList;
    }
}
