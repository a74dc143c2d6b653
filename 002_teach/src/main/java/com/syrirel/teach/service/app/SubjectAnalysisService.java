/*
 * Declares the subject analysis queries a student can run against one exam. Each method takes its
 * own request type, returns the matching response type and signals failures as BusinessException.
 * The queries cover score gaps, score distribution, question score rates in summary and detail,
 * and grade level changes.
 */
package com.syrirel.teach.service.app;

import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.feign.model.req.StudentHistogramReq;
import com.syrirel.teach.feign.model.req.StudentQuestionAnalysisReq;
import com.syrirel.teach.feign.model.req.StudentQuestionReq;
import com.syrirel.teach.feign.model.req.StudentRankAfterSelectReq;
import com.syrirel.teach.feign.model.req.StudentScoreAnalysisReq;
import com.syrirel.teach.feign.model.res.StudentHistogramRes;
import com.syrirel.teach.feign.model.res.StudentQuestionAnalysisRes;
import com.syrirel.teach.feign.model.res.StudentQuestionRes;
import com.syrirel.teach.feign.model.res.StudentRankAfterSelectRes;
import com.syrirel.teach.feign.model.res.StudentScoreAnalysisRes;

/**
 * Only the contract is declared here; the StudentScoreAnalysisRes that queryScoreDiff returns has
 * the shape built by AnalysisAbstractHandler.process.
 */
public interface SubjectAnalysisService {

    /**
     * Compares the student's score with class, school and area averages and highest scores; the
     * response also carries the gap to the area highest score.
     */
    StudentScoreAnalysisRes queryScoreDiff(StudentScoreAnalysisReq studentScoreAnalysisReq) throws BusinessException;
    /**
     * 查询各科目成绩分布直方图
     *
     * @param studentHistogramReq
     * @return
     */
    StudentHistogramRes queryDistributeHistogramInfo(StudentHistogramReq studentHistogramReq) throws BusinessException;
    /**
     * 查询学科试题得分率分析
     *
     * @param studentQuestionAnalysisReq
     * @return
     */
    StudentQuestionAnalysisRes queryQuestionAnalysisInfo(StudentQuestionAnalysisReq studentQuestionAnalysisReq) throws BusinessException;
    /**
     * 查询学科试题得分率分析（明细）
     *
     * @param studentQuestionReq
     * @return
     */
    StudentQuestionRes queryQuestionInfoList(StudentQuestionReq studentQuestionReq)throws BusinessException;
    /**
     * 查询各科考试等级变化
     *
     * @param studentRankAfterSelectReq
     * @return
     */
    StudentRankAfterSelectRes queryAfterSelectInfo(StudentRankAfterSelectReq studentRankAfterSelectReq)throws BusinessException;


}
