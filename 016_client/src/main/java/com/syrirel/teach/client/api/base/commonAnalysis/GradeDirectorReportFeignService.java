package com.syrirel.teach.client.api.base.commonAnalysis;

import com.syrirel.teach.client.model.req.ReportGradeDirectorApiReq;
import com.syrirel.teach.client.model.req.ReportGradeDirectorGeneralApiReq;
import com.syrirel.teach.client.model.req.ReportGradeDirectorWeakApiReq;
import com.syrirel.teach.client.model.res.ReportGradeDirectorApiResp;
import com.syrirel.teach.client.model.res.ReportGradeDirectorGeneralApiResp;
import com.syrirel.teach.client.model.res.ReportGradeDirectorWeakApiResp;
import com.syrirel.teach.client.util.Result;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 年级主任分析feign
 */
@FeignClient(value = "data-show-center", contextId = "showCenterGradeDirectorApi", path = "/exam/grade/director")
public interface GradeDirectorReportFeignService {

    /**
     * 报告基础接口
     *
     * @param reportGradeDirectorApiReq
     * @return
     */
    @PostMapping("/report")
    Result<ReportGradeDirectorApiResp> queryReport(@RequestBody ReportGradeDirectorApiReq reportGradeDirectorApiReq);

    /**
     * 综述报告
     *
     * @param reportGradeDirectorGeneralApiReq
     * @return
     */
    @PostMapping("/report/general")
    Result<ReportGradeDirectorGeneralApiResp> queryGeneralReport(@RequestBody ReportGradeDirectorGeneralApiReq reportGradeDirectorGeneralApiReq);

    /**
     * 薄弱分析
     *
     * @param reportGradeDirectorWeakApiReq
     * @return
     */
    @PostMapping("/report/weak")
    Result<ReportGradeDirectorWeakApiResp> queryWeakReport(@RequestBody ReportGradeDirectorWeakApiReq reportGradeDirectorWeakApiReq);
}
