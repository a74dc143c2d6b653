/*
 * Serves score queries for remote callers under the /exam/score prefix by implementing
 * ScoreFeignService. Each method follows one path: a FeignAdapter method converts the API request,
 * the injected ScoreService runs the query, and a second FeignAdapter method converts the service
 * result before Result.ok wraps it. Nothing is caught here, so a BusinessException or any other
 * exception from the adapters or the service leaves the method unchanged.
 */
package com.syrirel.teach.service.feign;

import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.adapter.FeignAdapter;
import com.syrirel.teach.client.api.base.score.ScoreFeignService;
import com.syrirel.teach.client.model.req.ScoreInfoApiReq;
import com.syrirel.teach.client.model.req.ScoreSingleAfterSelectApiReq;
import com.syrirel.teach.client.model.req.ScoreTotalAfterSelectApiReq;
import com.syrirel.teach.client.model.res.BaseClassScoreDetailApiResp;
import com.syrirel.teach.client.model.res.SubjectDetailAndRankApiResp;
import com.syrirel.teach.client.util.Result;
import com.syrirel.teach.service.score.ScoreService;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Slf4j
@RestController
@RequestMapping("/exam/score")
public class ScoreFeignController implements ScoreFeignService {

    /**
     * Spring fills this field after the empty constructor has run, so it is still null inside the
     * constructor and must not be used there.
     */
    @Resource
    private ScoreService scoreService;

    @Autowired
    public ScoreFeignController() {
    }

    @Override
    public Result<BaseClassScoreDetailApiResp> queryClassSubjectReport(ScoreInfoApiReq request) throws BusinessException {
        return Result.ok(FeignAdapter.adaptClassScoreDetail(scoreService.queryClassSubjectReport(FeignAdapter.adaptScoreInfoReq(request))));
    }

    @Override
    public Result<SubjectDetailAndRankApiResp> querySubjectRankInfo(ScoreInfoApiReq request) throws BusinessException {
        return Result.ok(FeignAdapter.adaptSubjectDetailVo(scoreService.querySubjectRankInfo(FeignAdapter.adaptScoreInfoReq(request))));
    }

    /**
     * Calls the same scoreService.querySubjectRankInfo and uses the same response adapter as
     * querySubjectRankInfo; only the request adapter differs, so adaptScoreTotalAfterSelect must
     * build the service's request type.
     */
    @Override
    public Result<SubjectDetailAndRankApiResp> querySubjectTotalRankAfterSelect(ScoreTotalAfterSelectApiReq request) throws BusinessException {

        return Result.ok(FeignAdapter.adaptSubjectDetailVo(scoreService.querySubjectRankInfo(FeignAdapter.adaptScoreTotalAfterSelect(request))));
    }

    /**
     * Takes the same service call and response adapter as the two methods above, fed through
     * adaptScoreSingleAfterSelect instead.
     */
    @Override
    public Result<SubjectDetailAndRankApiResp> querySubjectSingleRankAfterSelect(
    ScoreSingleAfterSelectApiReq request) throws BusinessException {
        return Result.ok(FeignAdapter.adaptSubjectDetailVo(scoreService.querySubjectRankInfo(FeignAdapter.adaptScoreSingleAfterSelect(request))));
    }
}
