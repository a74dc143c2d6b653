/*
 * Saves or deletes business user-role records through the usercenter's /uc/businessUserRole
 * endpoints, each returning a Boolean inside ResultVo.
 */
package com.syrirel.teach.provider.business.api.feign;

import com.syrirel.teach.provider.business.api.common.vo.ResultVo;
import com.syrirel.teach.provider.business.api.model.dto.UcBusinessUserRoleDto;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(value = "share-usercenter-provider", contextId = "ucBusinessUserRoleApi", path = "/uc/businessUserRole")
public interface UcBusinessUserRoleApi {
    @PostMapping("/save")
    ResultVo<Boolean> save(@RequestBody UcBusinessUserRoleDto usBusinessUserRoleDto);

    /**
     * Delete takes the same DTO type as save rather than an id, so callers pass a whole
     * UcBusinessUserRoleDto here too.
     */
    @PostMapping("/delete")
    ResultVo<Boolean> delete(@RequestBody UcBusinessUserRoleDto usBusinessUserRoleDto);
}
