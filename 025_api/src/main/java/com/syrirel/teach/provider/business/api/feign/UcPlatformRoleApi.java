/*
 * Lists platform roles page by page from the usercenter by posting UcPlatformRoleQueryDto to
 * /uc/platformRole/list and receiving a PageVo inside ResultVo.
 */
package com.syrirel.teach.provider.business.api.feign;

import com.syrirel.teach.provider.business.api.common.vo.PageVo;
import com.syrirel.teach.provider.business.api.common.vo.ResultVo;
import com.syrirel.teach.provider.business.api.model.dto.UcPlatformRoleQueryDto;
import com.syrirel.teach.provider.business.api.model.vo.UcPlatformRoleVo;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * feign请求统一对外暴露provider.api.feign接口
 */
@FeignClient(value = "share-usercenter-provider", contextId = "ucPlatformRoleApi", path = "/uc/platformRole")
public interface UcPlatformRoleApi {
    /**
     * Unlike UcBusinessRoleApi, only a paged list call is declared here, with no save, update or
     * delete.
     */
    @PostMapping("/list")
    ResultVo<PageVo<UcPlatformRoleVo>> list(@RequestBody UcPlatformRoleQueryDto roleQueryDto);
}
