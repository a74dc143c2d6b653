/*
 * Groups researcher and area calls to the usercenter under the broad /uc prefix, so each method's
 * path carries its own /researcher or /areaInfo segment. Researcher counts and lists are keyed by
 * an ascription string, or by a DTO for the school-based count and the paged conditional search.
 * Area lookups go by grade and parent id, or by a tree query DTO. All answers arrive inside
 * ResultVo.
 */
package com.syrirel.teach.provider.business.api.feign;

import com.syrirel.teach.provider.business.api.common.vo.BaseTree;
import com.syrirel.teach.provider.business.api.common.vo.PageVo;
import com.syrirel.teach.provider.business.api.common.vo.ResultVo;
import com.syrirel.teach.provider.business.api.model.dto.UcResearcherCountDto;
import com.syrirel.teach.provider.business.api.model.dto.UcResearcherQueryDto;
import com.syrirel.teach.provider.business.api.model.req.UcAreaQueryDto;
import com.syrirel.teach.provider.business.api.model.vo.AreaVo;
import com.syrirel.teach.provider.business.api.model.vo.ResearcherTeacherVo;
import com.syrirel.teach.provider.business.api.model.vo.UcResearcherVo;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(
        value = "share-usercenter-provider",
        contextId = "ucResearcherApi",
        path =  "/uc")
public interface UcResearcherApi {

    /**
     * Returns only an Integer; listResearch takes the same ascription and returns the researchers
     * themselves.
     */
    @GetMapping("/researcher/researcherCount")
    ResultVo<Integer> countResearch(@RequestParam("ascription") String ascription);

    @GetMapping("/researcher/researcherList")
    ResultVo<List<ResearcherTeacherVo>> listResearch(@RequestParam("ascription") String ascription);


    /**
     * grade and parentId are query parameters, and the result is a flat list of AreaVo rather than
     * the BaseTree nodes that tree returns.
     */
    @GetMapping("/areaInfo/listAreaByCode")
    ResultVo<List<AreaVo>> listAreaByCode(@RequestParam("grade") Integer grade, @RequestParam("parentId") Long parentId);

    @PostMapping("/areaInfo/tree")
    ResultVo<List<BaseTree>> tree(@RequestBody UcAreaQueryDto ucAreaQueryDto);

    @PostMapping("/researcher/count/researcher/schoolId")
    ResultVo<Integer> countResearchBySchoolId(@RequestBody UcResearcherCountDto ucResearcherCountDto);

    @PostMapping("/researcher/listResearcherByCondition")
    ResultVo<PageVo<UcResearcherVo>> listResearcherByCondition(@RequestBody UcResearcherQueryDto ucResearcherQueryDto);
}
