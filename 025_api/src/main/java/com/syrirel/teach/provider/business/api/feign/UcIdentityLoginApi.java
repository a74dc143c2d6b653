/*
 * Runs multi-identity login against the usercenter under /uc/auth/multi/identities: login posts
 * the credentials and returns an IdentityLoginVO, info reads the current session, and logout ends
 * it by token. The remaining GET calls look up, per user, the identities, the roles of one
 * identity, and the bureaus whose data the user may see.
 */
package com.syrirel.teach.provider.business.api.feign;

import com.syrirel.teach.provider.business.api.common.vo.ResultVo;
import com.syrirel.teach.provider.business.api.model.req.UserLoginReq;
import com.syrirel.teach.provider.business.api.model.vo.login.IdentityLoginVO;
import com.syrirel.teach.provider.business.api.model.vo.login.IdentityVO;
import com.syrirel.teach.provider.business.api.model.vo.login.RoleVO;
import com.syrirel.teach.provider.business.api.model.vo.org.BureauVO;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(
        value = "share-usercenter-provider",
        contextId = "ucIdentityLoginApi",
        path =  "/uc/auth/multi/identities")
public interface UcIdentityLoginApi {

    @PostMapping("/login")
    ResultVo<IdentityLoginVO> login(@RequestBody UserLoginReq req);


    /**
     * info declares no parameters, so no argument here chooses which session it reads.
     */
    @GetMapping("/session/info")
    ResultVo<IdentityLoginVO> info();


    @PostMapping("/logout")
    ResultVo<Boolean> logout(@RequestParam(value = "token") String token);


    /**
     * A role lookup needs all three of userId, identityId and identityType, each sent as a query
     * parameter.
     */
    @GetMapping("/roles")
    ResultVo<List<RoleVO>> getRoles(@RequestParam("userId") Long userId,
                                    @RequestParam("identityId") Long identityId,
                                    @RequestParam("identityType") Integer identityType);


    @GetMapping("/collection")
    ResultVo<List<IdentityVO>> queryIdentities(@RequestParam("userId") Long userId);


    /**
     * 查询用户有权限查看数据所在的所有教育局。
     */
    @GetMapping("/bureaus")
    ResultVo<List<BureauVO>> queryBureaus(@RequestParam("userId") Long userId);

}
