/*
 * Declares HTTP client calls to the data-show-center service for subject score reports. Each call
 * posts a JSON request body and returns its payload inside Result. The two calls that share
 * ScoreInfoApiReq differ only in response type: one returns a class report, the other a
 * per-student detail-and-rank result. The two after-select calls each take their own request type
 * but return the same SubjectDetailAndRankApiResp as the student report, so callers can read all
 * three results the same way.
 */
package com.syrirel.teach.client.api.base.score;

import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.client.model.req.ScoreInfoApiReq;
import com.syrirel.teach.client.model.req.ScoreSingleAfterSelectApiReq;
import com.syrirel.teach.client.model.req.ScoreTotalAfterSelectApiReq;
import com.syrirel.teach.client.model.res.BaseClassScoreDetailApiResp;
import com.syrirel.teach.client.model.res.SubjectDetailAndRankApiResp;
import com.syrirel.teach.client.util.Result;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(value = "data-show-center", contextId = "showCenterScoreApi", path = "/exam/score")
public interface ScoreFeignService {

    /**
     * 班级学科报告部分
     *
     * @param req req
     * @return com.syrirel.teach.client.util.Result<com.syrirel.teach.client.model.res.BaseClassScoreDetailApiResp>
     * @throws BusinessException BusinessException
     * @Param [req]
     */
    @PostMapping("/class/report")
    Result<BaseClassScoreDetailApiResp> queryClassSubjectReport(@RequestBody ScoreInfoApiReq req) throws BusinessException;


    /**
     * 学生学科报告部分
     *
     * @param req req
     * @return com.syrirel.teach.client.util.Result<com.syrirel.teach.client.model.res.SubjectDetailAndRankApiResp>
     * @throws BusinessException BusinessException
     * @Param [req]
     */
    @PostMapping("/student/report")
    Result<SubjectDetailAndRankApiResp> querySubjectRankInfo(@RequestBody ScoreInfoApiReq req) throws BusinessException;


    /**
     * 选科总分后学科报告部分
     *
     * @param req req
     * @return com.syrirel.teach.client.util.Result<com.syrirel.teach.client.model.res.SubjectDetailAndRankApiResp>
     * @throws BusinessException BusinessException
     * @Param [req]
     */
    @PostMapping("/student/total/after/select/report")
    Result<SubjectDetailAndRankApiResp> querySubjectTotalRankAfterSelect(@Valid @RequestBody ScoreTotalAfterSelectApiReq req) throws BusinessException;


    /**
     * 选科单科后学科报告部分
     *
     * @param req req
     * @return com.syrirel.teach.client.util.Result<com.syrirel.teach.client.model.res.SubjectDetailAndRankApiResp>
     * @throws BusinessException BusinessException
     * @Param [req]
     */
    @PostMapping("/student/single/after/select/report")
    Result<SubjectDetailAndRankApiResp> querySubjectSingleRankAfterSelect(@Valid @RequestBody ScoreSingleAfterSelectApiReq req) throws BusinessException;
}
