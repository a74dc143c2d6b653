/*
 * Accepts a JSON email request on POST /email/sendEmail, passes it unchanged to the email service
 * and returns that service's Boolean outcome inside the shared result envelope.
 */
package com.syrirel.teach.provider.sms.controller;

import com.syrirel.teach.provider.business.api.common.vo.ResultMapper;
import com.syrirel.teach.provider.business.api.common.vo.ResultVo;
import com.syrirel.teach.core.support.BaseController;
import com.syrirel.teach.provider.sms.model.dto.SendEmailDto;
import com.syrirel.teach.provider.sms.service.EmailService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(value = "邮件", tags = "邮件")
@RestController
@RequestMapping(value = "/email", produces = "application/json")
public class EmailController extends BaseController {

    @Resource
    private EmailService emailService;

    /**
     * 发送邮件
     */
    @ApiOperation(value = "发送邮件")
    @PostMapping("/sendEmail")
    public ResultVo<Boolean> sendEmail(@RequestBody SendEmailDto dto) {
        // Nothing is validated before this call, and an exception thrown by the service leaves the
        // method rather than being turned into a false result.
        return ResultMapper.ok(emailService.sendEmail(dto));
    }
}
