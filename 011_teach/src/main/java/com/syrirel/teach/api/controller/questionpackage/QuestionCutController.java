/*
 * Exposes HTTP endpoints under /cut for question cutting: listing work waiting to be cut and the
 * caller's own cuts, reading cut detail, checking whether paging is possible or whether a
 * cross-page merge exists, saving cuts and marking them finished, plus title history and real
 * question numbers. Each handler delegates to QuestionCutService. Most handlers hand the request
 * and a lambda to RequestProcessUtil. The title-history and real-number handlers call the service
 * directly. Handlers that record who acted read the current user from ThreadLocalHolder, so that
 * holder must be filled for the request thread before they run.
 */
package com.syrirel.teach.api.controller.questionpackage;

import com.alibaba.fastjson.JSON;
import com.syrirel.teach.commons.errorcode.QuestionPackageErrorCode;
import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.commons.util.EmptyUtil;
import com.syrirel.teach.commons.util.PagerResult;
import com.syrirel.teach.commons.util.RequestProcessUtil;
import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.commons.util.ThreadLocalHolder;
import com.syrirel.teach.provider.business.api.model.vo.UcUserResearcherLoginVo;
import com.syrirel.teach.repository.model.auto.TkPackageTemplate;
import com.syrirel.teach.repository.model.request.cutRequest.CutInfoRequest;
import com.syrirel.teach.repository.model.request.cutRequest.QuestionCutRequest;
import com.syrirel.teach.repository.model.request.cutRequest.RealQuestionNumberRequest;
import com.syrirel.teach.repository.model.vo.questionCutVo.GroupCutVo;
import com.syrirel.teach.repository.model.vo.questionCutVo.RealQuestionNumberVo;
import com.syrirel.teach.repository.model.vo.questionCutVo.TemplateCutVo;
import com.syrirel.teach.service.QuestionCutService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "题目裁切接口")
@RestController
@RequestMapping("/cut")
public class QuestionCutController {
    /**
     * Static logger, used only by the title-history and real-question-number handlers to log their
     * inputs.
     */
    private static Logger log = LoggerFactory.getLogger(QuestionCutController.class);

    /**
     * Field-injected service that does all the cut work; apart from it and the logger, the
     * controller keeps no state of its own.
     */
    @Autowired
    private QuestionCutService questionCutService;

    /**
     * 待裁切列表
     */
    @ApiOperation(value = "待裁切列表", notes = "待裁切列表")
    @PostMapping("/getStayList")
    public RestResponse<List<GroupCutVo>> getStayList(@RequestBody QuestionCutRequest questionCutRequest) {
        // The request body and a lambda are passed together to RequestProcessUtil.process. The
        // lambda ignores its parameter r and uses the captured questionCutRequest instead.
        return RequestProcessUtil.process(questionCutRequest, r -> {
            PagerResult<GroupCutVo> result = questionCutService.getStayListPage(questionCutRequest);
            // The paged result is split into its list and its pager so that both go into the
            // success response.
            return RestResponse.success(result.getResult(), result.getPager());
        });
    }

    /**
     * 我的裁切列表
     */
    @ApiOperation(value = "我的裁切列表", notes = "我的裁切列表")
    @PostMapping("/myCutList")
    public RestResponse<List<GroupCutVo>> myCutList(@RequestBody QuestionCutRequest questionCutRequest) {
        // Same wrapping and paging as getStayList; only the service method differs.
        return RequestProcessUtil.process(questionCutRequest, r -> {
            PagerResult<GroupCutVo> result = questionCutService.myCutList(questionCutRequest);
            return RestResponse.success(result.getResult(), result.getPager());
        });
    }


    /**
     * 裁切详情
     */
    @ApiOperation(value = "裁切详情", notes = "裁切详情")
    @PostMapping("/qetDetail")
    public RestResponse<List<TemplateCutVo>> qetDetail(@RequestBody CutInfoRequest cutInfoRequest) {
        return RequestProcessUtil.process(cutInfoRequest, r -> {
            // If EmptyUtil reports the request as empty, no service call is made and the lambda
            // throws a BusinessException carrying PARAMETER_EXCEPTION. Because the throw happens
            // inside the lambda, it leaves through RequestProcessUtil.process.
            if (!EmptyUtil.isEmpty(cutInfoRequest)) {
                PagerResult<TemplateCutVo> result = questionCutService.getDetail(cutInfoRequest);
                return RestResponse.success(result.getResult(), result.getPager());
            }
            throw BusinessException.of(QuestionPackageErrorCode.PARAMETER_EXCEPTION);
        });
    }

    /**
     * 判断是否可翻页
     */
    @ApiOperation(value = "判断是否可翻页", notes = "判断是否可翻页")
    @PostMapping("/pageTurning")
    public RestResponse<Boolean> pageTurning(@RequestBody CutInfoRequest cutInfoRequest) {
        return RequestProcessUtil.process(cutInfoRequest, r -> {
            // Same empty check as qetDetail. The Boolean from the service is used unchanged as the
            // success payload.
            if (!EmptyUtil.isEmpty(cutInfoRequest)) {
                Boolean b = questionCutService.pageTurning(cutInfoRequest);
                return RestResponse.success(b);
            }
            throw BusinessException.of(QuestionPackageErrorCode.PARAMETER_EXCEPTION);
        });
    }

    /**
     * 判断是否存在跨页合并
     */
    @ApiOperation(value = "判断是否存在跨页合并", notes = "判断是否存在跨页合并")
    @GetMapping("/isDoubleSpread")
    public RestResponse<List<TkPackageTemplate>> isDoubleSpread(@RequestParam Long templateNumber) {
        // There is no request body, so the processWithoutParam variant takes only a supplier.
        // templateNumber is captured from the query parameter, and the matching package templates
        // are returned.
        return RequestProcessUtil.processWithoutParam(() -> {
            List<TkPackageTemplate> numbers = questionCutService.isDoubleSpread(templateNumber);
            return RestResponse.success(numbers);
        });
    }

    /**
     * 裁切添加/修改
     */
    @ApiOperation(value = "裁切添加/修改", notes = "裁切添加/修改")
    @PostMapping("/createCut")
    public RestResponse<String> createCut(@RequestBody CutInfoRequest cutInfoRequest) {
        return RequestProcessUtil.process(cutInfoRequest, r -> {
            // The acting user's id comes from the thread-bound login in ThreadLocalHolder and is
            // passed to the service with the request. The reply text is fixed, whatever cut did.
            questionCutService.cut(cutInfoRequest, ThreadLocalHolder.getUserResearcherLoginVo().getUserId());
            return RestResponse.success("完成");
        });
    }

    /**
     * 裁切完成
     */
    @ApiOperation(value = "裁切完成", notes = "裁切完成")
    @PostMapping("/cutFinish")
    public RestResponse<String> createFinash(@RequestBody CutInfoRequest cutInfoRequest) {
        return RequestProcessUtil.process(cutInfoRequest, r -> {
            Boolean b = questionCutService.cutFinish(cutInfoRequest, ThreadLocalHolder.getUserResearcherLoginVo().getUserId());
            // The service's Boolean picks the reply text: true gives 成功 and false gives 失败. Both
            // are sent as a success response.
            return RestResponse.success(b ? "成功" : "失败");
        });
    }

    @ApiOperation(value = "获取标题历史记录", notes = "获取标题历史记录")
    @GetMapping(value = "/getTitleHistory")
    public RestResponse<List<String>> getTitleHistory(
            @RequestParam("type") Integer type) {
        // This handler uses no RequestProcessUtil wrapper. The login object is read from
        // ThreadLocalHolder and passed whole to the service together with the type filter.
        UcUserResearcherLoginVo userVo = ThreadLocalHolder.getUserResearcherLoginVo();
        // The whole login object is serialised with fastjson for this log line.
        log.info("获取标题历史记录：userVo=={}", JSON.toJSONString(userVo));
        List<String> titleList = questionCutService.getTitleHistory(type, userVo);
        return RestResponse.success(titleList);
    }

    @ApiOperation(value = "保存/修改真实题号", notes = "保存/修改真实题号")
    @PostMapping(value = "/save/realQuestionNumber")
    public RestResponse saveRealQuestionNumber(@RequestBody RealQuestionNumberRequest request) {
        // Only the list inside the request is logged, not the whole request.
        log.info("保存/修改真实题号：request=={}", JSON.toJSONString(request.getRealQuestionNumberList()));
        UcUserResearcherLoginVo userVo = ThreadLocalHolder.getUserResearcherLoginVo();
        Integer num = questionCutService.saveRealQuestionNumber(request, userVo);
        // The count from the service decides the text: for example, 3 gives success and 0 gives
        // fail. Either way the response is built with RestResponse.success.
        return RestResponse.success(num > 0 ? "success" : "fail");
    }

    @ApiOperation(value = "查询真实题号", notes = "查询真实题号")
    @GetMapping(value = "/query/realQuestionNumber")
    public RestResponse<List<RealQuestionNumberVo>> queryRealQuestionNumber(
            @RequestParam("templateNumber") Long templateNumber) {
        log.info("查询真实题号：templateNumber=={}", templateNumber);
        // Looks up the real question numbers stored for one template, again without the
        // RequestProcessUtil wrapper.
        List<RealQuestionNumberVo> voList = questionCutService.queryRealQuestionNumber(templateNumber);
        return RestResponse.success(voList);
    }

}
