/*
 * Declares an OpenFeign client for the question-label service's user endpoints. One call fetches
 * user info for a token sent in a header. The other fetches manager-role stage and subject lists
 * for a tag query value.
 */
package com.syrirel.teach.controller;

import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.model.vo.ManageRolesXueduanSubjectVO;
import com.syrirel.teach.model.vo.UserInfoV2VO;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(value = "question-label", path = UserFeign.API_URL, contextId = "userApi")
public interface UserFeign {

    String API_URL = "/v1";

    /**
     * 获取用户信息
     * @param token
     */
    @GetMapping("/user")
     RestResponse<UserInfoV2VO> getUserInfo(@RequestHeader("token") String token);

    @GetMapping("/manageRoles/xueduanSubjects")
    RestResponse<ManageRolesXueduanSubjectVO> getManageRolesXueduanSubjects(@RequestParam("tag") String tag);
}
