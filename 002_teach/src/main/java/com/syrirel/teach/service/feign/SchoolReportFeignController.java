/*
 * Serves the school report endpoints under /exam/school/ by implementing SchoolReportFeignService
 * over SchoolReportService. Every method converts its request with a FeignAdapter method, calls
 * the service method of the same name, and wraps the FeignAdapter-converted result with Result.ok.
 * The three student-data queries share adaptStudentDataInfoReq and adaptStudentDataInfoResp and
 * differ only in the service method they call, so changing either adapter changes all three. No
 * method catches, so service exceptions reach the caller in place of a Result.
 */
package com.syrirel.teach.service.feign;

import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.adapter.FeignAdapter;
import com.syrirel.teach.client.api.base.commonAnalysis.SchoolReportFeignService;
import com.syrirel.teach.client.model.req.GradeDistributionApiReq;
import com.syrirel.teach.client.model.req.ReportSchoolApiReq;
import com.syrirel.teach.client.model.req.ReportSchoolHistogramApiReq;
import com.syrirel.teach.client.model.req.SchoolDataInfoApiReq;
import com.syrirel.teach.client.model.req.StudentDataInfoApiReq;
import com.syrirel.teach.client.model.res.GradeDistributionApiResp;
import com.syrirel.teach.client.model.res.ReportSchoolApiResp;
import com.syrirel.teach.client.model.res.ReportSchoolHistogramApiResp;
import com.syrirel.teach.client.model.res.SchoolDataInfoApiResp;
import com.syrirel.teach.client.model.res.StudentDataInfoApiResp;
import com.syrirel.teach.client.util.Result;
import com.syrirel.teach.service.school.SchoolReportService;

import javax.annotation.Resource;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 学校报告
 *
 */
@Slf4j
@RestController
@RequestMapping("/exam/school/")
@RequiredArgsConstructor(onConstructor = @__(@Autowired))
public class SchoolReportFeignController implements SchoolReportFeignService {
    /**
     * 服务对象
     */
    @Resource
    private SchoolReportService schoolReportService;

    @Override
    public Result<GradeDistributionApiResp> queryGradeDistribution(@RequestBody GradeDistributionApiReq request)  throws BusinessException{
        // The grade distribution request goes through adaptGradeDistributionReq, and the service
        // result through adaptGradeDistributionResp.
        return Result.ok(FeignAdapter.adaptGradeDistributionResp(schoolReportService.queryGradeDistribution(FeignAdapter.adaptGradeDistributionReq(request))));
    }

    /**
     * 学校考试数据总览
     * @param request 参数
     * @return 返回结果
     */
    @Override
    public Result<SchoolDataInfoApiResp> querySchoolDataInfo(@RequestBody SchoolDataInfoApiReq request) throws BusinessException {
        // The school data overview has its own adapter pair, adaptSchoolDataInfoReq and
        // adaptSchoolDataInfoResp.
        return Result.ok(FeignAdapter.adaptSchoolDataInfoResp(schoolReportService.querySchoolDataInfo(FeignAdapter.adaptSchoolDataInfoReq(request))));
    }

    /**
     * 各科排名升降对比
     * @param request 参数
     * @return 返回结果
     */
    @Override
    public Result<StudentDataInfoApiResp> queryAllSubjectsStudentDataInfoByRank(@RequestBody StudentDataInfoApiReq request) throws BusinessException {
        // Ranking change across all subjects, using the student-data adapter pair shared with the
        // next two methods.
        return Result.ok(FeignAdapter.adaptStudentDataInfoResp(schoolReportService.queryAllSubjectsStudentDataInfoByRank(FeignAdapter.adaptStudentDataInfoReq(request))));
    }

    /**
     * 单科，各班情况
     * @param request 参数
     * @return 返回结果
     */
    @Override
    public Result<StudentDataInfoApiResp> querySingleSubjectStudentDataInfoByRank(@RequestBody StudentDataInfoApiReq request) throws BusinessException {
        // Same request and response adapters as the all-subjects query; only the service method
        // differs, returning the single-subject per-class data.
        return Result.ok(FeignAdapter.adaptStudentDataInfoResp(schoolReportService.querySingleSubjectStudentDataInfoByRank(FeignAdapter.adaptStudentDataInfoReq(request))));
    }

    /**
     * 分班科目详情
     * @param request 参数
     * @return 返回结果
     */
    @Override
    public Result<StudentDataInfoApiResp> queryAllSubjectsStudentDataInfoByStudentCode(@RequestBody StudentDataInfoApiReq request) throws BusinessException {
        // Third user of the shared student-data adapters; the service looks the data up by student
        // code.
        return Result.ok(FeignAdapter.adaptStudentDataInfoResp(schoolReportService.queryAllSubjectsStudentDataInfoByStudentCode(FeignAdapter.adaptStudentDataInfoReq(request))));
    }

    /**
     * 学校报告分析
     *
     * @param req 参数
     * @return 学校报告分析数据
     */
    @Override
    public Result<ReportSchoolApiResp> queryReport(ReportSchoolApiReq req) {
        // Declares no BusinessException, like queryReportHistogram, so only unchecked exceptions
        // can leave either method.
        return Result.ok(FeignAdapter.adaptReportSchoolResp(schoolReportService.queryReport(FeignAdapter.adaptReportSchoolReq(req))));
    }

    /**
     * 学校报告分析直方图
     *
     * @param req 参数
     * @return 学校报告分析数据
     */
    @Override
    public Result<ReportSchoolHistogramApiResp> queryReportHistogram(ReportSchoolHistogramApiReq req) {
        // The histogram variant has its own adapter pair and produces
        // ReportSchoolHistogramApiResp.
        return Result.ok(FeignAdapter.adaptReportSchoolHistogramResp(schoolReportService.queryReportHistogram(FeignAdapter.adaptReportSchoolHistogramReq(req))));
    }
}
