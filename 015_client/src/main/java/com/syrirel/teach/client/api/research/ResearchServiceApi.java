package com.syrirel.teach.client.api.research;

import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.client.util.Result;
import com.syrirel.teach.client.model.research.ActivationApiVo;
import com.syrirel.teach.client.model.research.ApplicationApiVo;
import com.syrirel.teach.client.model.research.ContributeRankApiVo;
import com.syrirel.teach.client.model.research.ContributionApiVo;
import com.syrirel.teach.client.model.research.PrepareApiVo;
import com.syrirel.teach.client.model.research.ResourceChangePeriodApiVo;
import com.syrirel.teach.client.model.research.ResourceDistributeApiVo;
import com.syrirel.teach.client.model.research.SearchApiVo;
import com.syrirel.teach.client.model.research.TeacherResearchApiVo;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(value = "data-center-core", contextId = "showCenterResearchApi", path = "/show/research")
public interface ResearchServiceApi {


    /**
     * 查询学校教研概览数据
     * @param schoolCode
     * @param yearTermId
     * @return
     * @throws BusinessException
     */
    @GetMapping("/core/info")
    Result<TeacherResearchApiVo> queryCoreInfo(@RequestParam("schoolCode")Long schoolCode, @RequestParam("yearTermId") Long yearTermId) throws BusinessException;


    /**
     * 查询学校教研资源分布情况（大数据）
     * @param schoolCode 学校code
     * @param yearTermId 学年ID
     * @return
     * @throws BusinessException
     */
    @GetMapping("/distribute/info")
    Result<ResourceDistributeApiVo> queryDistributeInfo(@RequestParam("schoolCode")Long schoolCode,@RequestParam("yearTermId") Long yearTermId)throws BusinessException;


    /**
     * 查询教研知识点变化趋势
     * @param schoolCode 学校code
     * @param yearTermId 学年ID
     * @return
     * @throws BusinessException
     */
    @GetMapping("/resource/change/info")
    Result<List<ResourceChangePeriodApiVo>> queryResourceChangeInfo(@RequestParam("schoolCode")Long schoolCode,@RequestParam("yearTermId") Long yearTermId)throws BusinessException;


    /**
     * 查询资源贡献率
     * @param schoolCode 学校code
     * @param yearTermId 学年ID
     * @return
     * @throws BusinessException
     */
    @GetMapping("/contribute/info")
    Result<ContributionApiVo> queryResourceContributeRate(@RequestParam("schoolCode")Long schoolCode,@RequestParam("yearTermId") Long yearTermId)throws BusinessException;


    /**
     * 查询校本资源应用
     * @param schoolCode 学校code
     * @param yearTermId 学年ID
     * @return
     * @throws BusinessException
     */
    @GetMapping("/application/info")
    Result<ApplicationApiVo> queryApplicationInfo(@RequestParam("schoolCode") Long schoolCode,@RequestParam("yearTermId") Long yearTermId)throws BusinessException;

    /**
     * 查询资源贡献排行
     * @param schoolCode 学校code
     * @param yearTermId 学年ID
     * @return
     * @throws BusinessException
     */
   @GetMapping("/contribute/rank/info")
    Result<ContributeRankApiVo> queryResourceContributeInfo(@RequestParam("schoolCode") Long schoolCode,@RequestParam("yearTermId") Long yearTermId)throws BusinessException;


    /**
     * 查询校本资源活化
     * @param schoolCode 学校code
     * @param yearTermId 学年ID
     * @return
     * @throws BusinessException
     */
    @GetMapping("/activation/info")
    Result<ActivationApiVo> queryResourceActivation(@RequestParam("schoolCode")Long schoolCode, @RequestParam("yearTermId")Long yearTermId)throws BusinessException;


    /**
     * 学年备考情况
     * @param schoolCode 学校code
     * @param yearTermId 学年ID
     * @return
     * @throws BusinessException
     */
    @GetMapping("/prepare/info")
    Result<PrepareApiVo> queryPrepareInfoBySchoolYear(@RequestParam("schoolCode")Long schoolCode,@RequestParam("yearTermId") Long yearTermId)throws BusinessException;


    /**
     * 查询老师付费搜索偏好
     * @param schoolCode 学校code
     * @param period 周期
     * @param yearTermId 学年ID
     * @return
     * @throws BusinessException
     */
    @GetMapping("/search/info")
    Result<SearchApiVo> querySearchPreferenceInfo(@RequestParam("schoolCode")Long schoolCode,@RequestParam("period") Integer period, @RequestParam("yearTermId") Long yearTermId)throws BusinessException;


}
