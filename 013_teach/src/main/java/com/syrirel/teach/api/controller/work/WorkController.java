/*
 * Exposes the homework dashboard's read-only GET endpoints under /databoard/homework/, and each
 * one follows the same path. It logs its inputs, validates them through CheckParamUtil.checkParam,
 * and returns a failed RestResponse carrying that message when anything is missing. Otherwise it
 * returns the WorkService result unchanged. Endpoints that take no type or period pass fixed
 * non-null values in those slots, so only the parameters they really receive can fail validation.
 * The injected service is the only state the handlers share.
 */
package com.syrirel.teach.api.controller.work;

import com.syrirel.teach.api.controller.utils.CheckParamUtil;
import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.model.vo.work.AdsCockpitZyCoreBaseVo;
import com.syrirel.teach.model.vo.work.AdsCockpitZyCoreVo;
import com.syrirel.teach.model.vo.work.AdsCockpitZyGlyjVo;
import com.syrirel.teach.model.vo.work.AdsCockpitZyXkzsdzwqkVo;
import com.syrirel.teach.model.vo.work.AdsCockpitZyZsdfgqkVo;
import com.syrirel.teach.model.vo.work.AdsCockpitZyZsdzwfxBaseVo;
import com.syrirel.teach.model.vo.work.AdsFormVo;
import com.syrirel.teach.model.vo.work.HomeworkImpletationInfo;
import com.syrirel.teach.model.vo.work.SuggestInfo;
import com.syrirel.teach.service.work.WorkService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/databoard/homework/")
@Api(tags = "智慧作业看板相关接口 ")
public class WorkController {
	private static final Logger log = LoggerFactory.getLogger(WorkController.class);

	/**
	 * Spring injects the service into this field, and the service builds every successful
	 * response; the controller adds nothing beyond validation.
	 */
	@Autowired
	private WorkService service;
	
	@ApiOperation(value = "智慧作业核心数据汇总 对应原型图1 + 图2")
	@ApiImplicitParams({ @ApiImplicitParam(name = "schoolCode", value = "学校唯一标识", required = true),
			@ApiImplicitParam(name = "yeartermId", value = "学年学期id", required = true),
			@ApiImplicitParam(name = "gradeCode", value = "年级编码", required = true) })
	@GetMapping("/summary/display")
	public RestResponse<AdsCockpitZyCoreVo> summaryDisplay(Long schoolCode, String gradeCode, Long yeartermId) {
		try {
			// Only schoolCode and gradeCode are logged; yeartermId is not recorded.
			log.info("智慧作业核心数据汇总 入参：schoolCode:{}, gradeCode:{}", schoolCode, gradeCode);
			// Type 1 and period 1L are placeholders that always pass, so the message can only name
			// schoolCode, gradeCode or yeartermId; with schoolCode missing and gradeCode blank it
			// reads "学校id(schoolCode) 不能为空！ 年级编码(gradeCode) 不能为空！ ".
			String msg = CheckParamUtil.checkParam(schoolCode, gradeCode, 1, yeartermId, 1L);
			// isNotBlank works as the failure test because every appended fragment contains
			// non-space text, so any failed check yields a non-blank message.
			if (StringUtils.isNotBlank(msg))  return RestResponse.fail(msg);
			// The service already returns a RestResponse, so its status and body pass straight
			// through to the client.
			return service.summaryDisplay(schoolCode, gradeCode, yeartermId);
		} catch (Throwable e) {
			throw e;
		}
	}

	@ApiOperation(value = "作业管理预警 对应原型 图3")
	@ApiImplicitParams({ @ApiImplicitParam(name = "schoolCode", value = "学校唯一标识", required = true),
			@ApiImplicitParam(name = "yeartermId", value = "学年学期id", required = true),
			@ApiImplicitParam(name = "gradeCode", value = "年级编码", required = true),
			@ApiImplicitParam(name = "period", value = "周期", required = true) })
	@GetMapping("/management/alert")
	public RestResponse<AdsCockpitZyGlyjVo> managementAlert(Long schoolCode, String gradeCode, Long yeartermId,Long period) {
		try {
			log.info("作业管理预警 入参：schoolCode:{}, gradeCode:{}, period:{} , yeartermId : {}", schoolCode, gradeCode,period,yeartermId);
			// Unlike summaryDisplay, the real period is checked here while type stays a
			// placeholder, so a request lacking only period fails with just the period message.
			String msg = CheckParamUtil.checkParam(schoolCode, gradeCode, 1, yeartermId, period);
			if (StringUtils.isNotBlank(msg))  return RestResponse.fail(msg);
			// The service takes period before yeartermId, the reverse of this handler's own
			// parameter order.
			return service.managementAlert(schoolCode, gradeCode, period,yeartermId);
		} catch (Throwable e) {
			throw e;
		}
	}
	
	@ApiOperation(value = "智慧作业应用情况 对应原型 图4")
	@ApiImplicitParams({ @ApiImplicitParam(name = "schoolCode", value = "学校唯一标识", required = true),
			@ApiImplicitParam(name = "yeartermId", value = "学年学期id", required = true),
			@ApiImplicitParam(name = "gradeCode", value = "年级编码", required = true) })
	@GetMapping("/application/info")
	public RestResponse<AdsCockpitZyCoreBaseVo> applicationInfo(Long schoolCode, String gradeCode,Long yeartermId) {
		try {
			log.info("作业管理预警 入参：schoolCode:{}, gradeCode:{}", schoolCode, gradeCode);
			String msg = CheckParamUtil.checkParam(schoolCode, gradeCode, 1, yeartermId, 1L);
			// Same validation as summaryDisplay; a request missing only yeartermId gets
			// "学年学期(yeartermId) 不能为空！ ".
			if (StringUtils.isNotBlank(msg))  return RestResponse.fail(msg);
			return service.applicationInfo(schoolCode, gradeCode,yeartermId);
		} catch (Throwable e) {
			throw e;
		}
	}

	@ApiOperation(value = "作业过程监测分析-作业落实情况 对应原型 图5(上)")
	@ApiImplicitParams({ @ApiImplicitParam(name = "schoolCode", value = "学校唯一标识", required = true),
		@ApiImplicitParam(name = "gradeCode", value = "年级编码", required = true),
		@ApiImplicitParam(name = "yeartermId", value = "学年学期id", required = true),
		@ApiImplicitParam(name = "period", value = "周期", required = true),
			@ApiImplicitParam(name = "type", value = "查询类型 1-按班级查看 2-按学科查看", required = true)})
	@GetMapping("/work/process/monitor")
	public RestResponse<HomeworkImpletationInfo> workProcessMonitor(Long schoolCode, String gradeCode, 
			Long period, Integer type, Long yeartermId) {
		try {
			// period and type are logged here, but yeartermId is not.
			log.info("作业过程监测分析-作业落实情况 入参：schoolCode:{}, gradeCode:{}, period:{}, type:{}", schoolCode, gradeCode,period,type);
			// Every parameter is checked. A missing one returns a failed response, and the
			// service is not called.
			String msg = CheckParamUtil.checkParam(schoolCode, gradeCode, type, yeartermId, period);
			if (StringUtils.isNotBlank(msg))  return RestResponse.fail(msg);
			// The API documentation gives type as 1 for the class view and 2 for the subject view,
			// but no range check is made, so any non-null integer reaches the service.
			return service.workProcessMonitor(schoolCode, gradeCode, period, type,yeartermId);
		} catch (Throwable e) {
			throw e;
		}
	}

	@ApiOperation(value = "作业过程监测分析-举一反三落实情况 对应原型 图5(中)")
	@ApiImplicitParams({ @ApiImplicitParam(name = "schoolCode", value = "学校唯一标识", required = true),
		@ApiImplicitParam(name = "gradeCode", value = "年级编码", required = true),
		@ApiImplicitParam(name = "yeartermId", value = "学年学期id", required = true),
		@ApiImplicitParam(name = "period", value = "周期", required = true),
			@ApiImplicitParam(name = "type", value = "查询类型 1-按班级查看 2-按学科查看", required = true)})
	@GetMapping("/work/suggest/monitor")
	public RestResponse<SuggestInfo> workSuggestMonitor(Long schoolCode, String gradeCode, Integer type,Long yeartermId,Integer period) {
		try {
			log.info("作业过程监测分析-举一反三落实情况 入参：schoolCode:{}, gradeCode:{}, type:{}", schoolCode, gradeCode,type);
			// period is replaced by 1L in the check, so the Integer period reaches the service as
			// received, including null; among the optional slots, only type is really checked.
			String msg = CheckParamUtil.checkParam(schoolCode, gradeCode, type, yeartermId, 1L);
			if (StringUtils.isNotBlank(msg))  return RestResponse.fail(msg);
			// period is forwarded as an Integer here, unlike the Long period used by the other
			// endpoints.
			return service.workSuggestMonitor(schoolCode, gradeCode, type,yeartermId,period);
		} catch (Throwable e) {
			throw e;
		}
	}
	
	@ApiOperation(value = "作业过程监测分析-知识点练习覆盖情况 对应原型 图5(下)")
	@ApiImplicitParams({ @ApiImplicitParam(name = "schoolCode", value = "学校唯一标识", required = true),
		@ApiImplicitParam(name = "yeartermId", value = "学年学期id", required = true),
		@ApiImplicitParam(name = "gradeCode", value = "年级编码", required = true) })
	@GetMapping("/knowledge/point/coverage/monitor")
	public RestResponse<List<AdsCockpitZyZsdfgqkVo>> knowledgePointCoverageMonitor(Long schoolCode, String gradeCode,Long yeartermId) {
		try {
			log.info("作业过程监测分析-知识点练习覆盖情况 入参：schoolCode:{}, gradeCode:{}", schoolCode, gradeCode);
			// The fixed 1 and 1L again leave school, grade and term as the only inputs that can
			// fail.
			String msg = CheckParamUtil.checkParam(schoolCode, gradeCode, 1, yeartermId, 1L);
			if (StringUtils.isNotBlank(msg))  return RestResponse.fail(msg);
			return service.knowledgePointCoverageMonitor(schoolCode, gradeCode,yeartermId);
		} catch (Throwable e) {
			throw e;
		}
	}
	
	@ApiOperation(value = "学生作业学情分析-学科知识点掌握情况 对应原型 图6(上)")
	@ApiImplicitParams({ @ApiImplicitParam(name = "schoolCode", value = "学校唯一标识", required = true),
		@ApiImplicitParam(name = "yeartermId", value = "学年学期id", required = true),
		@ApiImplicitParam(name = "gradeCode", value = "年级编码", required = true)})
	@GetMapping("/knowledge/master/info")
	public RestResponse<List<AdsCockpitZyXkzsdzwqkVo>> knowledgeMasterInfo(Long schoolCode, String gradeCode,Long yeartermId) {
		try {
			log.info("学生作业学情分析-学科知识点掌握情况 入参：schoolCode:{}, gradeCode:{}", schoolCode, gradeCode);
			// The list in the response body comes from the service as is; this handler neither
			// filters nor sorts it.
			String msg = CheckParamUtil.checkParam(schoolCode, gradeCode, 1, yeartermId, 1L);
			if (StringUtils.isNotBlank(msg))  return RestResponse.fail(msg);
			return service.knowledgeMasterInfo(schoolCode, gradeCode,yeartermId);
		} catch (Throwable e) {
			throw e;
		}
	}	
	
	@ApiOperation(value = "学生作业学情分析-知识点掌握分析 对应原型 图6(中)")
	@ApiImplicitParams({ @ApiImplicitParam(name = "schoolCode", value = "学校唯一标识", required = true),
		@ApiImplicitParam(name = "yeartermId", value = "学年学期id", required = true),
		@ApiImplicitParam(name = "gradeCode", value = "年级编码", required = true),
		@ApiImplicitParam(name = "subjectCode", value = "学科编码", required = true) })
	@GetMapping("/knowledge/master/analysis")
	public RestResponse<AdsCockpitZyZsdzwfxBaseVo> knowledgeMasterAnalysis(Long schoolCode, String gradeCode,String subjectCode,Long yeartermId) {
		try {
			log.info("学生作业学情分析-知识点掌握分析 入参：schoolCode:{}, gradeCode:{}, subjectCode:{}", schoolCode, gradeCode,subjectCode);
			// subjectCode is not among the checked parameters, so a missing subjectCode is
			// forwarded to the service as null.
			String msg = CheckParamUtil.checkParam(schoolCode, gradeCode, 1, yeartermId, 1L);
			if (StringUtils.isNotBlank(msg))  return RestResponse.fail(msg);
			return service.knowledgeMasterAnalysis(schoolCode, gradeCode, subjectCode,yeartermId);
		} catch (Throwable e) {
			throw e;
		}
	}
	
	/**
	 * Here type chooses excellent (1) or warning (2) classes or knowledge points, per its API
	 * documentation, and subjectCode is the only optional parameter.
	 */
	@ApiOperation(value = "学生作业学情分析-知识点掌握表格 对应原型 图6(下)")
	@ApiImplicitParams({ @ApiImplicitParam(name = "schoolCode", value = "学校唯一标识", required = true),
		@ApiImplicitParam(name = "yeartermId", value = "学年学期id", required = true),
		@ApiImplicitParam(name = "subjectCode", value = "学科编码"),
		@ApiImplicitParam(name = "type", value = "1-掌握率优秀班级/知识点 "
				+ "2-掌握率预警班级/知识点 )", required = true)})
	@GetMapping("/knowledge/master/analysis/form")
	public RestResponse<AdsFormVo> knowledgeMasterAnalysisForm(Long schoolCode, String yeartermId,Integer type,String subjectCode) {
		try {
			log.info("学生作业学情分析-知识点掌握表格 入参：schoolCode:{}, gradeCode:{}, type:{}", schoolCode, yeartermId,type);
			// 此接口不按年级查询，传入占位值跳过年级校验
			String msg = CheckParamUtil.checkParam(schoolCode, "gradeCode", type,
					StringUtils.isBlank(yeartermId) ? null : Long.valueOf(yeartermId), 1L);
			if (StringUtils.isNotBlank(msg))  return RestResponse.fail(msg);
			// The service receives the original String yeartermId, not the parsed Long, and
			// subjectCode may be null because it is optional.
			return service.knowledgeMasterAnalysisForm(schoolCode, yeartermId, type,subjectCode);
		} catch (Throwable e) {
			throw e;
		}
	}	

}
