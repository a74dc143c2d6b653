/*
 * Feign client that lists business-role school entries for a teacher query from
 * share-usercenter-provider under /uc/teacherBusinessRole.
 */
package com.syrirel.teach.provider.business.api.feign;

import com.syrirel.teach.provider.business.api.model.dto.UcTeacherQueryDto;
import com.syrirel.teach.provider.business.api.model.vo.UcBusinessSchoolVo;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(value = "share-usercenter-provider", contextId = "ucTeacherBusinessRoleApi", path = "/uc/teacherBusinessRole")
public interface UcTeacherBusinessRoleApi {
    /**
     * Unlike the other clients shown, the reply decodes straight into a List with no ResultVo
     * around it, so the server has to answer with a bare JSON array.
     */
    @PostMapping(value = "/listRoleByCondition")
    List<UcBusinessSchoolVo> listRoleByCondition(@RequestBody UcTeacherQueryDto dto);
}
