/*
 * Handles account login against the usercenter under /uc/login: getUserIdentity looks up the
 * identities for an account within an ascription, and separate endpoints log in students and
 * patriarchs with the same UcLoginDto type, both returning UcLogin2Vo inside ResultVo.
 */
package com.syrirel.teach.provider.business.api.feign;

import com.syrirel.teach.provider.business.api.common.vo.ResultVo;
import com.syrirel.teach.provider.business.api.model.dto.UcLoginDto;
import com.syrirel.teach.provider.business.api.model.vo.UcLogin2Vo;
import com.syrirel.teach.provider.business.api.model.vo.UcUserIdentityVo;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(value = "share-usercenter-provider", contextId = "ucLoginApi", path = "/uc/login")
public interface UcLoginApi {

    /**
     * account and ascription are query parameters of a GET, so both appear in the request URL.
     */
    @GetMapping("/user/identity")
    ResultVo<List<UcUserIdentityVo>> getUserIdentity(@RequestParam(value = "account") String account,
                                                     @RequestParam(value = "ascription") String ascription);

    @PostMapping("/student/login")
    ResultVo<UcLogin2Vo> studentLogin(@RequestBody UcLoginDto ucLoginDto);

    @PostMapping("/patriarch/login")
    ResultVo<UcLogin2Vo> patriarchLogin(@RequestBody UcLoginDto ucLoginDto);
}
