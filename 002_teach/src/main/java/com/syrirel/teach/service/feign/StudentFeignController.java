/*
 * Serves subject-wish ranking queries under /exam/student through SubjectWishFeignService. Each
 * method converts the API request with FeignAdapter, calls SubjectWishService, and converts the
 * result back before wrapping it with Result.ok. Exceptions from the adapter or the service are
 * not caught and reach the caller.
 */
package com.syrirel.teach.service.feign;

import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.adapter.FeignAdapter;
import com.syrirel.teach.client.api.base.student.SubjectWishFeignService;
import com.syrirel.teach.client.model.req.ComboRankingApiReq;
import com.syrirel.teach.client.model.req.SingleRankApiReq;
import com.syrirel.teach.client.model.res.ComboRankingApiResp;
import com.syrirel.teach.client.model.res.SingleRankApiResp;
import com.syrirel.teach.client.util.Result;
import com.syrirel.teach.service.student.SubjectWishService;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Slf4j
@RestController
@RequestMapping("/exam/student")
public class StudentFeignController implements SubjectWishFeignService {

    /**
     * This is the only dependency, filled by field injection after the no-argument constructor
     * returns.
     */
    @Resource
    private SubjectWishService subjectWishService;

    @Autowired
    public StudentFeignController() {
    }

    /**
     * The combo request goes through adaptStudentSubjectWishReq, and the result goes through
     * adaptComboRank.
     */
    @Override
    public Result<ComboRankingApiResp> queryComboRank(ComboRankingApiReq request) throws BusinessException {
        return Result.ok(FeignAdapter.adaptComboRank(subjectWishService.queryComboRank(FeignAdapter.adaptStudentSubjectWishReq(request))));
    }

    @Override
    public Result<SingleRankApiResp> querySingleRank(SingleRankApiReq request) throws BusinessException {
        return Result.ok(FeignAdapter.adaptSingleRank(subjectWishService.querySingleRank(FeignAdapter.adaptStudentSingleRank(request))));
    }
}
