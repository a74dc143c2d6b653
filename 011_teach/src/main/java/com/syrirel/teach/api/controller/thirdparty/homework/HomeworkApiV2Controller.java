/*
 * Exposes version-2 homework lookups under /feign/v2. Each handler passes its work as a lambda to
 * RequestProcessUtil and delegates the lookup itself to the injected HomeworkApiService. Handlers
 * taking a JSON body go through process with that body, while those taking only a numbers list go
 * through processWithoutParam. Only the package search returns paging data alongside its list; the
 * others wrap the service's list directly in RestResponse.success.
 */
package com.syrirel.teach.api.controller.thirdparty.homework;

import com.syrirel.teach.commons.util.PagerResult;
import com.syrirel.teach.commons.util.RequestProcessUtil;
import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.repository.model.request.homeworkV2Request.RequestPackageV2Info;
import com.syrirel.teach.repository.model.request.homeworkV2Request.RequestQuestionV2Info;
import com.syrirel.teach.repository.model.vo.homeworkV2Vo.CoordinateV2InfoVo;
import com.syrirel.teach.repository.model.vo.homeworkV2Vo.PackageV2InfoVo;
import com.syrirel.teach.repository.model.vo.homeworkV2Vo.QuestionV2InfoVo;
import com.syrirel.teach.repository.model.vo.homeworkV2Vo.TemplateV2InfoVo;
import com.syrirel.teach.service.HomeworkApiService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "智慧作业接口V2")
@RestController
@RequestMapping("/feign/v2")
public class HomeworkApiV2Controller {

    private static Logger log = LoggerFactory.getLogger(HomeworkApiV2Controller.class);

    @Resource
    private HomeworkApiService homeworkApiService;

    @ApiOperation(value = "根据年级,学科,名称 模糊搜索 题包列表", notes = "查询题包基础信息")
    @PostMapping(value = "package/getList")
    public RestResponse<List<PackageV2InfoVo>> getPackageList(@RequestBody RequestPackageV2Info requestPackageInfo) {
        // The service returns a PagerResult, and its page of packages and its pager become the two
        // arguments of success, so clients receive the list together with paging information.
        return RequestProcessUtil.process(requestPackageInfo, r -> {
            PagerResult<PackageV2InfoVo> result = homeworkApiService.getPackages(requestPackageInfo);
            return RestResponse.success(result.getResult(), result.getPager());
        });
    }

    @ApiOperation(value = "根据题包编号集合查询题包信息及子级模版信息", notes = "查询题包信息及子级模版信息列表")
    @PostMapping(value = "package/getListByNumbers")
    public RestResponse<List<PackageV2InfoVo>> getPackageListByNums(@RequestParam("numbers") List<Long> numbers) {
        // The numbers request parameter is bound by its explicit name. Package details, including
        // child templates, come from getPackagesByNumbers.
        return RequestProcessUtil.processWithoutParam(() -> {
            List<PackageV2InfoVo> packages = homeworkApiService.getPackagesByNumbers(numbers);
            return RestResponse.success(packages);
        });
    }

    @ApiOperation(value = "根据模板编号集合查询模板信息", notes = "查询模板基础信息列表")
    @PostMapping(value = "template/getList")
    public RestResponse<List<TemplateV2InfoVo>> getTemplateList(@RequestParam("numbers") List<Long> numbers) {
        // Returns template information via getTemplates; the template/getListByNumbers route takes
        // the same numbers list but calls a different service method.
        return RequestProcessUtil.processWithoutParam(() -> {
            List<TemplateV2InfoVo> packages = homeworkApiService.getTemplates(numbers);
            return RestResponse.success(packages);
        });
    }

    @ApiOperation(value = "根据模板编号集合查询模版信息及子级坐标信息及关联题目编号", notes = "查询模版信息及子级坐标信息及关联题目编号列表")
    @PostMapping(value = "template/getListByNumbers")
    public RestResponse<List<TemplateV2InfoVo>> getTemplateListByNum(@RequestParam("numbers") List<Long> numbers) {
        // Same input as template/getList but calls getTemplatesByNumbers, so the two routes can
        // return different levels of detail for the same numbers.
        return RequestProcessUtil.processWithoutParam(() -> {
            List<TemplateV2InfoVo> packages = homeworkApiService.getTemplatesByNumbers(numbers);
            return RestResponse.success(packages);
        });
    }

    @ApiOperation(value = "根据题包的题目坐标编号查询题目的目录信息以及题的信息", notes = "查询坐标信息平铺包含题号页码")
    @PostMapping(value = "coordinate/getList")
    public RestResponse<List<CoordinateV2InfoVo>> getCoordinateList(@RequestParam("numbers") List<Long> numbers) {
        return RequestProcessUtil.processWithoutParam(() -> {
            // Looks up by coordinate number, not by question or package number, and returns the
            // flat coordinate list from the service.
            List<CoordinateV2InfoVo> packages = homeworkApiService.getCoordinateList(numbers);
            return RestResponse.success(packages);
        });
    }

    @ApiOperation(value = "根据试题编号集合获取试题列表", notes = "根据试题编号集合获取试题详情列表")
    @PostMapping(value = "question/getListByNumbers")
    public RestResponse<List<QuestionV2InfoVo>> getQuestionListByNum(@RequestParam("numbers") List<Long> numbers) {
        return RequestProcessUtil.processWithoutParam(() -> {
            // Looks up questions by question number via getQuestionsByNumbers and wraps the list
            // without paging.
            List<QuestionV2InfoVo> questions = homeworkApiService.getQuestionsByNumbers(numbers);
            return RestResponse.success(questions);
        });
    }

    @ApiOperation(value = "按照知识点组合,难度,正答率 进行排序搜索题的信息列表", notes = "按照知识点组合,难度,正答率 进行排序搜索题的信息")
    @PostMapping(value = "question/getList")
    public RestResponse<List<QuestionV2InfoVo>> getQuestionList(@RequestBody RequestQuestionV2Info requestQuestionInfo) {
        return RequestProcessUtil.process(requestQuestionInfo, r -> {
            // Takes a JSON body of search criteria and runs through process like the package
            // search. The service returns a plain list here, so no pager is attached to the
            // response.
            List<QuestionV2InfoVo> list = homeworkApiService.getQuestionList(requestQuestionInfo);
            return RestResponse.success(list);
        });
    }


}
