/*
 * Declares the HTTP client for subject-selection analysis in the official reports of the
 * data-show-center service. It covers distribution rates, per-school combination detail, deviation
 * at summary, exam and school level, and histogram and online figures. Each call posts a JSON
 * request body and receives its payload in Result.
 */
package com.syrirel.teach.client.api.official;

import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.client.model.req.official.OfficialCommonApiRequest;
import com.syrirel.teach.client.model.req.official.SchoolCombinationDetailApiReq;
import com.syrirel.teach.client.model.req.official.SelectAnalysisHistogramApiReq;
import com.syrirel.teach.client.model.req.official.SelectAnalysisSchoolApiReq;
import com.syrirel.teach.client.model.req.official.SelectDeviationApiReq;
import com.syrirel.teach.client.model.req.official.SelectDeviationSchoolDetailApiReq;
import com.syrirel.teach.client.model.req.official.SubjectSelectDistributeApiReq;
import com.syrirel.teach.client.model.res.official.SchoolCombinationDetailApiRes;
import com.syrirel.teach.client.model.res.official.SelectAnalysisExamApiRes;
import com.syrirel.teach.client.model.res.official.SelectAnalysisHistogramApiRes;
import com.syrirel.teach.client.model.res.official.SelectAnalysisSchoolApiRes;
import com.syrirel.teach.client.model.res.official.SelectDeviationApiRes;
import com.syrirel.teach.client.model.res.official.SelectDeviationDetailApiRes;
import com.syrirel.teach.client.model.res.official.SelectDeviationSchoolDetailApiRes;
import com.syrirel.teach.client.model.res.official.SubjectSelectDistributeApiRes;
import com.syrirel.teach.client.util.Result;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The prefix nests under /official/report, so querySelectDistributeInfo posts to
 * /official/report/exam/subject/select/distribute/rate. The separate contextId lets this client
 * coexist with OfficialReportFeignService for the same service.
 */
@FeignClient(value = "data-show-center", contextId = "officialSubjectSelectApi", path = "/official/report/exam/subject/select")
public interface OfficialSubjectSelectFeignService {

    @PostMapping("/distribute/rate")
    Result<SubjectSelectDistributeApiRes> querySelectDistributeInfo(@RequestBody SubjectSelectDistributeApiReq req) throws BusinessException;

    @PostMapping("/combination/school/detail")
    Result<SchoolCombinationDetailApiRes> querySchoolCombinationDetail(@RequestBody SchoolCombinationDetailApiReq req) throws BusinessException;

    /**
     * The three deviation calls take different requests: a dedicated request here, the common
     * official request for exam detail, and a school-detail request.
     */
    @PostMapping("/deviation/info")
    Result<SelectDeviationApiRes> querySelectDeviationInfo(@RequestBody SelectDeviationApiReq req) throws BusinessException;

    @PostMapping("/deviation/exam/detail")
    Result<SelectDeviationDetailApiRes> querySelectDeviationExamDetailInfo(@RequestBody OfficialCommonApiRequest req) throws BusinessException;

    @PostMapping("/deviation/school/detail")
    Result<SelectDeviationSchoolDetailApiRes> querySelectDeviationSchoolDetailInfo(@RequestBody SelectDeviationSchoolDetailApiReq req) throws BusinessException;

    /**
     * This call and the online call take the same SelectAnalysisHistogramApiReq, so one request
     * object can be reused for both, yet they return different response types.
     */
    @PostMapping("/histogram/info")
    Result<SelectAnalysisHistogramApiRes> querySelectAnalysisHistogramInfo(@RequestBody SelectAnalysisHistogramApiReq req) throws BusinessException;

    @PostMapping("/online/info")
    Result<SelectAnalysisExamApiRes> querySelectExamOnlineDetailInfo(@RequestBody SelectAnalysisHistogramApiReq req) throws BusinessException;

    @PostMapping("/school/online/info")
    Result<SelectAnalysisSchoolApiRes> querySchoolAnalysisInfo(@Valid @RequestBody SelectAnalysisSchoolApiReq req) throws BusinessException;
}
