/*
 * Exposes two multiple-report queries, one for volunteer rates and one for subject waves. Both
 * take the same request type. Each method adapts the MultipleReportApiReq with
 * adaptMultipleReportReq, calls MultipleReportService, converts its answer and wraps it in
 * Result.ok.
 */
package com.syrirel.teach.service.feign;

import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.adapter.FeignAdapter;
import com.syrirel.teach.client.api.multiple.MultipleReportFeignService;
import com.syrirel.teach.client.model.req.MultipleReportApiReq;
import com.syrirel.teach.client.model.res.SubjectWaveApiResp;
import com.syrirel.teach.client.model.res.VolunteerRateApiResp;
import com.syrirel.teach.client.util.Result;
import com.syrirel.teach.service.multiple.MultipleReportService;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/exam/multiple")
public class MultipleReportFeignController implements MultipleReportFeignService {

    private static final Logger log = LoggerFactory.getLogger(MultipleReportFeignController.class);

    @Resource
    private MultipleReportService multipleReportService;


    @Override
    public Result<VolunteerRateApiResp> queryVolunteerRateInfo(MultipleReportApiReq multipleReportApiReq) throws BusinessException {
        // Both endpoints reuse one request adapter, so any change to adaptMultipleReportReq
        // affects both queries.
        return Result.ok(FeignAdapter.adaptVolunteerRateVo(multipleReportService.queryVolunteerRateInfo(FeignAdapter.adaptMultipleReportReq(multipleReportApiReq))));
    }

    @Override
    public Result<SubjectWaveApiResp> querySubjectWaveInfo(MultipleReportApiReq multipleReportApiReq) throws BusinessException {
        // Only the service call and the response adapter differ from the volunteer-rate method.
        return Result.ok(FeignAdapter.adaptWaveVo(multipleReportService.querySubjectWaveInfo(FeignAdapter.adaptMultipleReportReq(multipleReportApiReq))));
    }

    /**
     * The service arrives by field injection; this constructor takes no arguments and does
     * nothing.
     */
    @Autowired
    public MultipleReportFeignController() {
    }
}
