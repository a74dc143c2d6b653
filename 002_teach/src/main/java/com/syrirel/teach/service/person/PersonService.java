/*
 * Declares the read-only queries for analysing one student's exam results. All three take the same
 * PersonInfoReq and may raise BusinessException; two cover in-school exams and one covers joint
 * exams.
 */
package com.syrirel.teach.service.person;

import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.feign.model.req.PersonInfoReq;
import com.syrirel.teach.feign.model.res.PersonRateResp;
import com.syrirel.teach.feign.model.res.SchoolScoreRankingResp;
import com.syrirel.teach.feign.model.res.ScoreSegmentResp;

/**
 * A field added to PersonInfoReq for one of these queries is also received by the other two.
 */
public interface PersonService {


    /**
     * 校内考试-线上详情-个人分析-个人班级得分率和得分排名
     * @param req
     * @return
     * @throws BusinessException
     */
    PersonRateResp queryPersonRateRankInfo(PersonInfoReq req) throws BusinessException;

    /**
     * 查询单次校内考试-线上详情-个人分析-班级分数段及人数分布
     * @param req
     * @return
     * @throws BusinessException
     */
    ScoreSegmentResp queryScoreSegmentInfo(PersonInfoReq req) throws BusinessException;

    /**
     * 查询联考-线上详情-考生分数段及人数分布
     * @param req
     * @return
     * @throws BusinessException
     */
    SchoolScoreRankingResp querySchoolScoreRankInfo(PersonInfoReq req) throws BusinessException;
}
