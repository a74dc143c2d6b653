/*
 * Fetches area data from the usercenter under /uc/areaInfo, either a whole tree by GET with no
 * arguments or a filtered flat list by POST with a query body, both wrapped in ResultVo.
 */
package com.syrirel.teach.provider.business.api.feign;

import com.syrirel.teach.provider.business.api.common.vo.BaseTree;
import com.syrirel.teach.provider.business.api.common.vo.ResultVo;
import com.syrirel.teach.provider.business.api.model.dto.UcAreaNewQueryDto;
import com.syrirel.teach.provider.business.api.model.vo.UcAreaVo;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(value = "share-usercenter-provider", contextId = "ucAreaApi", path = "/uc/areaInfo")
public interface UcAreaApi {

    /**
     * Takes no parameters, so nothing in the call narrows the tree.
     */
    @GetMapping("/areaTree")
    ResultVo<List<BaseTree>> areaTree();

    @PostMapping("/list/area")
    ResultVo<List<UcAreaVo>> listArea(@RequestBody UcAreaNewQueryDto ucAreaNewQueryDto);
}
