/*
 * Score-distribution handler for normal exams. The total-score and single-subject methods query
 * segment rows and the student's score, then call buildResult. The comprehensive method returns an
 * empty response.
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
 *   普通考试-学情分析-分数分布
 */
@Service
public class NormalExamDistributeHandler extends AnalysisDistributeAbstractHandler {

    private static final Logger log = LoggerFactory.getLogger(NormalExamDistributeHandler.class);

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
        // Total-score segments use the comprehensive flag off, limited to the student's school
        // and class type.
        List<ScoreSegmentVo> scoreSegmentVos = adsGroupOnScaleSubjectInfoDao.queryComprehensiveAndTotalScore(ScoreSegmentParam.builder()
                .classCode(req.getClassCode())
                .examId(req.getExamId())
                .regionCode(req.getRegionType())
                .subjectCode(req.getSubjectInfo().getSubjectCode())
                .areaCode(req.getAreaCode())
                .isComprehensiveScore(Boolean.FALSE)
                .examMode(req.getExamMode())
                .schoolCode(Long.parseLong(req.getSchoolCode()))
                .classType(req.getClassType())
                .build());
        // The student's total comes from the group list, keyed by student, school, exam and score
        // type. A null or non-numeric school code makes Long.parseLong throw.
        AdsStudentGroupList adsStudentGroupList = adsStudentGroupListDao.queryTotalScore(req.getStudentCode(), Long.parseLong(req.getSchoolCode()), req.getExamId(), req.getScoreType());
        // If no row is found, the score is zero, so the response still carries a value.
        BigDecimal totalScore = Objects.nonNull(adsStudentGroupList) ? adsStudentGroupList.getTotalScore() : BigDecimal.ZERO;
        return buildResult(req, scoreSegmentVos, totalScore);
    }

    /**
     * 普通考试不会存在综合科目
     *
     * @param req
     * @return
     */
    @Override
    public StudentHistogramRes fillComprehensiveHistogramScoreInfo(StudentHistogramReq req) {
        // Every field of this response, including the bin list, stays unset.
        return StudentHistogramRes.builder().build();
    }

    /**
     * 查询单科-学生间分数组距详情
     *
     * @param req
     * @return
     */
    @Override
    public StudentHistogramRes fillSingleHistogramScoreInfo(StudentHistogramReq req) {
        // A null school code is passed on as null. The segments are those of the asked subject
        // and class type, as the student lookup below is of the asked subject.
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
        // Looks up the same subject the segments were queried for. findAny keeps one row if
        // several match and null if none match.
        AdsStudentList adsStudentList = adsStudentListDao.queryStudentSingleScore(StudentSingleScoreParam.builder()
                .schoolCode(Objects.nonNull(req.getSchoolCode()) ? Long.valueOf(Long.parseLong(req.getSchoolCode())) : null)
                .examId(req.getExamId())
                .studentCode(req.getStudentCode())
                .scoreType(req.getScoreType())
                .subjectCode(req.getSubjectInfo().getSubjectCode())
                .build()).stream().findAny().orElse(null);
        // If no row is found, the student's score is reported as zero.
        BigDecimal totalScore = Objects.nonNull(adsStudentList) ? adsStudentList.getTotalScore() : BigDecimal.ZERO;
        return buildResult(req, scoreSegmentVos, totalScore);
    }
}
