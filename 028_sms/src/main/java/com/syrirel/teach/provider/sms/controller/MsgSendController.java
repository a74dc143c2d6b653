/*
 * Offers one POST endpoint that forwards a push-message request to the push service and answers
 * with a fixed "OK" result.
 */
package com.syrirel.teach.provider.sms.controller;

import com.syrirel.teach.provider.business.api.model.dto.msg.MsgPushDto;
import com.syrirel.teach.provider.business.api.common.dto.Result;
import com.syrirel.teach.provider.sms.model.ResultUtils;
import com.syrirel.teach.provider.sms.service.MsgPushService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(value = "站内信查询接口", tags = "发送短信")
@RestController
@RequestMapping(value = "/msg/push/push", produces = "application/json")
public class MsgSendController {

    @Autowired
    private MsgPushService msgPushService;

    @ApiOperation(value = "修改已阅状态")
    @PostMapping("/send")
    public Result<String> send(@RequestBody MsgPushDto param) {
        msgPushService.pushMsg(param);
        // "OK" only means pushMsg returned normally; the body is not checked here, and any
        // exception from the service propagates instead of producing an error result.
        return ResultUtils.ok("OK");
    }
}
