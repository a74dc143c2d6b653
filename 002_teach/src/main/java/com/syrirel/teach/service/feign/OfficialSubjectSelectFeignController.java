/*
 * Serves the subject-selection part of the official report under
 * /official/report/exam/subject/select by implementing OfficialSubjectSelectFeignService over
 * OfficialSubjectSelectService. Every method converts the API request with an OfficialAdapter
 * method, calls the matching service method, converts its result back with another OfficialAdapter
 * method and wraps it with Result.ok. Those steps run inside out in that order. The injected
 * service is the only state. Exceptions from the adapters or the service propagate uncaught, so
 * Result.ok only wraps a conversion that completed.
 */
package com.syrirel.teach.service.feign;

import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.adapter.OfficialAdapter;
import com.syrirel.teach.client.api.official.OfficialSubjectSelectFeignService;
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
import com.syrirel.teach.service.official.OfficialSubjectSelectService;

import javax.annotation.Resource;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 官方报告-选考部分 前端控制器
 * </p>
 */
@RestController
@Slf4j
@RequestMapping("/official/report/exam/subject/select")
@RequiredArgsConstructor(onConstructor = @__(@Autowired))
public class OfficialSubjectSelectFeignController implements OfficialSubjectSelectFeignService {

    @Resource
    private OfficialSubjectSelectService officialSubjectSelectService;

    /**
     * 查询选学科目的投档信息
     *
     * @param request 选科投档率信息
     * @return 选科投档率信息
     */
    @Override
    public Result<SubjectSelectDistributeApiRes> querySelectDistributeInfo(SubjectSelectDistributeApiReq request) throws BusinessException{
        // Selection distribution info uses adaptDistributeReq on the way in and adaptDistributeRes
        // on the way out.
        return Result.ok(OfficialAdapter.adaptDistributeRes(officialSubjectSelectService.querySelectDistributeInfo(OfficialAdapter.adaptDistributeReq(request))));
    }

    /**
     * 查询学科组合详情
     *
     * @param request 查询学科组合详情请求参数
     * @return 查询学科组合详情数据
     */
    @Override
    public Result<SchoolCombinationDetailApiRes> querySchoolCombinationDetail(SchoolCombinationDetailApiReq request) throws BusinessException {
        // The combination detail query converts SchoolCombinationDetailApiReq and the service
        // result with a dedicated adapter pair.
        return Result.ok(OfficialAdapter.adaptSchoolCombinationDetailApiRes(officialSubjectSelectService.querySchoolCombinationDetail(OfficialAdapter.adaptSchoolCombinationDetailApiReq(request))));
    }

    /**
     * 查询选学科目的偏科信息
     *
     * @param request 选科偏科信息
     * @return 选科偏科信息
     */
    @Override
    public Result<SelectDeviationApiRes> querySelectDeviationInfo(SelectDeviationApiReq request) throws BusinessException {
        // Deviation info has its own adapter pair: adaptSelectDeviationApiReq before the service
        // call and adaptSelectDeviationApiRes after it.
        return Result.ok(OfficialAdapter.adaptSelectDeviationApiRes(officialSubjectSelectService.querySelectDeviationInfo(OfficialAdapter.adaptSelectDeviationApiReq(request))));
    }

    /**
     * 查询选科年级偏科详情——考试
     *
     * @param request 选考详细信息
     * @return 选考详细信息
     */
    @Override
    public Result<SelectDeviationDetailApiRes> querySelectDeviationExamDetailInfo(OfficialCommonApiRequest request)
            throws BusinessException {
        // Takes the shared OfficialCommonApiRequest, but converts it with
        // OfficialAdapter.adaptOfficialCommonApiRequest rather than the FeignAdapter mapping the
        // report controller uses. The two controllers turn the same request type into service
        // arguments through different adapters.
        return Result.ok(OfficialAdapter.adaptSelectDeviationDetailApiRes(officialSubjectSelectService.querySelectDeviationExamDetailInfo(OfficialAdapter.adaptOfficialCommonApiRequest(request))));
    }

    /**
     * 查询选科年级偏科详情——学校
     *
     * @param request 选科偏科详情请求参数
     * @return 选科偏科详情数据
     */
    @Override
    public Result<SelectDeviationSchoolDetailApiRes> querySelectDeviationSchoolDetailInfo(SelectDeviationSchoolDetailApiReq request) throws BusinessException {
        // The school-level deviation detail converts its request and response with
        // adaptSelectDeviationSchoolDetailApiReq and adaptSelectDeviationSchoolDetailApiRes.
        return Result.ok(OfficialAdapter.adaptSelectDeviationSchoolDetailApiRes(officialSubjectSelectService.querySelectDeviationSchoolDetailInfo(OfficialAdapter.adaptSelectDeviationSchoolDetailApiReq(request))));
    }

    /**
     * 查询选科分析直方图数据
     *
     * @param request 直方图请求参数
     * @return 直方图数据
     */
    @Override
    public Result<SelectAnalysisHistogramApiRes> querySelectAnalysisHistogramInfo(SelectAnalysisHistogramApiReq request) throws BusinessException {
        // adaptSelectAnalysisHistogramApiReq is also the request mapping for
        // querySelectExamOnlineDetailInfo. Both endpoints accept SelectAnalysisHistogramApiReq and
        // send the service the same converted argument type; only the service method and the
        // response adapter differ.
        return Result.ok(OfficialAdapter.adaptSelectAnalysisHistogramApiRes(officialSubjectSelectService.querySelectAnalysisHistogramInfo(OfficialAdapter.adaptSelectAnalysisHistogramApiReq(request))));
    }

    /**
     * 查询选科详细分析 - 线上考试
     *
     * @param request 请求参数
     * @return 返回信息
     */
    @Override
    public Result<SelectAnalysisExamApiRes> querySelectExamOnlineDetailInfo(SelectAnalysisHistogramApiReq request) throws BusinessException {
        // Uses the same request type and adapter as the histogram query. The service's online
        // detail result becomes SelectAnalysisExamApiRes through adaptSelectAnalysisExamApiRes.
        return Result.ok(OfficialAdapter.adaptSelectAnalysisExamApiRes(officialSubjectSelectService.querySelectExamOnlineDetailInfo(OfficialAdapter.adaptSelectAnalysisHistogramApiReq(request))));
    }

    /**
     * 查询选科统计分析 - 指定学校各选科分析
     *
     * @param request 请求参数
     * @return 返回信息
     */
    @Override
    public Result<SelectAnalysisSchoolApiRes> querySchoolAnalysisInfo(SelectAnalysisSchoolApiReq request) throws BusinessException {
        // The per-school selection analysis converts through adaptSelectAnalysisSchoolApiReq and
        // adaptSelectAnalysisSchoolApiRes.
        return Result.ok(OfficialAdapter.adaptSelectAnalysisSchoolApiRes(officialSubjectSelectService.querySchoolAnalysisInfo(OfficialAdapter.adaptSelectAnalysisSchoolApiReq(request))));
    }

}
