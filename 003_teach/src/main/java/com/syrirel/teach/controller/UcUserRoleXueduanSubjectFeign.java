/*
 * Declares an OpenFeign client that fetches, with no arguments, a map from Long keys to sets of
 * Long values from the question-label service.
 */
package com.syrirel.teach.controller;

import com.syrirel.teach.commons.util.RestResponse;

import java.util.Map;
import java.util.Set;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;

@FeignClient(value = "question-label", path = UcUserRoleXueduanSubjectFeign.API_URL, contextId = "ucUserRoleXueduanSubjectApi")
public interface UcUserRoleXueduanSubjectFeign {

    String API_URL = "/v1";

    /**
     * 管理员角色和学科学段列表
     */
    @GetMapping("ucUserManageRoles/ucUserRoleXueduanSubjects")
    RestResponse<Map<Long, Set<Long>>> manageRolesXueduanSubjects();

}
