/*
 * Answers three exam lookups by reading rows through one DAO each and copying them into feign
 * response objects. Each method wraps its query in an anonymous BizTemplate whose process supplies
 * the value returned from execute. The three DAOs are injected by Spring and share no state
 * between calls. Batch exam info and subject info are copied row by row into nested info lists,
 * while the total-score lookup turns at most one row into the response.
 */
package com.syrirel.teach.service.base.impl;

import cn.hutool.extra.cglib.CglibUtil;

import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.commons.util.BizTemplate;
import com.syrirel.teach.feign.model.req.ExamBaseReq;
import com.syrirel.teach.feign.model.req.ExamSubjectReq;
import com.syrirel.teach.feign.model.req.ExamTotalScoreReq;
import com.syrirel.teach.feign.model.res.ExamBaseResp;
import com.syrirel.teach.feign.model.res.ExamSubjectResp;
import com.syrirel.teach.feign.model.res.ExamTotalScoreResp;
import com.syrirel.teach.repository.dao.ExamBaseDaoImpl;
import com.syrirel.teach.repository.dao.ExamSubjectDaoImpl;
import com.syrirel.teach.repository.dao.ExamTotalScoreDaoImpl;
import com.syrirel.teach.repository.model.auto.ExamBase;
import com.syrirel.teach.repository.model.auto.ExamSubject;
import com.syrirel.teach.repository.model.auto.ExamTotalScore;
import com.syrirel.teach.service.base.ExamBaseService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class ExamBaseServiceImpl implements ExamBaseService {

    @Resource
    private ExamBaseDaoImpl examBaseDao;
    @Resource
    private ExamSubjectDaoImpl examSubjectDao;
    @Resource
    private ExamTotalScoreDaoImpl examTotalScoreDao;

    @Override
    public ExamBaseResp queryExamBase(ExamBaseReq req) throws BusinessException {
        return new BizTemplate<ExamBaseResp>() {
            protected void checkParams() {}

            @Override
            protected ExamBaseResp process() {
                // The whole id list goes to the DAO in one call, and CglibUtil.copyList then
                // builds one ExamBaseInfo per returned row, copying the properties that match by
                // name.
                List<ExamBase> examBaseList = examBaseDao.selectListByExamId(req.getExamIdList());
                return ExamBaseResp.builder()
                        .examBaseInfoList(CglibUtil.copyList(examBaseList, ExamBaseResp.ExamBaseInfo::new))
                        .build();
            }
        }.execute();
    }

    @Override
    public ExamSubjectResp queryExamSubject(ExamSubjectReq req) throws BusinessException {
        return new BizTemplate<ExamSubjectResp>() {
            protected void checkParams() {}

            @Override
            protected ExamSubjectResp process() {
                List<ExamSubject> examSubjectList = examSubjectDao.selectByExamId(req.getExamId());
                return ExamSubjectResp.builder()
                        .examSubjectInfoList(CglibUtil.copyList(examSubjectList, ExamSubjectResp.ExamSubjectInfo::new))
                        .build();
            }
        }.execute();
    }

    @Override
    public ExamTotalScoreResp queryExamTotalScore(ExamTotalScoreReq req) throws BusinessException {
        return new BizTemplate<ExamTotalScoreResp>() {
            protected void checkParams() {}

            @Override
            protected ExamTotalScoreResp process() {
                List<ExamTotalScore> examTotalScoreList = examTotalScoreDao.selectByExamIdAndType(req.getExamId(), req.getType());
                // Only the first row is used if several match the exam and type. When none match,
                // a blank ExamTotalScore is copied, so callers get a response with unset fields
                // instead of null. orElse builds that blank object on every call, even when a row
                // exists.
                ExamTotalScore examTotalScore = examTotalScoreList.stream().findFirst().orElse(new ExamTotalScore());
                return CglibUtil.copy(examTotalScore, ExamTotalScoreResp.class);
            }
        }.execute();
    }
}
