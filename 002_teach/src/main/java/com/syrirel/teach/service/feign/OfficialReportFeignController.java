/*
 * Serves the official report endpoints under /official/report by implementing
 * OfficialReportFeignService and passing every call on to OfficialReportService. Each method runs
 * the same chain, evaluated inside out: a FeignAdapter method turns the API request into the
 * service argument, the service computes the data, a second FeignAdapter method turns the service
 * result into the API response, and Result.ok wraps it. The injected service is the only state. No
 * method catches anything, so a BusinessException or runtime error from an adapter or the service
 * leaves the method before Result.ok is reached.
 */
package com.syrirel.teach.service.feign;

import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.adapter.FeignAdapter;
import com.syrirel.teach.client.api.official.OfficialReportFeignService;
import com.syrirel.teach.client.model.req.official.ExamAnalysisApiReq;
import com.syrirel.teach.client.model.req.official.ExamLineDetailApiReq;
import com.syrirel.teach.client.model.req.official.ExamLineSchoolDetailApiReq;
import com.syrirel.teach.client.model.req.official.ExamStudentDetailApiReq;
import com.syrirel.teach.client.model.req.official.OfficialCommonApiRequest;
import com.syrirel.teach.client.model.req.official.ScoreDistributeApiReq;
import com.syrirel.teach.client.model.req.official.StudentOnlineDetailApiReq;
import com.syrirel.teach.client.model.req.official.VolunteerDistributeDetailApiReq;
import com.syrirel.teach.client.model.req.official.VolunteerDistributeRateApiReq;
import com.syrirel.teach.client.model.req.official.VolunteerFillRateApiReq;
import com.syrirel.teach.client.model.res.StudentOnlineDetailApiRes;
import com.syrirel.teach.client.model.res.official.ExamAnalysisApiRes;
import com.syrirel.teach.client.model.res.official.ExamDropDownBoxApiRes;
import com.syrirel.teach.client.model.res.official.ExamLineDetailApiRes;
import com.syrirel.teach.client.model.res.official.ExamLineSchoolDetailApiRes;
import com.syrirel.teach.client.model.res.official.NormalExamStudentDetailApiRes;
import com.syrirel.teach.client.model.res.official.OfficialCoreApiRes;
import com.syrirel.teach.client.model.res.official.OfficialStatisticsApiRes;
import com.syrirel.teach.client.model.res.official.ParticipateFrequencyApiRes;
import com.syrirel.teach.client.model.res.official.ScoreDistributeApiRes;
import com.syrirel.teach.client.model.res.official.VolunteerDistributeApiRes;
import com.syrirel.teach.client.model.res.official.VolunteerDistributeDetailApiRes;
import com.syrirel.teach.client.model.res.official.VolunteerFillRateApiRes;
import com.syrirel.teach.client.util.Result;
import com.syrirel.teach.service.official.OfficialReportService;

import javax.annotation.Resource;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 官方报告 前端控制器
 * </p>
 */
@RestController
@Slf4j
@RequestMapping("/official/report")
@RequiredArgsConstructor(onConstructor = @__(@Autowired))
public class OfficialReportFeignController implements OfficialReportFeignService {

    @Resource
    private OfficialReportService officialReportService;

    /**
     * 考试核心数据-成绩总和分析、各学科整体情况、志愿报考
     * @param request 请求参数
     * @return 考试核心数据
     */
    @Override
    public Result<OfficialCoreApiRes> queryOfficialExamCoreInfo(OfficialCommonApiRequest request) throws BusinessException{
        // adaptOfficialCommonReq is the request mapping shared by this method,
        // queryExamInfoByOfficial, queryFrequencyOfParticipateExamInfo and queryExamDropDownBox. A
        // change to it alters the service input of all four; only the response adapter differs
        // between them.
        return Result.ok(FeignAdapter.adaptQueryOfficialExamCoreInfo(officialReportService.queryOfficialExamCoreInfo(FeignAdapter.adaptOfficialCommonReq(request))));
    }

    /**
     * 查询考试基础统计信息
     * @param request 请求参数
     * @return 考试基础统计信息
     */
    @Override
    public Result<OfficialStatisticsApiRes> queryExamInfoByOfficial(OfficialCommonApiRequest request) throws BusinessException {
        // Takes the same common request as the core-info query. The service result goes through
        // adaptQueryExamInfoByOfficial to become OfficialStatisticsApiRes.
        return Result.ok(FeignAdapter.adaptQueryExamInfoByOfficial(officialReportService.queryExamInfoByOfficial(FeignAdapter.adaptOfficialCommonReq(request))));
    }

    /**
     * 各参考人次考试分析
     * @param request 请求参数
     * @return 各参考人次考试分析数据
     */
    @Override
    public Result<ParticipateFrequencyApiRes> queryFrequencyOfParticipateExamInfo(OfficialCommonApiRequest request) throws BusinessException {
        // Also uses the shared common request mapping. The per-participation-count result is
        // converted by adaptQueryFrequencyOfParticipateExamInfo.
        return Result.ok(FeignAdapter.adaptQueryFrequencyOfParticipateExamInfo(officialReportService.queryFrequencyOfParticipateExamInfo(FeignAdapter.adaptOfficialCommonReq(request))));
    }

    /**
     * 查询志愿填报、投档率数据
     *
     * @param request: 填报、投档率数据请求参数
     * @return: 填报、投档率数据
     */
    @Override
    public Result<VolunteerFillRateApiRes> queryDistributeInfo(VolunteerFillRateApiReq request) throws BusinessException{
        // VolunteerFillRateApiReq has its own request adapter, adaptQueryDistributeInfoReq. The
        // service answer becomes VolunteerFillRateApiRes through adaptQueryDistributeInfo.
        return Result.ok(FeignAdapter.adaptQueryDistributeInfo(officialReportService.queryDistributeInfo(FeignAdapter.adaptQueryDistributeInfoReq(request))));
    }

    /**
     * 查询志愿投档率数据
     *
     * @param request: 投档率数据请求参数
     * @return: 投档率数据
     */
    @Override
    public Result<VolunteerDistributeApiRes> queryDistributeRateInfo(VolunteerDistributeRateApiReq request) throws BusinessException {
        // Unlike queryDistributeInfo, this rate-only query pairs
        // adaptVolunteerDistributeRateApiReq with adaptVolunteerDistributeApiRes. The adapter
        // names follow the API types rather than the service method name, so find them by type
        // when changing the mapping.
        return Result.ok(FeignAdapter.adaptVolunteerDistributeApiRes(officialReportService.queryDistributeRateInfo(FeignAdapter.adaptVolunteerDistributeRateApiReq(request))));
    }

    /**
     * 查询学校中目标分的详细
     *
     * @param request 投档详细数据请求参数
     * @return 投档详细数据
     */
    @Override
    public Result<VolunteerDistributeDetailApiRes> queryDistributeSchoolDetail(VolunteerDistributeDetailApiReq request) throws BusinessException {
        // The school detail query converts through adaptVolunteerDistributeDetailApiReq and
        // adaptVolunteerDistributeDetailApiRes, one adapter per direction.
        return Result.ok(FeignAdapter.adaptVolunteerDistributeDetailApiRes(officialReportService.queryDistributeSchoolDetail(FeignAdapter.adaptVolunteerDistributeDetailApiReq(request))));
    }

    /**
     * 查询直方图分布数据列表
     *
     * @param request 请求参数
     * @return 直方图数据
     */
    @Override
    public Result<ScoreDistributeApiRes> queryScoreHistogramInfoList(ScoreDistributeApiReq request) throws BusinessException {
        // The request is converted by adaptScoreDistributeApiReqReq and fed to
        // queryScoreHistogramInfoList. adaptScoreHistogramInfoList turns the service's histogram
        // data back into ScoreDistributeApiRes.
        return Result.ok(FeignAdapter.adaptScoreHistogramInfoList(officialReportService.queryScoreHistogramInfoList(FeignAdapter.adaptScoreDistributeApiReqReq(request))));
    }

    /**
     * 查询考试详细分析 - 线上考试
     *
     * @param request 请求参数
     * @return 返回信息
     */
    @Override
    public Result<ExamLineDetailApiRes> queryScoreOnlineDetailInfo(ExamLineDetailApiReq request) throws BusinessException {
        // The chain is split over two lines but stays the same: adaptQueryScoreOnlineDetailInfoReq
        // runs first, then the service, then adaptQueryScoreOnlineDetailInfo.
        return Result.ok(FeignAdapter.adaptQueryScoreOnlineDetailInfo(
                officialReportService.queryScoreOnlineDetailInfo(FeignAdapter.adaptQueryScoreOnlineDetailInfoReq(request))));
    }

    /**
     * PC-宏观全局 - 详细分析 - 线上考试
     * 查询学校考试详细分析
     *
     * @param request 请求参数
     * @return 返回信息
     */
    @Override
    public Result<ExamLineSchoolDetailApiRes> queryExamDetailBySchool(ExamLineSchoolDetailApiReq request) throws BusinessException {
        // For the school-level online detail, ExamLineSchoolDetailApiReq is mapped by
        // adaptQueryExamDetailBySchoolReq and the result by adaptQueryExamDetailBySchool.
        return Result.ok(FeignAdapter.adaptQueryExamDetailBySchool(officialReportService.queryExamDetailBySchool(FeignAdapter.adaptQueryExamDetailBySchoolReq(request))));
    }

    /**
     * PC-宏观微观-学生得分详情
     * 查询详细分析 - 学生得分详情 - 通用
     *
     * @param request 请求参数
     * @return 返回学生得分详情
     */
    @Override
    public Result<NormalExamStudentDetailApiRes> queryNormalExamStudentDetail(ExamStudentDetailApiReq request) throws BusinessException {
        // The student score detail goes through its own request and response adapters and returns
        // NormalExamStudentDetailApiRes.
        return Result.ok(FeignAdapter.adaptQueryNormalExamStudentDetail(officialReportService.queryNormalExamStudentDetail(FeignAdapter.adaptQueryNormalExamStudentDetailReq(request))));
    }

    /**
     * PC-宏观全局 - 详细分析 - 普通考试
     * 查询考试分析数据
     *
     * @param request 请求参数
     * @return 考试分析数据
     */
    @Override
    public Result<ExamAnalysisApiRes> queryExamAnalysisInfo(ExamAnalysisApiReq request) throws BusinessException {
        // For the general exam analysis, ExamAnalysisApiReq goes through adaptExamAnalysisApiReq
        // and the result through adaptExamAnalysisApiRes.
        return Result.ok(FeignAdapter.adaptExamAnalysisApiRes(officialReportService.queryExamAnalysisInfo(FeignAdapter.adaptExamAnalysisApiReq(request))));
    }

    /**
     * 查询考试下拉框
     *
     * @param request 请求参数
     * @return 考试下拉框
     */
    @Override
    public Result<ExamDropDownBoxApiRes> queryExamDropDownBox(
            OfficialCommonApiRequest request) throws BusinessException {
        // Reuses adaptOfficialCommonReq, so the drop-down list is requested with the same
        // converted common parameters as the core, statistics and participation queries.
        return Result.ok(FeignAdapter.adaptExamDropDownBoxRes(
                officialReportService.queryExamDropDownBox(FeignAdapter.adaptOfficialCommonReq(request))));
    }

    /**
     * PC-宏观微观-指定学校线上考试学生详情
     *
     * @param request 请求参数
     * @return 学生成绩详情
     */
    @Override
    public Result<StudentOnlineDetailApiRes> queryExamStudentDetailBySchool(
            StudentOnlineDetailApiReq request) throws BusinessException {
        // StudentOnlineDetailApiRes comes from the client.model.res package, not from res.official
        // like the other responses here. adaptOnlineStudentDetailRes produces that type from the
        // service result.
        return Result.ok(FeignAdapter.adaptOnlineStudentDetailRes(
                officialReportService.queryExamStudentDetailBySchool(FeignAdapter.adaptOnlineStudentDetailReq(request))));
    }


}
