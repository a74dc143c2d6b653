/*
 * Score-distribution handler for comprehensive exams. Each of its three fill methods makes the
 * same two calls: it queries the segment rows for the requested scope, then looks up the student's
 * own score, and hands both to buildResult. Total and comprehensive scores are read through the
 * group DAOs and use the isComprehensiveScore flag to tell them apart. Single-subject scores are
 * read through the single-subject DAOs.
 */
package com.syrirel.teach.service.app.handler.distribute;

import com.syrirel.teach.feign.model.req.StudentHistogramReq;
import com.syrirel.teach.feign.model.res.StudentHistogramRes;
import com.syrirel.teach.repository.dao.AdsGroupOnScaleSubjectInfoDaoImpl;
import com.syrirel.teach.repository.dao.AdsSingleOnScaleSubjectInfoDaoImpl;
import com.syrirel.teach.repository.dao.AdsStudentGroupListDaoImpl;
import com.syrirel.teach.repository.dao.AdsStudentListDaoImpl;
import com.syrirel.teach.repository.model.auto.AdsStudentGroupList;
import com.syrirel.teach.repository.model.auto.AdsStudentList;
import com.syrirel.teach.repository.model.biz.ScoreSegmentParam;
import com.syrirel.teach.repository.model.biz.ScoreSegmentVo;
import com.syrirel.teach.repository.model.biz.StudentSingleScoreParam;

import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 综合考试-学情分析-分数分布
 */
@Service
public class ComprehensiveExamDistributeHandler extends AnalysisDistributeAbstractHandler {

    private static final Logger log = LoggerFactory.getLogger(ComprehensiveExamDistributeHandler.class);

    /**
     * The four DAOs are injected by name. Group data serves the total and comprehensive queries;
     * single-subject data serves the single query.
     */
    @Resource
    private AdsGroupOnScaleSubjectInfoDaoImpl adsGroupOnScaleSubjectInfoDao;
    @Resource
    private AdsSingleOnScaleSubjectInfoDaoImpl adsSingleOnScaleSubjectInfoDao;
    @Resource
    private AdsStudentGroupListDaoImpl adsStudentGroupListDao;
    @Resource
    private AdsStudentListDaoImpl adsStudentListDao;
    /**
     * 查询总分-学生间分数组距详情
     *
     * @param req
     * @return
     */
    @Override
    public StudentHistogramRes fillTotalHistogramScore(StudentHistogramReq req) {
        // The total-score segments are queried with the comprehensive flag off. The school code
        // must be numeric, because Long.parseLong throws on a null or non-numeric value.
        List<ScoreSegmentVo> scoreSegmentVos = adsGroupOnScaleSubjectInfoDao.queryComprehensiveAndTotalScore(ScoreSegmentParam.builder()
                .classCode(req.getClassCode())
                .examId(req.getExamId())
                .regionCode(req.getRegionType())
                .areaCode(req.getAreaCode())
                .isComprehensiveScore(Boolean.FALSE)
                .examMode(req.getExamMode())
                .subjectCode(req.getSubjectInfo().getSubjectCode())
                .schoolCode(Long.parseLong(req.getSchoolCode()))
                .classType(req.getClassType())
                .build());
        // Looks up the student's total for the requested score type.
        AdsStudentGroupList adsStudentGroupList = adsStudentGroupListDao.queryTotalScore(req.getStudentCode(), Long.parseLong(req.getSchoolCode()), req.getExamId(), req.getScoreType());
        // If no row is found, the student's score is reported as zero instead of null.
        BigDecimal totalScore = Objects.nonNull(adsStudentGroupList) ? adsStudentGroupList.getTotalScore() : BigDecimal.ZERO;
        return buildResult(req, scoreSegmentVos, totalScore);
    }

    /**
     * 查询综合科目-学生间分数组距详情
     *
     * @param req
     * @return
     */
    @Override
    public StudentHistogramRes fillComprehensiveHistogramScoreInfo(StudentHistogramReq req) {
        // Same query as the total path, but with the comprehensive flag on and no exam mode set in
        // the parameters.
        List<ScoreSegmentVo> scoreSegmentVos = adsGroupOnScaleSubjectInfoDao.queryComprehensiveAndTotalScore(ScoreSegmentParam.builder()
                .classCode(req.getClassCode())
                .examId(req.getExamId())
                .regionCode(req.getRegionType())
                .areaCode(req.getAreaCode())
                .subjectCode(req.getSubjectInfo().getSubjectCode())
                .schoolCode(Long.valueOf(req.getSchoolCode()))
                .isComprehensiveScore(Boolean.TRUE)
                .classType(req.getClassType())
                .build());
        // Reads the student's comprehensive-subject score from the group list.
        AdsStudentGroupList adsStudentGroupList = adsStudentGroupListDao.queryComprehensiveScore(req.getStudentCode(), Long.parseLong(req.getSchoolCode()), req.getExamId(), req.getScoreType());
        BigDecimal totalScore = Objects.nonNull(adsStudentGroupList) ? adsStudentGroupList.getTotalScore() : BigDecimal.ZERO;
        return buildResult(req, scoreSegmentVos, totalScore);
    }

    /**
     * 查询单科-学生间分数组距详情
     * @param req
     * @return
     */
    @Override
    public StudentHistogramRes fillSingleHistogramScoreInfo(StudentHistogramReq req) {
        // The single-subject query sends a null school code as null instead of parsing it, so only
        // a non-null code must be numeric.
        List<ScoreSegmentVo> scoreSegmentVos = adsSingleOnScaleSubjectInfoDao.querySingleScore(ScoreSegmentParam.builder()
                .classCode(req.getClassCode())
                .examId(req.getExamId())
                .regionCode(req.getRegionType())
                .areaCode(req.getAreaCode())
                .examMode(req.getExamMode())
                .subjectCode(req.getSubjectInfo().getSubjectCode())
                .schoolCode(Objects.nonNull(req.getSchoolCode()) ? Long.valueOf(Long.parseLong(req.getSchoolCode())) : null)
                .classType(req.getClassType())
                .build());
        // If several rows match, findAny takes one of them. No match gives null, which becomes a
        // zero score below.
        AdsStudentList adsStudentList = adsStudentListDao.queryStudentSingleScore(StudentSingleScoreParam.builder()
                .schoolCode(Objects.nonNull(req.getSchoolCode()) ? Long.valueOf(Long.parseLong(req.getSchoolCode())) : null)
                .examId(req.getExamId())
                .studentCode(req.getStudentCode())
                .subjectCode(req.getSubjectInfo().getSubjectCode())
                .scoreType(req.getScoreType())
                .build()).stream().findAny().orElse(null);
        BigDecimal totalScore = Objects.nonNull(adsStudentList) ? adsStudentList.getTotalScore() : BigDecimal.ZERO;
        return buildResult(req, scoreSegmentVos, totalScore);
    }
}
