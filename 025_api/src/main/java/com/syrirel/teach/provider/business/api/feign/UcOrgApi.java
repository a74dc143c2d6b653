package com.syrirel.teach.provider.business.api.feign;

import com.syrirel.teach.provider.business.api.common.vo.ResultVo;
import com.syrirel.teach.provider.business.api.model.vo.org.OrgSchoolVO;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * @ClassName: UcOrgApi 组织服务
 */

@FeignClient(
        value = "share-usercenter-provider",
        contextId = "ucOrgApi",
        path =  "/uc/org")
public interface UcOrgApi {

    /**
     * 查询教育局下所有区县下级学校
     */
    @GetMapping("/bureau/{orgId}/schools")
    ResultVo<List<OrgSchoolVO>> querySchoolsOfBureau(@PathVariable("orgId") Long bureauId);


    /**
     * 根据区县Id查询下级学校，或根据学校Id查询所属区县同级其他学校
     */
    @GetMapping("/schools")
    ResultVo<List<OrgSchoolVO>> querySchools(@RequestParam("orgId") Long schoolId);


}
