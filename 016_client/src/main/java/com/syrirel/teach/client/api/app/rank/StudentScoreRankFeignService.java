/*
 * Exposes one remote call that posts a class-ranking query to data-show-center and returns the
 * ranking wrapped in Result.
 */
package com.syrirel.teach.client.api.app.rank;

import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.client.model.req.StudentScoreRankApiReq;
import com.syrirel.teach.client.model.res.StudentScoreRankApiRes;
import com.syrirel.teach.client.util.Result;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * This client targets the same service as the app analysis client, so a separate contextId keeps
 * the two bean names apart. The /info mapping resolves under /exam/app/rank.
 */
@FeignClient(value = "data-show-center", contextId = "appExamStudentRankApi",
        path = "/exam/app/rank/")
public interface StudentScoreRankFeignService {

    /**
     * 查询班级排名信息
     */
    @PostMapping("/info")
    Result<StudentScoreRankApiRes> queryScoreRankList(@RequestBody StudentScoreRankApiReq req) throws BusinessException;

}
