/*
 * Handles score analysis for comprehensive arts and sciences exams. preCheck accepts a request
 * only in that exam mode with a class type present, and the two lookups query the student's
 * single-subject row and all of the student's group rows through the DAOs. AnalysisAbstractHandler
 * then picks the wanted group row from that list.
 */
package com.syrirel.teach.service.app.handler;

import com.syrirel.teach.client.enums.ExamModeEnums;
import com.syrirel.teach.commons.util.Safes;
import com.syrirel.teach.feign.model.req.StudentScoreAnalysisReq;
import com.syrirel.teach.repository.dao.AdsStudentGroupListDaoImpl;
import com.syrirel.teach.repository.dao.AdsStudentListDaoImpl;
import com.syrirel.teach.repository.model.auto.AdsStudentGroupList;
import com.syrirel.teach.repository.model.auto.AdsStudentList;
import com.syrirel.teach.repository.model.biz.StudentGroupScoreParam;
import com.syrirel.teach.repository.model.biz.StudentSingleScoreParam;

import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 综合考试
 */
@Service
public class ComprehensiveScoreHandler extends AnalysisAbstractHandler {

    private static final Logger log = LoggerFactory.getLogger(ComprehensiveScoreHandler.class);

    @Resource
    private AdsStudentGroupListDaoImpl adsStudentGroupListDao;
    @Resource
    private AdsStudentListDaoImpl adsStudentListDao;


    @Override
    public AdsStudentList findSingleScoreInfo(StudentScoreAnalysisReq request) {
        // Long.parseLong throws NumberFormatException when the school or student code is null or
        // not numeric. Only the first row the DAO returns is used, and an empty or null result
        // gives null.
        return Safes.of(adsStudentListDao.queryStudentSingleScore(StudentSingleScoreParam.builder()
                .schoolCode(Long.valueOf(Long.parseLong(request.getSchoolCode())))
                .examId(request.getExamId())
                .scoreType(request.getScoreType())
                .studentCode(Long.valueOf(Long.parseLong(request.getStudentCode())))
                .subjectCode(request.getSubjectInfo().getSubjectCode())
                .examMode(request.getExamMode())
                .classType(request.getClassType())
                .scoreType(request.getScoreType())
                .build())).stream()
                .findAny()
                .orElse(null);
    }

    /**
     * No group code is passed, so every group row for the student comes back and the caller
     * filters by code.
     */
    @Override
    public List<AdsStudentGroupList> findGroupScoreInfo(StudentScoreAnalysisReq request) {
        return Safes.of(adsStudentGroupListDao.queryStudentGroupScoreList(StudentGroupScoreParam.builder()
                .schoolCode(Long.valueOf(Long.parseLong(request.getSchoolCode())))
                .examId(request.getExamId())
                .examMode(request.getExamMode())
                .studentCode(Long.valueOf(Long.parseLong(request.getStudentCode())))
                .classType(request.getClassType())
                .scoreType(request.getScoreType())
                .build()));
    }

    /**
     * Returns false instead of throwing when a required field is missing.
     */
    @Override
    public Boolean preCheck(StudentScoreAnalysisReq request) {
        if(java.util.Objects.isNull(request.getExamMode())){
            return false;
        }
        // Only the comprehensive arts and sciences mode code passes.
        if(!java.util.Objects.equals(request.getExamMode(), ExamModeEnums.COMPREHENSIVE_ARTS_SCIENCES.getModeCode())){
            return false;
        }
        // The class type is required because it selects which subject combination the
        // comprehensive branch looks up.
        if(Objects.isNull(request.getClassType())){
            return false;
        }

        return true;
    }



}
