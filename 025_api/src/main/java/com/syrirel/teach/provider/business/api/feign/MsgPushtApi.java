package com.syrirel.teach.provider.business.api.feign;

import com.syrirel.teach.provider.business.api.common.dto.Result;
import com.syrirel.teach.provider.business.api.model.dto.msg.MsgPushDto;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 消息推送接口
 */
@FeignClient(value = "share-usercenter-provider", contextId = "MsgPushtApi", path = "/msg/push/push")
public interface MsgPushtApi {
	/**
	 * 消息推送
	 * @param msgPushDto
	 * @return
	 */
	@PostMapping("/send")
	Result<String> send(@RequestBody MsgPushDto msgPushDto);
}
