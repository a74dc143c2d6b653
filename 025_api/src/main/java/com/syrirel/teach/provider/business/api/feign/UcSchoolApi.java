/*
 * Collects school-related calls to the usercenter under /uc: the grades of a school, a paged class
 * list, the schools tied to a user and a class map, each posted with a query DTO and answered
 * inside ResultVo. The paths span /school, /classInfo and /userMange, so the shared /uc prefix is
 * all the methods have in common.
 */
package com.syrirel.teach.provider.business.api.feign;

import com.syrirel.teach.provider.business.api.common.vo.PageVo;
import com.syrirel.teach.provider.business.api.common.vo.ResultVo;
import com.syrirel.teach.provider.business.api.model.dto.PubSchoolQueryDto;
import com.syrirel.teach.provider.business.api.model.dto.UcClassQueryDto;
import com.syrirel.teach.provider.business.api.model.dto.UcClassesMapQueryDto;
import com.syrirel.teach.provider.business.api.model.dto.UcStageQueryDto;
import com.syrirel.teach.provider.business.api.model.vo.PubSchoolVo;
import com.syrirel.teach.provider.business.api.model.vo.UcClassVo;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(
		value = "share-usercenter-provider",
		contextId = "ucSchoolApi",
		path =  "/uc")
public interface UcSchoolApi {

	/**
	 * 获取学校下年级
	 * @param ucStageQueryDto
	 * @return
	 */
	@PostMapping("/school/gradeListBySchool")
	ResultVo<List<Integer>> gradeListBySchool(@RequestBody UcStageQueryDto ucStageQueryDto);


	@PostMapping("/classInfo/list")
	ResultVo<PageVo<UcClassVo>> listClassInfo(@RequestBody UcClassQueryDto ucClassQueryDto);

	/**
	 * Posts a PubSchoolQueryDto, the same body type that PubSchoolFeignClientApi.listSchool sends,
	 * but to a /userMange path.
	 */
	@PostMapping("/userMange/list/school/userId")
	ResultVo<List<PubSchoolVo>> listSchoolByUserId(@RequestBody PubSchoolQueryDto schoolQueryDto);

	@PostMapping("/classInfo/classes/map")
	ResultVo<Map<Long, String>> getClassesMap(@RequestBody UcClassesMapQueryDto queryDto);
}
