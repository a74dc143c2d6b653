package com.syrirel.teach.service.base;

import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.feign.model.req.ExamBaseReq;
import com.syrirel.teach.feign.model.req.ExamSubjectReq;
import com.syrirel.teach.feign.model.req.ExamTotalScoreReq;
import com.syrirel.teach.feign.model.res.ExamBaseResp;
import com.syrirel.teach.feign.model.res.ExamSubjectResp;
import com.syrirel.teach.feign.model.res.ExamTotalScoreResp;

/**
 * @description: 考试基础信息
 */
public interface ExamBaseService {

    /**
     * 根据考试ID批量查询考试基础信息
     * @param request 请求参数
     * @return 考试基础信息
     * @throws BusinessException 异常
     */
    ExamBaseResp queryExamBase(ExamBaseReq request) throws BusinessException;

    /**
     * 查询考试科目信息
     * @param req 请求参数
     * @return 考试科目信息
     * @throws BusinessException 异常
     */
    ExamSubjectResp queryExamSubject(ExamSubjectReq req) throws BusinessException;

    /**
     * 查询总成绩
     * @param req 请求参数
     * @return 总成绩
     * @throws BusinessException 异常
     */
    ExamTotalScoreResp queryExamTotalScore(ExamTotalScoreReq req) throws BusinessException;
}
