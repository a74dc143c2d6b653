package com.syrirel.teach.service.research;

import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.model.vo.research.ActivationVo;
import com.syrirel.teach.model.vo.research.ApplicationVo;
import com.syrirel.teach.model.vo.research.ContributeRankVo;
import com.syrirel.teach.model.vo.research.ContributionVo;
import com.syrirel.teach.model.vo.research.PrepareVo;
import com.syrirel.teach.model.vo.research.ResourceChangePeriodVo;
import com.syrirel.teach.model.vo.research.ResourceDistributeVo;
import com.syrirel.teach.model.vo.research.SearchVo;
import com.syrirel.teach.model.vo.research.TeacherResearchVo;

import java.util.List;

/**
 * @description 教育研究
 */
public interface ResearchService {

    /**
     * 查询教研员核心数据
     *
     * @param proVinceCityId
     * @return
     */
    TeacherResearchVo queryCoreInfo(Long proVinceCityId, Long placeId) throws BusinessException;

    /**
     * 查询资源分布数据
     *
     * @param proVinceCityId
     * @return
     */
    ResourceDistributeVo queryDistributeInfo(Long proVinceCityId, Long placeId) throws BusinessException;

    /**
     * 查询资源稀缺变化数据
     *
     * @param proVinceCityId
     * @return
     */
    List<ResourceChangePeriodVo> queryResourceChangeInfo(Long proVinceCityId, Long placeId) throws BusinessException;

    /**
     * 查询资源贡献率
     *
     * @param proVinceCityId
     * @return
     */
    ContributionVo queryResourceContributeRate(Long proVinceCityId, Long placeId) throws BusinessException;

    /**
     * 查询资源应用率数据
     *
     * @param proVinceCityId
     * @return
     */
    ApplicationVo queryApplicationInfo(Long proVinceCityId, Long placeId) throws BusinessException;

    /**
     * 查询资源贡献率排名
     *
     * @param proVinceCityId
     * @return
     */
    ContributeRankVo queryResourceContributeInfo(Long proVinceCityId, Long placeId) throws BusinessException;

    /**
     * 查询资源活跃度(教研员)
     *
     * @param proVinceCityId
     * @return
     */
    ActivationVo queryResourceActivation(Long proVinceCityId, Long placeId) throws BusinessException;

    /**
     * 学科备考程度
     *
     * @param proVinceCityId
     * @param placeId
     * @return
     * @throws BusinessException
     */
    PrepareVo queryPrepareInfoBySchoolYear(Long proVinceCityId, Long placeId) throws BusinessException;

    /**
     * 查询年级搜索偏好
     *
     * @param proVinceCityId 年级和学科父级编号
     * @param schoolYear
     * @return
     */
    SearchVo querySearchPreferenceInfo(Long proVinceCityId, Integer schoolYear, Long placeId) throws BusinessException;
}
