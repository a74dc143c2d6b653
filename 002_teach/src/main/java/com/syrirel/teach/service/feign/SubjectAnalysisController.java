/*
 * Serves per-student analysis queries under /exam/app/analysis/ through
 * SubjectAnalysisFeignService: score differences, score distribution histograms, question
 * analysis, question lists and rank after subject selection. Each method converts the API request
 * with a matching FeignAdapter method and calls SubjectAnalysisService. It then converts the
 * service result with the paired adapter and wraps it with Result.ok. The service works on its own
 * result types, such as StudentHistogramRes, and the adapters translate between those and the API
 * models. Exceptions are not caught, so a BusinessException from the service reaches the caller
 * unchanged.
 */
package com.syrirel.teach.service.feign;

import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.adapter.FeignAdapter;
import com.syrirel.teach.client.api.app.analysis.SubjectAnalysisFeignService;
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
import com.syrirel.teach.feign.model.res.StudentHistogramRes;
import com.syrirel.teach.service.app.SubjectAnalysisService;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description: feign请求类
 */
@Slf4j
@RestController
@RequestMapping("/exam/app/analysis/")
public class SubjectAnalysisController implements SubjectAnalysisFeignService {

    @Resource
    private SubjectAnalysisService subjectAnalysisService;

    @Autowired
    public SubjectAnalysisController() {
    }

    @Override
    public Result<StudentScoreAnalysisApiRes> queryScoreDiff(StudentScoreAnalysisApiReq request) throws BusinessException {
        return Result.ok(FeignAdapter.adaptAnalysisRes(subjectAnalysisService.queryScoreDiff(FeignAdapter.adaptAnalysisReq(request))));
    }

    @Override
    public Result<StudentHistogramApiRes> queryDistributeHistogramInfo(StudentHistogramApiReq apiReq) throws BusinessException {

        // Here a typed local splits the call in two, which shows that the service returns
        // StudentHistogramRes rather than the API type. The behaviour matches the
        // single-expression form the other methods use.
        StudentHistogramRes studentHistogramRes = subjectAnalysisService.queryDistributeHistogramInfo(FeignAdapter.adaptHistogramReq(apiReq));
        return Result.ok(FeignAdapter.adaptHistogramRes(studentHistogramRes));
    }

    @Override
    public Result<StudentQuestionAnalysisApiRes> queryQuestionAnalysisInfo(StudentQuestionAnalysisApiReq apiReq) throws BusinessException {

        return Result.ok(FeignAdapter.adaptQuestionAnalysisRes(subjectAnalysisService.queryQuestionAnalysisInfo(FeignAdapter.adaptQuestionAnalysisReq(apiReq))));
    }

    @Override
    public Result<StudentQuestionApiRes> queryQuestionInfoList(StudentQuestionApiReq apiReq) throws BusinessException {
        return Result.ok(FeignAdapter.adaptQuestionRes(subjectAnalysisService.queryQuestionInfoList(FeignAdapter.adaptQuestionReq(apiReq))));
    }

    @Override
    public Result<StudentRankAfterSelectApiRes> queryAfterSelectInfo(StudentRankAfterSelectApiReq apiReq) throws BusinessException {
        return Result.ok(FeignAdapter.adaptRankAfterSelectRes(subjectAnalysisService.queryAfterSelectInfo(FeignAdapter.adaptRankAfterSelectReq(apiReq))));
    }
}
