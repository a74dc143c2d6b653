/*
 * Declares a Spring Cloud OpenFeign client through which this module reads school data from the
 * share-usercenter-provider service; the framework builds the implementation, so callers only
 * inject the interface. Every method posts to a path under /uc/school, for example listSchool
 * becomes POST /uc/school/list/school. The first three methods decode the response body straight
 * into lists or a single VO, while listSchool and pageSchool expect the ResultVo envelope, so the
 * provider must answer each endpoint in exactly the matching shape.
 */
package com.syrirel.teach.provider.business.api.feign;

import com.syrirel.teach.provider.business.api.common.vo.PageVo;
import com.syrirel.teach.provider.business.api.common.vo.ResultVo;
import com.syrirel.teach.provider.business.api.model.dto.PubSchoolQueryDto;
import com.syrirel.teach.provider.business.api.model.dto.UcListBusinessSchoolQueryDto;
import com.syrirel.teach.provider.business.api.model.dto.UcSchoolQueryDto;
import com.syrirel.teach.provider.business.api.model.vo.PubDurationVo;
import com.syrirel.teach.provider.business.api.model.vo.PubSchoolVo;
import com.syrirel.teach.provider.business.api.model.vo.UcListBusinessSchoolVo;
import com.syrirel.teach.provider.business.api.model.vo.UcSchoolVo;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * contextId lets this client share the service name with the other usercenter clients without
 * their bean names clashing.
 */
@FeignClient(value = "share-usercenter-provider", contextId = "pubSchoolFeignClientApi", path = "/uc/school")
public interface PubSchoolFeignClientApi {
    /**
     * 通过名称模糊查询
     * @param pubSchoolQueryDto
     * @return
     */
    @PostMapping("schoolListByParam")
    List<PubSchoolVo> schoolListByParam(@RequestBody PubSchoolQueryDto pubSchoolQueryDto);
    /**
     * 通过学制id获取年级、学制数据
     * @param eduDurationId
     * @return
     */
    @PostMapping("getDurationById")
    PubDurationVo getDurationById(@RequestParam("eduDurationId")Long eduDurationId);

    /**
     * 批量查询学校数据
     * @param conditionDto
     * @return
     */
    @PostMapping("/listBusinessSchoolByCondition")
    List<UcListBusinessSchoolVo> listBusinessSchoolByCondition(@RequestBody UcListBusinessSchoolQueryDto conditionDto);
    /**
     * Takes the same query DTO type as schoolListByParam, but the list arrives inside ResultVo
     * rather than bare.
     */
    @PostMapping("/list/school")
    ResultVo<List<PubSchoolVo>> listSchool(@RequestBody PubSchoolQueryDto schoolQueryDto);

    /***
     * 分页查询学校list
     * @return
     */
    @PostMapping("/page/school")
    ResultVo<PageVo<UcSchoolVo>> pageSchool(@RequestBody UcSchoolQueryDto queryDto);
}
