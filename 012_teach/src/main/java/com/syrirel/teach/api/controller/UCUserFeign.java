/*
 * Declares a Feign client for the share-usercenter-provider service that covers login,
 * teaching-info lookup and logout. login posts credentials and returns an IdentityLoginVO inside
 * ResultVo. teachInfo and logout send a token header rather than credentials. Unlike the
 * juanku-business clients, this one returns ResultVo or plain view objects instead of
 * RestResponse.
 */
package com.syrirel.teach.api.controller;

import com.syrirel.teach.model.request.LoginReq;
import com.syrirel.teach.model.vo.LogoutVO;
import com.syrirel.teach.model.vo.TeachInfoVO;
import com.syrirel.teach.provider.business.api.common.vo.ResultVo;
import com.syrirel.teach.provider.business.api.model.vo.login.IdentityLoginVO;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * No contextId is set, so the service name alone identifies this client's bean.
 */
@FeignClient("share-usercenter-provider")
public interface UCUserFeign {

    /**
     * Sends LoginReq as JSON, including its ascription field with its default value.
     */
    @PostMapping(value = "/uc/auth/multi/identities/login",
            headers = {"Content-Type=application/json", "Accept=application/json"},
            consumes = MediaType.APPLICATION_JSON_VALUE)
    ResultVo<IdentityLoginVO> login(@RequestBody LoginReq loginReq);

    /**
     * A GET that carries the token header, with the identity id, identity type and user id passed
     * as query parameters.
     */
    @GetMapping(value = "/uc/teach/infos",
            headers = {"Content-Type=application/x-www-form-urlencoded"},
            consumes = MediaType.APPLICATION_JSON_VALUE)
    TeachInfoVO teachInfo(@RequestHeader(value = "token") String token,
                          @RequestParam("identityId") Long identityId,
                          @RequestParam("identityType") Integer identityType,
                          @RequestParam("userId") Long userId);

    /**
     * Sends no body, only the token header.
     */
    @PostMapping(value = "/uc/auth/multi/identities/logout",
            headers = {"Content-Type=application/x-www-form-urlencoded"},
            consumes = MediaType.APPLICATION_JSON_VALUE)
    LogoutVO logout(@RequestHeader(value = "token") String token);
}
