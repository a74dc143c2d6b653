/*
 * Offers list, save, update, delete and getById calls for business roles on the usercenter's
 * /uc/businessRole endpoints, each answer wrapped in ResultVo. The list call is paged through
 * PageVo, save and update share one DTO type, and delete takes a batch of ids.
 */
package com.syrirel.teach.provider.business.api.feign;

import com.syrirel.teach.provider.business.api.common.vo.PageVo;
import com.syrirel.teach.provider.business.api.common.vo.ResultVo;
import com.syrirel.teach.provider.business.api.model.dto.UcBusinessRoleDto;
import com.syrirel.teach.provider.business.api.model.dto.UcBusinessRoleQueryDto;
import com.syrirel.teach.provider.business.api.model.vo.UcBusinessRoleVo;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(value = "share-usercenter-provider", contextId = "ucBusinessRoleApi", path = "/uc/businessRole")
public interface UcBusinessRoleApi {
    @PostMapping("/list")
    ResultVo<PageVo<UcBusinessRoleVo>> list(@RequestBody UcBusinessRoleQueryDto roleQueryDto);

    @PostMapping("/save")
    ResultVo<Boolean> save(@RequestBody UcBusinessRoleDto userRoleDto);

    @PostMapping("/update")
    ResultVo<Boolean> update(@RequestBody UcBusinessRoleDto userRoleDto);

    /**
     * The whole id list is sent as the request body, so several roles can be removed in one
     * request.
     */
    @PostMapping("/delete")
    ResultVo<Boolean> delete(@RequestBody List<Long> idList);

    /**
     * The id goes as a query parameter even though the method is POST.
     */
    @PostMapping("/getById")
    ResultVo<UcBusinessRoleVo> getById(@RequestParam("id") Long id);
}
