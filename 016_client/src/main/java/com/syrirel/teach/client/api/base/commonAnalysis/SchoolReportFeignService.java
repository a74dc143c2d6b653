package com.syrirel.teach.client.api.base.commonAnalysis;

import com.syrirel.teach.commons.exception.BusinessException;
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

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * SchoolReportFeignService.java
 *
 */
@FeignClient(value = "data-show-center", contextId = "showCenterSchoolApi", path = "/exam/school")
public interface SchoolReportFeignService {

    /**
     * 联考年级各分数段人数比例
     *
     * @param gradeDistributionApiReq
     * @return
     * @throws BusinessException
     */
    @Deprecated
    @PostMapping("/queryGradeDistribution")
    Result<GradeDistributionApiResp> queryGradeDistribution(@RequestBody GradeDistributionApiReq gradeDistributionApiReq) throws BusinessException;

    /**
     * 联考学校信息(暂不用)
     *
     * @param schoolDataInfoApiReq
     * @return
     * @throws BusinessException
     */
    @Deprecated
    @PostMapping("/querySchoolDataInfo")
    Result<SchoolDataInfoApiResp> querySchoolDataInfo(@RequestBody SchoolDataInfoApiReq schoolDataInfoApiReq) throws BusinessException;

    /**
     * （按rank）联考全科学生信息
     *
     * @param schoolDataInfoApiReq
     * @return
     * @throws BusinessException
     */
    @PostMapping("/queryAllSubjectsStudentDataInfoByRank")
    Result<StudentDataInfoApiResp> queryAllSubjectsStudentDataInfoByRank(@RequestBody StudentDataInfoApiReq schoolDataInfoApiReq) throws BusinessException;

    /**
     * （单科按rank）联考单科学生信息
     *
     * @param schoolDataInfoApiReq
     * @return
     * @throws BusinessException
     */
    @PostMapping("/querySingleSubjectStudentDataInfoByRank")
    Result<StudentDataInfoApiResp> querySingleSubjectStudentDataInfoByRank(@RequestBody StudentDataInfoApiReq schoolDataInfoApiReq) throws BusinessException;

    /**
     * （按studentCode）联考全科学生信息
     *
     * @param schoolDataInfoApiReq
     * @return
     * @throws BusinessException
     */
    @PostMapping("/queryAllSubjectsStudentDataInfoByStudentCode")
    Result<StudentDataInfoApiResp> queryAllSubjectsStudentDataInfoByStudentCode(@RequestBody StudentDataInfoApiReq schoolDataInfoApiReq) throws BusinessException;

    /**
     * 学校分析
     *
     * @param reportSchoolApiReq
     * @return
     */
    @PostMapping("/report")
    Result<ReportSchoolApiResp> queryReport(@RequestBody ReportSchoolApiReq reportSchoolApiReq);

    /**
     * 学校柱状图
     *
     * @return
     */
    @PostMapping("/report/histogram")
    Result<ReportSchoolHistogramApiResp> queryReportHistogram(@RequestBody ReportSchoolHistogramApiReq reportSchoolHistogramApiReq);
}
