/*
 * Builds the teacher quality report, which lists each class's average score for one exam. The only
 * state used is the injected DAO; each call runs a BizTemplate. Its checkParams step does nothing,
 * so the request goes straight to the query. process reads class-subject rows filtered by exam
 * code, school code, class type, subject code and the three-one-two subject code, and turns each
 * row into a ClassAverageScoreVo.
 */
package com.syrirel.teach.service.teacherQuality.impl;

import com.syrirel.teach.commons.util.BizTemplate;
import com.syrirel.teach.feign.model.req.ReportTeacherQualityAnalysisReq;
import com.syrirel.teach.feign.model.res.ReportTeacherQualityAnalysisResp;
import com.syrirel.teach.repository.dao.AdsCyfxBjClassSubjectInfoDaoImpl;
import com.syrirel.teach.repository.model.auto.AdsCyfxBjClassSubjectInfo;
import com.syrirel.teach.service.teacherQuality.TeacherQualityAnalysisService;

import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 教师质量分析
 **/
@Service
public class TeacherQualityAnalysisServiceImpl implements TeacherQualityAnalysisService {

    private static final Logger log = LoggerFactory.getLogger(TeacherQualityAnalysisServiceImpl.class);

    @Resource
    private AdsCyfxBjClassSubjectInfoDaoImpl adsCyfxBjClassSubjectInfoDao;

    @Override
    public ReportTeacherQualityAnalysisResp queryReport(ReportTeacherQualityAnalysisReq req) {
        return new BizTemplate<ReportTeacherQualityAnalysisResp>() {

            @Override
            protected void checkParams() {

            }

            @Override
            protected ReportTeacherQualityAnalysisResp process() {

                //获取各班级均值
                List<AdsCyfxBjClassSubjectInfo> adsCyfxBjClassSubjectInfos =
                        adsCyfxBjClassSubjectInfoDao.queryByExamCodeSchoolCodeClassTypeSubjectCode(req.getExamCode(),
                        req.getSchoolCode(), req.getClassType(), req.getSubjectCode(), req.getThreeOneTwoSubjectCode());

                // Each DAO row becomes one list entry, in the order the DAO returns them. The
                // class code is turned into text with String.valueOf, so a numeric 101 becomes
                // "101". If the query finds nothing, the list is empty rather than absent.
                List<ReportTeacherQualityAnalysisResp.ClassAverageScoreVo> classAverageScoreList
                        = adsCyfxBjClassSubjectInfos.stream().map(adsCyfxBjClassSubjectInfo ->
                        ReportTeacherQualityAnalysisResp.ClassAverageScoreVo.builder()
                        .classCode(String.valueOf(adsCyfxBjClassSubjectInfo.getClassCode())).className(adsCyfxBjClassSubjectInfo.getClassName())
                                .subjectCode(adsCyfxBjClassSubjectInfo.getSubjectCode()).subjectName(adsCyfxBjClassSubjectInfo.getSubjectName())
                                .avgScore(adsCyfxBjClassSubjectInfo.getAvgScoreClass()).examineeCount(adsCyfxBjClassSubjectInfo.getTakeExamNum()).build()
                        ).collect(Collectors.toList());

                // The response carries only the class average list.
                return ReportTeacherQualityAnalysisResp.builder()
                        .classAverageScoreList(classAverageScoreList)
                        .build();
            }
        }.execute();
    }
}
