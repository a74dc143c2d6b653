/*
 * Declares a Spring Cloud OpenFeign client that reaches the student-facing subject analysis
 * endpoints of the data-show-center service. It covers score gaps with progress or decline, the
 * score-band histogram, weak question types, the exam question list and the situation after
 * subject selection. Each method posts its request object as the HTTP body and gets the reply back
 * wrapped in Result. The client holds no state between calls, so they can be made in any order.
 */
package com.syrirel.teach.client.api.app.analysis;

import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.client.model.req.StudentHistogramApiReq;
import com.syrirel.teach.client.model.req.StudentQuestionAnalysisApiReq;
import com.syrirel.teach.client.model.req.StudentQuestionApiReq;
import com.syrirel.teach.client.model.req.StudentRankAfterSelectApiReq;
import com.syrirel.teach.client.model.req.StudentScoreAnalysisApiReq;
import com.syrirel.teach.client.model.res.StudentHistogramApiRes;
import com.syrirel.teach.client.model.res.StudentQuestionAnalysisApiRes;
import com.syrirel.teach.client.model.res.StudentQuestionApiRes;
import com.syrirel.teach.client.model.res.StudentRankAfterSelectApiRes;
import com.syrirel.teach.client.model.res.StudentScoreAnalysisApiRes;
import com.syrirel.teach.client.util.Result;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * contextId gives this client its own bean name, so it can sit beside the other clients that also
 * target data-show-center. Each method's mapping is appended to the path prefix to form the
 * request URL.
 */
@FeignClient(value = "data-show-center", contextId = "appExamStudentAnalysisApi",
        path = "/exam/app/analysis/")
public interface SubjectAnalysisFeignService {

    /**
     * 查询分数差距及进步退步信息
     */
    @PostMapping("/subject/score/diff")
    Result<StudentScoreAnalysisApiRes> queryScoreDiff(@RequestBody StudentScoreAnalysisApiReq req) throws BusinessException;

    /**
     * 查询分数段分布直方图数据
     */
    @PostMapping("/subject/score/histogram")
    Result<StudentHistogramApiRes> queryDistributeHistogramInfo(@RequestBody StudentHistogramApiReq req) throws BusinessException;

    /**
     * 查询薄弱题型信息
     */
    @PostMapping("/question/info")
    Result<StudentQuestionAnalysisApiRes> queryQuestionAnalysisInfo(@RequestBody StudentQuestionAnalysisApiReq req) throws BusinessException;

    /**
     * 查询考试题目信息
     */
    @PostMapping("/question/list")
    Result<StudentQuestionApiRes> queryQuestionInfoList(@RequestBody StudentQuestionApiReq req) throws BusinessException;

    /**
     * 查询选科后情况
     */
    @PostMapping("/after/select/info")
    Result<StudentRankAfterSelectApiRes> queryAfterSelectInfo(@RequestBody StudentRankAfterSelectApiReq req) throws BusinessException;

}
