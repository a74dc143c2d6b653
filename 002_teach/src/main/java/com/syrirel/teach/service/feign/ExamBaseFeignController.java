/*
 * Serves exam base data to API clients: the exam record, its subjects and its total scores. Each
 * method binds a request body, converts it with FeignAdapter into the ExamBaseService request,
 * runs the query, converts the answer back and returns it inside Result.ok.
 */
package com.syrirel.teach.service.feign;

import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.adapter.FeignAdapter;
import com.syrirel.teach.client.api.base.commonAnalysis.ExamBaseFeignService;
import com.syrirel.teach.client.model.req.ExamBaseApiReq;
import com.syrirel.teach.client.model.req.ExamSubjectApiReq;
import com.syrirel.teach.client.model.req.ExamTotalScoreApiReq;
import com.syrirel.teach.client.model.res.ExamBaseApiResp;
import com.syrirel.teach.client.model.res.ExamSubjectApiResp;
import com.syrirel.teach.client.model.res.ExamTotalScoreApiResp;
import com.syrirel.teach.client.util.Result;
import com.syrirel.teach.service.base.ExamBaseService;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * ExamBaseReportFeignController uses the same "/exam/base/" prefix, so the method paths of the two
 * controllers must not collide.
 */
@RestController
@RequestMapping("/exam/base/")
public class ExamBaseFeignController implements ExamBaseFeignService {

    private static final Logger log = LoggerFactory.getLogger(ExamBaseFeignController.class);

    @Resource
    private ExamBaseService examBaseService;

    @Override
    public Result<ExamBaseApiResp> queryExamBase(@RequestBody ExamBaseApiReq examBaseApiReq) throws BusinessException {
        // @RequestBody makes Spring bind the JSON body to this parameter before the adapter
        // receives it.
        return Result.ok(FeignAdapter.adaptExamBaseResp(examBaseService.queryExamBase(FeignAdapter.adaptExamBaseReq(examBaseApiReq))));
    }

    @Override
    public Result<ExamSubjectApiResp> queryExamSubject(@RequestBody ExamSubjectApiReq examSubjectApiReq) throws BusinessException {
        // A BusinessException from the subject query passes straight out; no fallback Result is
        // built here.
        return Result.ok(FeignAdapter.adaptExamSubjectResp(examBaseService.queryExamSubject(FeignAdapter.adaptExamSubjectReq(examSubjectApiReq))));
    }

    @Override
    public Result<ExamTotalScoreApiResp> queryExamTotalScore(@RequestBody ExamTotalScoreApiReq examTotalScoreApiReq) throws BusinessException {
        // The total-score answer takes the same path: adapt the request, query, adapt the
        // response, wrap it in Result.ok.
        return Result.ok(FeignAdapter.adaptExamTotalScoreResp(examBaseService.queryExamTotalScore(FeignAdapter.adaptExamTotalScoreReq(examTotalScoreApiReq))));
    }

    /**
     * The service is injected into its field, not through this constructor, which takes no
     * arguments.
     */
    @Autowired
    public ExamBaseFeignController() {
    }
}
