/*
 * Feign client for signing users in and out through share-usercenter-provider under /uc/userLogin.
 * Seven login methods POST a UcUserLoginDto as JSON and get back a login VO whose type depends on
 * the endpoint, so the path alone picks the kind of user. The token checks and the two token
 * logouts pass the token as a query parameter, and the last methods look up schools, teachers and
 * user info. Every method is a POST, and every reply sits in a ResultVo.
 */
package com.syrirel.teach.provider.business.api.feign;

import com.syrirel.teach.provider.business.api.common.vo.ResultVo;
import com.syrirel.teach.provider.business.api.model.dto.UcSendSmsCodeLoginDto;
import com.syrirel.teach.provider.business.api.model.dto.UcUserInfoByQueryDto;
import com.syrirel.teach.provider.business.api.model.dto.UcUserLoginDto;
import com.syrirel.teach.provider.business.api.model.dto.UcUserSchoolQueryDto;
import com.syrirel.teach.provider.business.api.model.vo.UcUserInfoByQueryVo;
import com.syrirel.teach.provider.business.api.model.vo.UcUserOperationLoginVo;
import com.syrirel.teach.provider.business.api.model.vo.UcUserPatriarchLoginVo;
import com.syrirel.teach.provider.business.api.model.vo.UcUserResearcherLoginVo;
import com.syrirel.teach.provider.business.api.model.vo.UcUserSchoolVo;
import com.syrirel.teach.provider.business.api.model.vo.UcUserTeacherLoginVo;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * @description: 用户登录
 */
@FeignClient(value = "share-usercenter-provider", contextId = "ucUserLoginApi", path = "/uc/userLogin")
public interface UcUserLoginApi {
    @PostMapping(value = "/operationUserLogin")
    ResultVo<UcUserOperationLoginVo> operationUserLogin(@RequestBody UcUserLoginDto dto);

    /**
     * teacherUserLogin, teacherUserLoginByTelPhone and userLoginByDataId all send the same DTO
     * type and all return UcUserTeacherLoginVo; only their paths differ.
     */
    @PostMapping(value = "/teacherUserLogin")
    ResultVo<UcUserTeacherLoginVo> teacherUserLogin(@RequestBody UcUserLoginDto dto);

    @PostMapping(value = "/researcherUserLogin")
    ResultVo<UcUserResearcherLoginVo> researcherUserLogin(@RequestBody UcUserLoginDto dto);

    @PostMapping(value = "/teacherUserLoginByTelPhone")
    ResultVo<UcUserTeacherLoginVo> teacherUserLoginByTelPhone(@RequestBody UcUserLoginDto dto);

    /**
     * Takes UcSendSmsCodeLoginDto rather than the login DTO, and the reply carries only a Boolean.
     */
    @PostMapping(value = "/sendLoginSmsCode")
    ResultVo<Boolean> sendLoginSmsCode(@RequestBody UcSendSmsCodeLoginDto dto);

    @PostMapping(value = "/patriarchUserLogin")
    ResultVo<UcUserPatriarchLoginVo> patriarchUserLogin(@RequestBody UcUserLoginDto dto);

    @PostMapping(value = "/patriarchUserLoginByTelPhone")
    ResultVo<UcUserPatriarchLoginVo> patriarchUserLoginByTelPhone(@RequestBody UcUserLoginDto dto);

    /**
     * On these POSTs the token is placed in the URL query as a parameter named token, not in a
     * body.
     */
    @PostMapping(value = "/systemUserLogout")
    ResultVo<Boolean> systemUserLogout(@RequestParam("token")String token);

    @PostMapping(value = "/teacherUserLogout")
    ResultVo<Boolean> teacherUserLogout(@RequestParam("token")String token);

    /**
     * Sends neither a body nor any parameters.
     */
    @PostMapping(value = "/userLogout")
    ResultVo<Boolean> userLogout();

    @PostMapping(value = "/getTeacherLoginInfoByToken")
    ResultVo<UcUserTeacherLoginVo> getTeacherLoginInfoByToken(@RequestParam("token")String token);

    @PostMapping(value = "/isVirtualSuperAdmin")
    ResultVo<Boolean> isVirtualSuperAdmin(@RequestParam("token")String token);

    @PostMapping(value = "/userLoginByDataId")
    ResultVo<UcUserTeacherLoginVo> userLoginByDataId(@RequestBody UcUserLoginDto dto);

    @PostMapping(value = "/getUserSchoolByAccount")
    ResultVo<List<UcUserSchoolVo>> getUserSchoolByAccount(@RequestBody UcUserSchoolQueryDto dto);

    /**
     * ascription travels as a second query parameter alongside userId. The same pair appears in
     * UcUserManageApi's student and parent lookups.
     */
    @PostMapping(value = "/getBusinessTeacherByUserId")
    ResultVo<UcUserTeacherLoginVo> getBusinessTeacherByUserId(@RequestParam("userId") Long userId, @RequestParam("ascription") String ascription);

    @PostMapping(value = "/getUserInfoByCondition")
    ResultVo<UcUserInfoByQueryVo> getUserInfoByCondition(@RequestBody UcUserInfoByQueryDto dto);
}
