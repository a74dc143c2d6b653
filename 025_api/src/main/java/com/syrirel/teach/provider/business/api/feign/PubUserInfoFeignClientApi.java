/*
 * Calls the usercenter's /uc/userMange endpoints to look up and create school administrator
 * accounts, decoding the response body straight into VOs with no ResultVo envelope.
 */
package com.syrirel.teach.provider.business.api.feign;

import com.syrirel.teach.provider.business.api.model.dto.PubSchoolAdminQueryDto;
import com.syrirel.teach.provider.business.api.model.vo.PubSchoolAdminVo;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(value = "share-usercenter-provider", contextId = "pubUserInfoFeignClientApi", path = "/uc/userMange")
public interface PubUserInfoFeignClientApi {

	@PostMapping("/querySchoolAdmin")
	List<PubSchoolAdminVo> querySchoolAdmin(@RequestBody PubSchoolAdminQueryDto pubSchoolAdminQueryDto);

	@PostMapping("/saveSchoolAdmin")
	PubSchoolAdminVo saveSchoolAdmin(@RequestParam("name") String name,
									 @RequestParam("schoolId") Long schoolId,
									 @RequestParam("telPhone") String telPhone,
									 @RequestParam("account") String account,
									 @RequestParam("password") String password);

}
