package com.syrirel.teach.client.api.common;

import com.syrirel.teach.client.util.Result;
import com.syrirel.teach.client.model.common.CommonInfoApiVo;
import com.syrirel.teach.client.model.common.ExamAndTermApiVo;
import com.syrirel.teach.client.model.common.SchoolInfoApiVo;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 通用接口
 */
@FeignClient(value = "data-center-core", contextId = "showCenterCommonApi", path = "/show/common")
public interface ShowCenterCommonServiceApi {


	/**
	 * 获取基础信息
	 * @return
	 */
	@GetMapping("/info")
	Result<CommonInfoApiVo> getCommonInfo();

	/**
	 * 获取学校信息
	 * @return
	 */
	@GetMapping("/school/info")
	Result<List<SchoolInfoApiVo>> getSchoolInfos();

	/**
	 * 根据学校获取考试信息和学年学期信息
	 * @param schoolIds
	 * @return
	 */
	@GetMapping("/exam/info")
	Result<ExamAndTermApiVo> getExamAndTermInfos(@RequestParam("schoolIds") List<Long> schoolIds, @RequestParam("gradeCode") Long gradeCode);

}
