/*
 * Calls the usercenter's /uc/examBusinessUser endpoints to edit a student's details, send an email
 * code and reset a password by email, each posting its own DTO and getting a Boolean inside
 * ResultVo.
 */
package com.syrirel.teach.provider.business.api.feign;

import com.syrirel.teach.provider.business.api.common.vo.ResultVo;
import com.syrirel.teach.provider.business.api.model.dto.UcEditStudentInfoDto;
import com.syrirel.teach.provider.business.api.model.dto.UcResetPwdEmailDto;
import com.syrirel.teach.provider.business.api.model.dto.UcSendEmailCodeDto;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(value = "share-usercenter-provider", contextId = "ucExamBusinessUserApi", path = "/uc/examBusinessUser")
public interface UcExamBusinessUserApi {

    @PostMapping("/editStudentInfo")
    ResultVo<Boolean> editStudentInfo(@RequestBody UcEditStudentInfoDto ucEditStudentInfoDto);

    /**
     * Sending the code and resetting the password are two separate endpoints, so a caller makes
     * them as two requests.
     */
    @PostMapping("/send/email/code")
    ResultVo<Boolean> sendEmailCode(@RequestBody UcSendEmailCodeDto ucSendEmailCodeDto);

    @PostMapping("/reset/pwd/email")
    ResultVo<Boolean> resetPwdByEmail(@RequestBody UcResetPwdEmailDto ucResetPwdEmailDto);
}
