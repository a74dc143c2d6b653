/*
 * Serves score rank list queries under /exam/app/rank/ through StudentScoreRankFeignService. It
 * converts the API request with adaptScoreRankReq, calls StudentScoreRankService, and converts the
 * result with adaptScoreRankRes before wrapping it with Result.ok. Exceptions from these calls are
 * not caught here.
 */
package com.syrirel.teach.service.feign;

import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.adapter.FeignAdapter;
import com.syrirel.teach.client.api.app.rank.StudentScoreRankFeignService;
import com.syrirel.teach.client.model.req.StudentScoreRankApiReq;
import com.syrirel.teach.client.model.res.StudentScoreRankApiRes;
import com.syrirel.teach.client.util.Result;
import com.syrirel.teach.service.app.StudentScoreRankService;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Slf4j
@RestController
@RequestMapping("/exam/app/rank/")
public class StudentScoreRankController implements StudentScoreRankFeignService {

    /**
     * Filled by field injection once the no-argument constructor has run.
     */
    @Resource
    private StudentScoreRankService studentScoreRankService;

    @Autowired
    public StudentScoreRankController() {
    }

    /**
     * The lookup and both conversions run in one expression, so whatever the service returns, null
     * included, goes straight into adaptScoreRankRes.
     */
    @Override
    public Result<StudentScoreRankApiRes> queryScoreRankList(StudentScoreRankApiReq request) throws BusinessException {
        return Result.ok(FeignAdapter.adaptScoreRankRes(studentScoreRankService.queryScoreRankList(FeignAdapter.adaptScoreRankReq(request))));
    }
}
