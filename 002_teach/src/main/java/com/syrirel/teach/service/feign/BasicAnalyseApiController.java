/*
 * Answers the client API's calculation-complete query for an exam. FeignAdapter converts the API
 * request into the service request, BasicAnalyseService computes the boolean, and Result.ok wraps
 * it as a success.
 */
package com.syrirel.teach.service.feign;

import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.adapter.FeignAdapter;
import com.syrirel.teach.client.api.basic.BasicAnalyseApiService;
import com.syrirel.teach.client.model.req.BasicAnalyseInfoApiReq;
import com.syrirel.teach.client.util.Result;
import com.syrirel.teach.service.basic.BasicAnalyseService;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 基础信息分析
 */
@RestController
@RequestMapping("/exam/analyse/")
public class BasicAnalyseApiController implements BasicAnalyseApiService {
    private static final Logger log = LoggerFactory.getLogger(BasicAnalyseApiController.class);


    @Resource
    private BasicAnalyseService basicAnalyseService;
    /**
     * 考试是否已计算完毕
     */
    @Override
    public Result<Boolean> hasAnyCalculationComplete(BasicAnalyseInfoApiReq req) throws BusinessException {
        // A BusinessException from the service is not caught here, so it propagates rather than
        // being wrapped in a Result.
        return Result.ok(basicAnalyseService.hasAnyCalculationComplete(FeignAdapter.adaptBasicAnalyseReq(req)));
    }

    /**
     * Dependencies arrive through field injection; this constructor takes no arguments and does
     * nothing.
     */
    @Autowired
    public BasicAnalyseApiController() {
    }

}
