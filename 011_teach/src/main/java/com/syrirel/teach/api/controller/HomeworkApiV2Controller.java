/*
 * Serves version 2 of the homework endpoints under /feign/v2, answering from HomeworkApiService
 * rather than fixed data. Handlers that take query parameters pass a numbers list to the service
 * inside RequestProcessUtil.processWithoutParam, while the two that read a JSON body use
 * RequestProcessUtil.process with the request object. Only the package search returns a pager
 * beside its rows; every other handler wraps a plain list. The injected service is the only state,
 * so calls are independent of each other.
 */
package com.syrirel.teach.api.controller;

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

/**
 * 描述：智慧作业接口
 */
@Api(tags = {"智慧作业接口V2"})
@RestController
@RequestMapping("/feign/v2")
public class HomeworkApiV2Controller {

    private static Logger log = LoggerFactory.getLogger(HomeworkApiV2Controller.class);

    // Injected by name through @Resource; each handler hands all of its work to this service.
    @Resource
    private HomeworkApiService homeworkApiService;

    /**
     * 按条件分页查询题包
     */
    @ApiOperation(value = "根据年级,学科,名称 模糊搜索 题包列表", notes = "查询题包基础信息")
    @PostMapping(value = "package/getList")
    public RestResponse<List<PackageV2InfoVo>> getPackageList(@RequestBody RequestPackageV2Info requestPackageInfo){
        // The lambda's r is the same requestPackageInfo captured from the body, which is what the
        // service receives.
        return RequestProcessUtil.process(requestPackageInfo, r -> {
            PagerResult<PackageV2InfoVo> result = homeworkApiService.getPackages(requestPackageInfo);
            // Unlike the other handlers here, this one pages its results, so the pager goes into
            // the response beside the rows.
            return RestResponse.success(result.getResult(), result.getPager());
        });
    }

    /**
     * 按编号查询题包及子级模版
     */
    @ApiOperation(value = "根据题包编号集合查询题包信息及子级模版信息", notes = "查询题包信息及子级模版信息列表")
    @PostMapping(value = "package/getListByNumbers")
    public RestResponse<List<PackageV2InfoVo>> getPackageListByNums(@RequestParam("numbers") List<Long> numbers){
        // "numbers" is required by default, so Spring rejects a request without it; Spring turns
        // repeated or comma-separated values such as numbers=1,2 into a List<Long>.
        return RequestProcessUtil.processWithoutParam(()->{
            List<PackageV2InfoVo> packages = homeworkApiService.getPackagesByNumbers(numbers);
            return RestResponse.success(packages);
        });
    }

    /**
     * 按编号查询模板
     */
    @ApiOperation(value = "根据模板编号集合查询模板信息", notes = "查询模板基础信息列表")
    @PostMapping(value = "template/getList")
    public RestResponse<List<TemplateV2InfoVo>> getTemplateList(@RequestParam("numbers") List<Long> numbers){
        // Differs from template/getListByNumbers only in the service method it calls, getTemplates
        // instead of getTemplatesByNumbers; the operation text describes this one as basic
        // template data and the other as templates with their child coordinates.
        return RequestProcessUtil.processWithoutParam(()->{
            List<TemplateV2InfoVo> packages = homeworkApiService.getTemplates(numbers);
            return RestResponse.success(packages);
        });
    }

    /**
     * 返回模板及坐标列表
     */
    @ApiOperation(value = "根据模板编号集合查询模版信息及子级坐标信息及关联题目编号", notes = "查询模版信息及子级坐标信息及关联题目编号列表")
    @PostMapping(value = "template/getListByNumbers")
    public RestResponse<List<TemplateV2InfoVo>> getTemplateListByNum(@RequestParam("numbers") List<Long> numbers){
        return RequestProcessUtil.processWithoutParam(()->{
            List<TemplateV2InfoVo> packages = homeworkApiService.getTemplatesByNumbers(numbers);
            return RestResponse.success(packages);
        });
    }

    /**
     * 按编号查询坐标信息
     */
    @ApiOperation(value = "根据题包的题目坐标编号查询题目的目录信息以及题的信息", notes = "查询坐标信息平铺包含题号页码")
    @PostMapping(value = "coordinate/getList")
    public RestResponse<List<CoordinateV2InfoVo>> getCoordinateList(@RequestParam("numbers") List<Long> numbers){
        // Coordinates are fetched through getCoordinateList with the same numbers list, and no
        // pager is attached to the result.
        return RequestProcessUtil.processWithoutParam(()->{
            List<CoordinateV2InfoVo> packages = homeworkApiService.getCoordinateList(numbers);
            return RestResponse.success(packages);
        });
    }

    /**
     * 按编号查询题目
     */
    @ApiOperation(value = "根据试题编号集合获取试题列表", notes = "根据试题编号集合获取试题详情列表")
    @PostMapping(value = "question/getListByNumbers")
    public RestResponse<List<QuestionV2InfoVo>> getQuestionListByNum(@RequestParam("numbers") List<Long> numbers){
        return RequestProcessUtil.processWithoutParam(()->{
            List<QuestionV2InfoVo> questions = homeworkApiService.getQuestionsByNumbers(numbers);
            return RestResponse.success(questions);
        });
    }

    /**
     * 按条件查询题目
     */
    @ApiOperation(value = "按照知识点组合,难度,正答率 进行排序搜索题的信息列表", notes = "按照知识点组合,难度,正答率 进行排序搜索题的信息")
    @PostMapping(value = "question/getList")
    public RestResponse<List<QuestionV2InfoVo>> getQuestionList(@RequestBody RequestQuestionV2Info requestQuestionInfo){

        // Reads a JSON body like the package search, but returns its result as a plain list with
        // no pager.
        return RequestProcessUtil.process(requestQuestionInfo, r->{
            List<QuestionV2InfoVo> list = homeworkApiService.getQuestionList(requestQuestionInfo);
            return RestResponse.success(list);
        });
    }

}
