/*
 * Declares a Feign client for the data-center-core service with four GET calls. Three fetch
 * dashboard core indicators for research overview, teaching and teacher development, and one
 * fetches a school knowledge-system catalogue. Each call sends school codes as the schoolCodes
 * query parameter and returns the body wrapped in Result. The calls share no state and need no
 * order.
 */
package com.syrirel.teach.client.api.home;

import com.syrirel.teach.client.util.Result;
import com.syrirel.teach.client.model.home.ExamCoreZBApiVo;
import com.syrirel.teach.client.model.home.JyCoreZBApiVo;
import com.syrirel.teach.client.model.home.KnowledgeSystemApiVo;
import com.syrirel.teach.client.model.home.TeacherDevelopApiVo;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The contextId gives this client its own bean context, so it can target data-center-core
 * alongside the other show-center clients without a bean-name clash. The path prefixes every
 * mapping below.
 */
@FeignClient(value = "data-center-core", contextId = "showCenterHomePageApi", path = "/show/home")
public interface HomePageServiceApi {

    /**
     * 教研总览核心指标
     * @param schoolCodes 学校编码
     * @return
     */
    @GetMapping("/core/info")
    Result<ExamCoreZBApiVo> getCoreKnowInfo(@RequestParam("schoolCodes") List<Long> schoolCodes);

    /**
     * 教学指标核心指标
     * @param schoolCodes 学校编码
     * @return
     */
    @GetMapping("/teaching/info")
    Result<JyCoreZBApiVo> getCoreTeachingInfo(@RequestParam("schoolCodes") List<Long> schoolCodes);

    /**
     * 老师成长核心指标
     * @param schoolCodes 学校编码
     * @return
     */
    @GetMapping("/develop/info")
    Result<TeacherDevelopApiVo> getCoreTeacherDevelopInfo(@RequestParam("schoolCodes") List<Long> schoolCodes);


    /**
     * 获取校本知识体系目录
     * @param schoolCodes
     * @return
     */
    @GetMapping("/kn/info")
    Result<KnowledgeSystemApiVo> getknowledgeSystem(@RequestParam("schoolCodes") List<Long> schoolCodes);
}
