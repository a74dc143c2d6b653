/*
 * Serves the in-app message inbox through three endpoints that all delegate to one message
 * service: a paged list, marking messages read, and an unread count lookup. The first two reject a
 * request lacking either user identifier with an error result before the service is reached.
 */
package com.syrirel.teach.provider.sms.controller;

import com.syrirel.teach.provider.business.api.common.vo.PageVo;
import com.syrirel.teach.provider.business.api.common.dto.Result;
import com.syrirel.teach.provider.sms.model.ResultUtils;
import com.syrirel.teach.provider.sms.model.dto.MsgMailQueryParamDto;
import com.syrirel.teach.provider.sms.model.dto.MsgMailReadParamDto;
import com.syrirel.teach.provider.sms.model.vo.MsgMailVo;
import com.syrirel.teach.provider.sms.service.MsgMailService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(value = "站内信查询接口", tags = "发送短信")
@RestController
@RequestMapping(value = "/msg/push/message", produces = "application/json")
public class MsgMailController {

    @Autowired
    private MsgMailService msgMailService;

    @ApiOperation(value = "获取站内信列表")
    @GetMapping("/list")
    public Result<PageVo<MsgMailVo>> list(MsgMailQueryParamDto param) {
        // Both identifiers are required; the same "userId" error text is returned even when only
        // userDataId is missing.
        if (param.getUserId() == null || param.getUserDataId() == null) {
            return ResultUtils.error("userId为空");
        } else {
            return ResultUtils.ok(msgMailService.queryMsgMailList(param));
        }
    }

    @ApiOperation(value = "修改已阅状态")
    @PostMapping("/change")
    public Result<String> changeUnRead(@RequestBody MsgMailReadParamDto param) {
        if (param.getUserId() == null || param.getUserDataId() == null) {
            return ResultUtils.error("userId为空");
        } else {
            // The service returns nothing here, so success is reported as the fixed string "OK"
            // once the call completes without throwing.
            msgMailService.changeUnRead(param);
            return ResultUtils.ok("OK");
        }
    }

    @ApiOperation(value = "修改已阅状态")
    @GetMapping("/status")
    public Result<Integer> changeUnRead(@RequestParam("userId") Long userId, @RequestParam("dataUserId") Long dataUserId) {
        return ResultUtils.ok(msgMailService.getMailNum(userId, dataUserId));
    }
}
