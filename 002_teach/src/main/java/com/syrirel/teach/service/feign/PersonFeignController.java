/*
 * Exposes personal score analysis under /exam/person/ by implementing PersonFeignService over
 * PersonService. Nine endpoints feed only three service methods: queryPersonRateRankInfo,
 * queryScoreSegmentInfo and querySchoolScoreRankInfo. Each service method is reached with one of
 * three requests: the default one from adaptPersonInfoReq, the total-after-selection one from
 * adaptPersonTotalAfterSelect, or the single-after-selection one from
 * adaptPersonSingleAfterSelect. Each of those adapters must therefore return a value every service
 * method accepts. Results go through adaptPersonRate, adaptSegmentApi or adaptScoreRankingApi and
 * are wrapped by Result.ok; nothing is caught, so service exceptions reach the caller.
 */
package com.syrirel.teach.service.feign;

import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.adapter.FeignAdapter;
import com.syrirel.teach.client.api.base.person.PersonFeignService;
import com.syrirel.teach.client.model.req.PersonInfoApiReq;
import com.syrirel.teach.client.model.req.PersonSingleAfterSelectApiReq;
import com.syrirel.teach.client.model.req.PersonTotalAfterSelectApiReq;
import com.syrirel.teach.client.model.res.PersonRateApiResp;
import com.syrirel.teach.client.model.res.SchoolScoreRankingApiResp;
import com.syrirel.teach.client.model.res.ScoreSegmentApiResp;
import com.syrirel.teach.client.util.Result;
import com.syrirel.teach.service.person.PersonService;

import javax.annotation.Resource;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 个人成绩分析 前端控制器
 *
 */
@RestController
@Slf4j
@RequestMapping("/exam/person/")
@RequiredArgsConstructor(onConstructor = @__(@Autowired))
public class PersonFeignController implements PersonFeignService {

    /**
     * 服务对象
     */
    @Resource
    private PersonService personService;

    /**
     * 查询当前学生个人成绩班级段位分析总分各科目情况（默认主科视角）
     *
     * @param request 参数
     * @return 返回结果
     */
    @Override
    public Result<PersonRateApiResp> queryPersonRateRankInfo(PersonInfoApiReq request) throws BusinessException {
        // This is the default rate query. queryTotalRateSectionInfo and querySingleRateSectionInfo
        // call the same service method and response adapter with a different request adapter.
        return Result.ok(FeignAdapter.adaptPersonRate(personService.queryPersonRateRankInfo(FeignAdapter.adaptPersonInfoReq(request))));
    }

    /**
     * 查询当前学生个人成绩段位分析总分各科目情况（默认主科视角）
     *
     * @param request 参数
     * @return 返回结果
     */
    @Override
    public Result<ScoreSegmentApiResp> queryScoreSegmentInfo(PersonInfoApiReq request) throws BusinessException {
        // This is the default segment query. The two after-selection segment endpoints below reuse
        // queryScoreSegmentInfo and adaptSegmentApi.
        return Result.ok(FeignAdapter.adaptSegmentApi(personService.queryScoreSegmentInfo(FeignAdapter.adaptPersonInfoReq(request))));
    }

    /**
     * 查询当前学生个人成绩排名总分各科目情况（默认主科视角）
     *
     * @param request 参数
     * @return 返回结果
     */
    @Override
    public Result<SchoolScoreRankingApiResp> querySchoolScoreRankInfo(PersonInfoApiReq request) throws BusinessException {
        // This is the default ranking query. It shares querySchoolScoreRankInfo and
        // adaptScoreRankingApi with both after-selection ranking endpoints.
        return Result.ok(FeignAdapter.adaptScoreRankingApi(personService.querySchoolScoreRankInfo(FeignAdapter.adaptPersonInfoReq(request))));
    }

    /**
     * 查询选科锁定后总段位分析
     *
     * @param request 参数
     * @return 返回结果
     */
    @Override
    public Result<ScoreSegmentApiResp> queryTotalScoreSegmentAfterSelect(PersonTotalAfterSelectApiReq request) throws BusinessException {
        // Differs from queryScoreSegmentInfo only in what adaptPersonTotalAfterSelect puts into
        // the service argument. The service call and response conversion are identical.
        return Result.ok(FeignAdapter.adaptSegmentApi(personService.queryScoreSegmentInfo(FeignAdapter.adaptPersonTotalAfterSelect(request))));
    }

    /**
     * 查询选科锁定后班级单科段位分析
     *
     * @param request 参数
     * @return 返回结果
     */
    @Override
    public Result<ScoreSegmentApiResp> querySingleScoreSegmentAfterSelect(PersonSingleAfterSelectApiReq request) throws BusinessException {
        // This is the single-subject counterpart of the total segment query. Only the request
        // adapter changes, to adaptPersonSingleAfterSelect.
        return Result.ok(FeignAdapter.adaptSegmentApi(personService.queryScoreSegmentInfo(FeignAdapter.adaptPersonSingleAfterSelect(request))));
    }

    /**
     * 查询选科锁定后排名总分各科目情况(总)
     *
     * @param request 参数
     * @return 返回结果
     */
    @Override
    public Result<SchoolScoreRankingApiResp> queryTotalRankSectionInfo(PersonTotalAfterSelectApiReq request) throws BusinessException {
        // Total-after-selection request passed to the ranking service. Any change to
        // adaptPersonTotalAfterSelect also affects the segment and rate endpoints.
        return Result.ok(FeignAdapter.adaptScoreRankingApi(personService.querySchoolScoreRankInfo(FeignAdapter.adaptPersonTotalAfterSelect(request))));
    }

    /**
     * 查询选科锁定后排名总分各科目情况(单)
     *
     * @param request 参数
     * @return 返回结果
     */
    @Override
    public Result<SchoolScoreRankingApiResp> querySingleRankSectionInfo(PersonSingleAfterSelectApiReq request) throws BusinessException {
        // Single-after-selection request passed to the ranking service. It shares
        // adaptPersonSingleAfterSelect with the single segment and rate endpoints.
        return Result.ok(FeignAdapter.adaptScoreRankingApi(personService.querySchoolScoreRankInfo(FeignAdapter.adaptPersonSingleAfterSelect(request))));
    }

    /**
     * 查询选科锁定后班级排名班级积累/靠后率(总)
     *
     * @param request 参数
     * @return 返回结果
     */
    @Override
    public Result<PersonRateApiResp> queryTotalRateSectionInfo(PersonTotalAfterSelectApiReq request) throws BusinessException {
        // Total-after-selection request passed to the rate service method, converted back by
        // adaptPersonRate.
        return Result.ok(FeignAdapter.adaptPersonRate(personService.queryPersonRateRankInfo(FeignAdapter.adaptPersonTotalAfterSelect(request))));
    }

    /**
     * 查询选科锁定后班级排名班级积累/靠后率(单)
     *
     * @param request 参数
     * @return 返回结果
     */
    @Override
    public Result<PersonRateApiResp> querySingleRateSectionInfo(PersonSingleAfterSelectApiReq request) throws BusinessException {
        // Single-after-selection request passed to the rate service method, converted back by
        // adaptPersonRate.
        return Result.ok(FeignAdapter.adaptPersonRate(personService.queryPersonRateRankInfo(FeignAdapter.adaptPersonSingleAfterSelect(request))));
    }
}
