/*
 * Exposes one POST endpoint that binds a JSON text-message request, hands it to the SMS service
 * and wraps the service's Boolean result in the shared response envelope. The controller keeps no
 * state; all sending work happens in the injected service.
 */
package com.syrirel.teach.provider.sms.controller;

import com.syrirel.teach.provider.business.api.common.vo.ResultMapper;
import com.syrirel.teach.provider.business.api.common.vo.ResultVo;
import com.syrirel.teach.core.support.BaseController;
import com.syrirel.teach.provider.sms.model.dto.AliYunSendSmsDto;
import com.syrirel.teach.provider.sms.service.AliYunSmsService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @ClassName: AliYunSmsController
 * @Description: 发送短信
 */
@Api(value = "发送短信", tags = "发送短信")
@RestController
@RequestMapping(value = "/sms/aliyun",produces = "application/json")
public class AliYunSmsController extends BaseController {

    @Resource
    private AliYunSmsService aliYunSmsService;

    @ApiOperation(value = "发送短信")
    @PostMapping("/send")
    public ResultVo<Boolean> sendSms(@RequestBody AliYunSendSmsDto aliYunSendSmsDto){

        // No checks run on the body here, so validation and failure handling rest with the
        // service; an exception from it propagates instead of becoming a false result.
        return ResultMapper.ok(aliYunSmsService.sendSms(aliYunSendSmsDto));
    }
}
