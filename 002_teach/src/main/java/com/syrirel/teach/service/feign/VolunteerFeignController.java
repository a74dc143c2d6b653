/*
 * Serves class volunteer aspiration counts under /exam/class/volunteers through
 * VolunteerFeignService. It converts the API request with adaptVolunteerReq, queries
 * VolunteerService, and converts the result with adaptVolunteerCountVo before wrapping it with
 * Result.ok. Exceptions from these calls reach the caller unchanged.
 */
package com.syrirel.teach.service.feign;

import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.adapter.FeignAdapter;
import com.syrirel.teach.client.api.base.volunteer.VolunteerFeignService;
import com.syrirel.teach.client.model.req.VolunteerInfoApiReq;
import com.syrirel.teach.client.model.res.VolunteerCountApiResp;
import com.syrirel.teach.client.util.Result;
import com.syrirel.teach.service.volunteer.VolunteerService;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Slf4j
@RestController
@RequestMapping("/exam/class/volunteers")
public class VolunteerFeignController implements VolunteerFeignService {

    @Resource
    private VolunteerService volunteerService;

    @Autowired
    public VolunteerFeignController() {
    }

    @Override
    public Result<VolunteerCountApiResp> queryVolunteerAspirationInfo(VolunteerInfoApiReq request) throws BusinessException {
        return Result.ok(FeignAdapter.adaptVolunteerCountVo(volunteerService.queryVolunteerAspirationInfo(FeignAdapter.adaptVolunteerReq(request))));
    }
}
