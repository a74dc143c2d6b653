/*
 * Spring service for student score-analysis requests in the NORMAL exam mode, built on the shared
 * analysis handler base; its own check accepts a request only in that mode.
 */
package com.syrirel.teach.service.app.handler;

import com.syrirel.teach.client.enums.ExamModeEnums;
import com.syrirel.teach.feign.model.req.StudentScoreAnalysisReq;
import com.syrirel.teach.repository.dao.AdsStudentGroupListDaoImpl;
import com.syrirel.teach.repository.dao.AdsStudentListDaoImpl;
import com.syrirel.teach.repository.model.auto.AdsStudentGroupList;
import com.syrirel.teach.repository.model.auto.AdsStudentList;

import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class NormalScoreHandler extends AnalysisAbstractHandler {

    private final static Logger log = LoggerFactory.getLogger(NormalScoreHandler.class);

    @Resource
    private AdsStudentGroupListDaoImpl adsStudentGroupListDao;
    @Resource
    private AdsStudentListDaoImpl adsStudentListDao;


    @Override
    public AdsStudentList findSingleScoreInfo(StudentScoreAnalysisReq req) {
        return null;
    }

    @Override
    public List<AdsStudentGroupList> findGroupScoreInfo(StudentScoreAnalysisReq req) {
        return null;
    }

    /**
     * Yields false for every other mode and for a request without a mode.
     */
    @Override
    public Boolean preCheck(StudentScoreAnalysisReq req) {
        // The null check runs first, so a missing mode gives false rather than throwing; equals
        // matches only when type and value both agree.
        if (Objects.nonNull(req.getExamMode()) && req.getExamMode().equals(ExamModeEnums.NORMAL.getModeCode())) {
            return true;
        }
        return false;
    }
}
