/*
 * Serves teaching-research dashboard figures as GET endpoints under /databoard/teaching/research.
 * Each handler takes schoolCode and yeartermId, plus period for the preference view. It builds a
 * lambda that calls one ResearchService query and wraps the result in RestResponse.success, then
 * hands that lambda to RequestProcessUtil.processWithoutParam and returns what that call returns.
 * The service runs only if processWithoutParam invokes the lambda, so whatever that utility does
 * around the call applies the same way to every endpoint.
 */
package com.syrirel.teach.api.controller.reseach;

import com.syrirel.teach.commons.util.RequestProcessUtil;
import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.model.vo.research.ActivationVo;
import com.syrirel.teach.model.vo.research.ApplicationVo;
import com.syrirel.teach.model.vo.research.ContributeRankVo;
import com.syrirel.teach.model.vo.research.ContributionVo;
import com.syrirel.teach.model.vo.research.PrepareVo;
import com.syrirel.teach.model.vo.research.ResourceChangePeriodVo;
import com.syrirel.teach.model.vo.research.ResourceDistributeVo;
import com.syrirel.teach.model.vo.research.SearchVo;
import com.syrirel.teach.model.vo.research.TeacherResearchVo;
import com.syrirel.teach.service.research.ResearchService;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Handler parameters carry no binding annotations, so Spring binds these simple types from request
 * parameters of the same name. As wrapper types they arrive as null when omitted, and they are
 * passed to the service unchecked.
 */
@RestController
@RequestMapping("/databoard/teaching/research")
public class ResearchController {

    private static final Logger log = LoggerFactory.getLogger(ResearchController.class);

    @Resource
    private ResearchService researchService;

    @ApiOperation("教研信息核心指标展示区")
    @GetMapping("/resource/overview")
    public RestResponse<TeacherResearchVo> getResourceOverView(Long schoolCode, Long yeartermId){

        return RequestProcessUtil.processWithoutParam(() -> RestResponse.success(researchService.queryCoreInfo(schoolCode, yeartermId)));

    }

    /**
     * The view comes from a single ResourceDistributeVo built by queryDistributeInfo for the given
     * school and year-term.
     */
    @ApiOperation("资源学科/类型分布情况")
    @GetMapping("/resource/distribution/info")
    public RestResponse<ResourceDistributeVo> getResourceDistributeInfo(Long schoolCode, Long yeartermId){

        return RequestProcessUtil.processWithoutParam(() -> RestResponse.success(researchService.queryDistributeInfo(schoolCode, yeartermId)));

    }

    /**
     * The list from queryResourceChangeInfo is wrapped as returned, keeping the service's order
     * and any empty result.
     */
    @ApiOperation("资源新增趋势")
    @GetMapping("/change/info")
    public RestResponse<List<ResourceChangePeriodVo>> getResourceChangeInfo(Long schoolCode, Long yeartermId){

        return RequestProcessUtil.processWithoutParam(() -> RestResponse.success(researchService.queryResourceChangeInfo(schoolCode, yeartermId)));
    }

    /**
     * The interval view calls queryResourceContributeRate, while the ranking view below calls
     * queryResourceContributeInfo. Handler and service names do not line up one to one, so check
     * the service method before changing either endpoint.
     */
    @ApiOperation("教师资源贡献情况-区间")
    @GetMapping("/resource/contribution/info")
    public RestResponse<ContributionVo> getResourceContributionInfo(Long schoolCode, Long yeartermId){
        
        return RequestProcessUtil.processWithoutParam(() -> RestResponse.success(researchService.queryResourceContributeRate(schoolCode, yeartermId)));
    }

    @ApiOperation("教师资源贡献情况-排名")
    @GetMapping("/resource/contribution/ranking")
    public RestResponse<ContributeRankVo> getContributionRankInfo(Long schoolCode, Long yeartermId){

        return RequestProcessUtil.processWithoutParam(() -> RestResponse.success(researchService.queryResourceContributeInfo(schoolCode, yeartermId)));

    }

    @ApiOperation("教研应用情况-整体应用趋势")
    @GetMapping("/application/info")
    public RestResponse<ApplicationVo> getApplicationInfo(Long schoolCode, Long yeartermId){

        return RequestProcessUtil.processWithoutParam(() -> RestResponse.success(researchService.queryApplicationInfo(schoolCode, yeartermId)));
    }

    /**
     * Activation data comes from queryResourceActivation, a separate query from the overall trend
     * above.
     */
    @ApiOperation("教研应用情况-教师搜索资源活跃度")
    @GetMapping("/application/activation")
    public RestResponse<ActivationVo> getApplicationActivationInfo(Long schoolCode, Long yeartermId){

        return RequestProcessUtil.processWithoutParam(() -> RestResponse.success(researchService.queryResourceActivation(schoolCode, yeartermId)));
    }

    /**
     * This calls queryPrepareInfoBySchoolYear with the same schoolCode and yeartermId pair the
     * other handlers pass.
     */
    @ApiOperation("教研应用情况-集体备课情况")
    @GetMapping("/application/preparation/info")
    public RestResponse<PrepareVo> getTeacherPrepareInfo(Long schoolCode, Long yeartermId){

        return RequestProcessUtil.processWithoutParam(() -> RestResponse.success(researchService.queryPrepareInfoBySchoolYear(schoolCode, yeartermId)));
    }

    /**
     * This is the only handler with a third parameter: period is an Integer request parameter
     * passed to querySearchPreferenceInfo between schoolCode and yeartermId, and a missing period
     * reaches the service as null.
     */
    @ApiOperation("搜索和下载情况展示")
    @GetMapping("/preference/info")
    public RestResponse<SearchVo> getPreferenceInfo(Long schoolCode, Integer period, Long yeartermId){

        return RequestProcessUtil.processWithoutParam(() -> RestResponse.success(researchService.querySearchPreferenceInfo(schoolCode, period, yeartermId)));
    }
}
