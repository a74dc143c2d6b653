/*
 * Handles score analysis for normal exams. preCheck accepts only requests whose exam mode equals
 * the normal mode code. The lookups build DAO parameters from the request, converting school and
 * student codes to Long. The group query is limited to group code "0", the total score row that
 * AnalysisAbstractHandler looks for.
 */
package com.syrirel.teach.service.app.handler;

import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.client.enums.ExamModeEnums;
import com.syrirel.teach.commons.util.Safes;
import com.syrirel.teach.feign.model.req.StudentScoreAnalysisReq;
import com.syrirel.teach.repository.dao.AdsStudentGroupListDaoImpl;
import com.syrirel.teach.repository.dao.AdsStudentListDaoImpl;
import com.syrirel.teach.repository.model.auto.AdsStudentGroupList;
import com.syrirel.teach.repository.model.auto.AdsStudentList;
import com.syrirel.teach.repository.model.biz.StudentGroupScoreParam;
import com.syrirel.teach.repository.model.biz.StudentSingleScoreParam;
import com.syrirel.teach.util.DataErrorTypeEnums;

import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 常规考试
 */
@Service
public class NormalExamHandler extends AnalysisAbstractHandler {
    private static final Logger log = LoggerFactory.getLogger(NormalExamHandler.class);
    @Resource
    private AdsStudentGroupListDaoImpl adsStudentGroupListDao;
    @Resource
    private AdsStudentListDaoImpl adsStudentListDao;

    /**
     * A null exam mode does not match, so this returns false rather than throwing.
     */
    @Override
    public Boolean preCheck(StudentScoreAnalysisReq request) {
        return Objects.equals(request.getExamMode(), ExamModeEnums.NORMAL.getModeCode())
                ;
    }


    @Override
    public AdsStudentList findSingleScoreInfo(StudentScoreAnalysisReq request) {
        // A single-subject lookup needs a subject code, so its absence raises BusinessException
        // with SUBJECT_NOT_NULL. When this runs through process the exception is caught by
        // fillScore and the result is null.
        if (java.util.Objects.isNull(request.getSubjectInfo()) || java.util.Objects.isNull(request.getSubjectInfo().getSubjectCode())) {
            throw BusinessException.of(DataErrorTypeEnums.SUBJECT_NOT_NULL);
        }

        // Non-numeric or null school and student codes throw NumberFormatException here. Only the
        // first row returned is used, and no rows gives null.
        return Safes.of(adsStudentListDao.queryStudentSingleScore(StudentSingleScoreParam.builder()
                .schoolCode(Long.valueOf(Long.parseLong(request.getSchoolCode())))
                .examId(request.getExamId())
                .studentCode(Long.valueOf(Long.parseLong(request.getStudentCode())))
                .subjectCode(request.getSubjectInfo().getSubjectCode())
                .examMode(request.getExamMode())
                .scoreType(request.getScoreType())
                .classType(request.getClassType())
                .scoreType(request.getScoreType())
                .build())).stream()
                .findAny()
                .orElse(null);
    }

    @Override
    public List<AdsStudentGroupList> findGroupScoreInfo(StudentScoreAnalysisReq request) {
        // Restricting the query to group code "0" means only the total score row can come back, so
        // for a normal exam the comprehensive branch finds no match and yields null.
        return Safes.of(adsStudentGroupListDao.queryStudentGroupScoreList(StudentGroupScoreParam.builder()
                .schoolCode(Long.valueOf(Long.parseLong(request.getSchoolCode())))
                .examId(request.getExamId())
                .examMode(request.getExamMode())
                .studentCode(Long.valueOf(Long.parseLong(request.getStudentCode())))
                .classType(request.getClassType())
                .scoreType(request.getScoreType())
                .groupSubjectCode("0")
                .scoreType(request.getScoreType())
                .build()));
    }


}
