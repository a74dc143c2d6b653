package com.syrirel.teach.client.api.base.commonAnalysis;

import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.client.model.req.ExamBaseApiReq;
import com.syrirel.teach.client.model.req.ExamSubjectApiReq;
import com.syrirel.teach.client.model.req.ExamTotalScoreApiReq;
import com.syrirel.teach.client.model.res.ExamBaseApiResp;
import com.syrirel.teach.client.model.res.ExamSubjectApiResp;
import com.syrirel.teach.client.model.res.ExamTotalScoreApiResp;
import com.syrirel.teach.client.util.Result;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 联考基础分析
 *
 */
@FeignClient(value = "data-show-center", contextId = "showCenterBaseApi", path = "/exam/base")
public interface ExamBaseFeignService {

    /**
     * 联考考试概况
     *
     * @param examBaseApiReq
     * @return
     * @throws BusinessException
     */
    @PostMapping("/queryExamBase")
    Result<ExamBaseApiResp> queryExamBase(@RequestBody ExamBaseApiReq examBaseApiReq) throws BusinessException;

    /**
     * 联考考试科目
     *
     * @param examSubjectApiReq
     * @return
     * @throws BusinessException
     */
    @PostMapping("/queryExamSubject")
    Result<ExamSubjectApiResp> queryExamSubject(@RequestBody ExamSubjectApiReq examSubjectApiReq) throws BusinessException;

    /**
     * 联考总分分布曲线
     *
     * @param examTotalScoreApiReq
     * @return
     * @throws BusinessException
     */
    @PostMapping("/queryExamTotalScore")
    Result<ExamTotalScoreApiResp> queryExamTotalScore(@RequestBody ExamTotalScoreApiReq examTotalScoreApiReq) throws BusinessException;
}
