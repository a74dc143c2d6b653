/*
 * Returns BI report page URLs for two teacher dashboards. Both GET handlers log the incoming
 * schoolId and build an AbstractBIParam through buildParam from a BIPageTypeV2Enum page code, the
 * current servlet request and schoolId. They then ask BIReportCommonService.getBIUrl for the
 * report with BIPageTypeV2Enum.INIT and wrap the returned BIReportVO in RestResponse.success. The
 * two handlers differ only in the page code they pass.
 */
package com.syrirel.teach.api.controller.quickbi;

import com.google.common.collect.Maps;
import com.syrirel.common.quickbi.model.AbstractBIParam;
import com.syrirel.common.quickbi.model.BIReportVO;
import com.syrirel.common.quickbi.service.BIReportCommonService;
import com.syrirel.teach.commons.enums.BIPageTypeV2Enum;
import com.syrirel.teach.commons.util.RestResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiOperation;

import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * quick BI相关接口
 */
@RestController
@RequestMapping("/databoard/teacher")
@Api(tags = "教师发展/ 智慧教研相关接口 ")
public class QuickBiController {

	private static final Logger log = LoggerFactory.getLogger(QuickBiController.class);

	@Resource
	private BIReportCommonService biReportCommonService;

	/**
	 * schoolId is bound from the query parameter of that name, as the API documents it, and passed
	 * on as the BI "schoolId". It is not checked here, so a missing value goes through as null.
	 */
	@ApiOperation("获取教师发展页面URL")
	@ApiImplicitParam(name = "schoolId", value = "学校id", required = true)
	@GetMapping("/development/url")
	public RestResponse<BIReportVO> getBIV2ReportUrl(String schoolId, HttpServletRequest request) {
		// The catch rethrows the same Throwable unchanged, so errors from buildParam or getBIUrl
		// reach the caller exactly as thrown, and the result log line is skipped.
		try {
			log.info("获取教师发展页面URL 入参：schoolId:{}", schoolId);
			// The servlet request goes through buildParam, so getBIUrl receives the caller's
			// request along with the page code and schoolId.
			BIReportVO result = biReportCommonService.getBIUrl(buildParam(BIPageTypeV2Enum.TEACHER_DEVELOPMENT_ANALYSIS.getCode(), schoolId, request),BIPageTypeV2Enum.INIT);
			log.info("获取教师发展页面URL 返回：{}", result);
			return RestResponse.success(result);
		} catch (Throwable e) {
			throw e;
		}
	}

	/**
	 * This follows the same flow as the development URL handler, with TEACHING_RESEARCH_ANALYSIS
	 * as the page code; schoolId is likewise passed on unchecked, and a missing value arrives as
	 * null.
	 */
	@ApiOperation("获取智慧教研页面URL")
	@ApiImplicitParam(name = "schoolId", value = "学校id", required = true)
	@GetMapping("/getTeachingResearchBiUrl")
	public RestResponse<BIReportVO> getTeachingResearchBiUrl(String schoolId, HttpServletRequest request) {
		try {
			log.info("获取获取智慧教研页面URL 入参：schoolId:{}", schoolId);
			BIReportVO result = biReportCommonService.getBIUrl(buildParam(BIPageTypeV2Enum.TEACHING_RESEARCH_ANALYSIS.getCode(), schoolId, request),BIPageTypeV2Enum.INIT);
			log.info("获取教师发展页面URL 返回：{}", result);
			return RestResponse.success(result);
		} catch (Throwable e) {
			throw e;
		}
	}

	/**
	 * Packs the page code, the servlet request and a fresh one-entry map of schoolId into a new
	 * AbstractBIParam. A null schoolId is stored as a null map value, which HashMap allows.
	 */
	private AbstractBIParam buildParam(String code, String schoolId, HttpServletRequest request) {
		AbstractBIParam abstractBiParam = new AbstractBIParam();
		abstractBiParam.setCode(code);
		abstractBiParam.setRequest(request);
		Map<String, String> otherMap = Maps.newHashMap();
		otherMap.put("schoolId", schoolId);
		abstractBiParam.setOtherParam(otherMap);
		return abstractBiParam;
	}
}
