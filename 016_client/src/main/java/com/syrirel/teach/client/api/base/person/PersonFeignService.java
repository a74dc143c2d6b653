package com.syrirel.teach.client.api.base.person;

import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.client.model.req.PersonInfoApiReq;
import com.syrirel.teach.client.model.req.PersonSingleAfterSelectApiReq;
import com.syrirel.teach.client.model.req.PersonTotalAfterSelectApiReq;
import com.syrirel.teach.client.model.res.PersonRateApiResp;
import com.syrirel.teach.client.model.res.SchoolScoreRankingApiResp;
import com.syrirel.teach.client.model.res.ScoreSegmentApiResp;
import com.syrirel.teach.client.util.Result;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(value = "data-show-center", contextId = "showCenterPersonApi", path = "/exam/person/")
public interface PersonFeignService {

    /**
     * 班级排名概况
     *
     * @param req req
     * @return com.syrirel.teach.client.util.Result<com.syrirel.teach.client.model.res.PersonRateApiResp>
     * @throws BusinessException BusinessException
     * @Param [req]
     */
    @PostMapping("/class/rank/rate")
    Result<PersonRateApiResp> queryPersonRateRankInfo(@RequestBody PersonInfoApiReq req) throws BusinessException;


    /**
     * 单科成绩分布
     *
     * @param req req
     * @return com.syrirel.teach.client.util.Result<com.syrirel.teach.client.model.res.ScoreSegmentApiResp>
     * @throws BusinessException BusinessException
     * @Param [req]
     */
    @PostMapping("/score/segment")
    Result<ScoreSegmentApiResp> queryScoreSegmentInfo(@RequestBody PersonInfoApiReq req) throws BusinessException;


    /**
     * 年级排名概况
     *
     * @param req req
     * @return com.syrirel.teach.client.util.Result<com.syrirel.teach.client.model.res.SchoolScoreRankingApiResp>
     * @throws BusinessException BusinessException
     * @Param [req]
     */
    @PostMapping("/school/score/rank")
    Result<SchoolScoreRankingApiResp> querySchoolScoreRankInfo(@RequestBody PersonInfoApiReq req) throws BusinessException;


    /**
     * 学生选科后单科总分成绩分布
     *
     * @param req req
     * @return com.syrirel.teach.client.util.Result<com.syrirel.teach.client.model.res.ScoreSegmentApiResp>
     * @throws BusinessException BusinessException
     * @Param [req]
     */
    @PostMapping("/total/score/after/select/segment")
    Result<ScoreSegmentApiResp> queryTotalScoreSegmentAfterSelect(@Valid @RequestBody PersonTotalAfterSelectApiReq req) throws BusinessException;


    /**
     * 学生选科后单科成绩分布
     *
     * @param req req
     * @return com.syrirel.teach.client.util.Result<com.syrirel.teach.client.model.res.ScoreSegmentApiResp>
     * @throws BusinessException BusinessException
     * @Param [req]
     */
    @PostMapping("/single/score/after/select/segment")
    Result<ScoreSegmentApiResp> querySingleScoreSegmentAfterSelect(@Valid @RequestBody PersonSingleAfterSelectApiReq req) throws BusinessException;


    /**
     * 选科后总分排名路线
     *
     * @param req req
     * @return com.syrirel.teach.client.util.Result<com.syrirel.teach.client.model.res.SchoolScoreRankingApiResp>
     * @throws BusinessException BusinessException
     * @Param [req]
     */
    @PostMapping("/total/score/rank/after/select")
    Result<SchoolScoreRankingApiResp> queryTotalRankSectionInfo(@Valid @RequestBody PersonTotalAfterSelectApiReq req) throws BusinessException;


    /**
     * 选科后单科排名路线
     *
     * @param req req
     * @return com.syrirel.teach.client.util.Result<com.syrirel.teach.client.model.res.SchoolScoreRankingApiResp>
     * @throws BusinessException BusinessException
     * @Param [req]
     */
    @PostMapping("/single/score/rank/after/select")
    Result<SchoolScoreRankingApiResp> querySingleRankSectionInfo(@Valid @RequestBody PersonSingleAfterSelectApiReq req) throws BusinessException;


    /**
     * 选科后总排名排位
     *
     * @param req req
     * @return com.syrirel.teach.client.util.Result<com.syrirel.teach.client.model.res.PersonRateApiResp>
     * @throws BusinessException BusinessException
     * @Param [req]
     */
    @PostMapping("/total/rate/rank/after/select")
    Result<PersonRateApiResp> queryTotalRateSectionInfo(@Valid @RequestBody PersonTotalAfterSelectApiReq req) throws BusinessException;


    /**
     * 选科后单科排名排位
     *
     * @param req req
     * @return com.syrirel.teach.client.util.Result<com.syrirel.teach.client.model.res.PersonRateApiResp>
     * @throws BusinessException BusinessException
     * @Param [req]
     */
    @PostMapping("/single/rate/rank/after/select")
    Result<PersonRateApiResp> querySingleRateSectionInfo(@Valid @RequestBody PersonSingleAfterSelectApiReq req) throws BusinessException;
}
