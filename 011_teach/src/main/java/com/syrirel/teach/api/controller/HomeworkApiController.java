/*
 * Answers the homework /feign endpoints from fixed data instead of a service: two static lists,
 * packages and standalone questions, are parsed by Gson from HomeworkJsonMockDate strings once,
 * when the class is initialised. Packages nest templates, templates nest coordinates, and each
 * coordinate holds one question; getQuesttionsByPackage walks that tree to flatten the packaged
 * questions. Lookup handlers loop over the requested numbers and scan the data for matches, so
 * results follow the order of the numbers. Handlers only add to lists they create, so the static
 * lists are read and never changed after loading.
 */
package com.syrirel.teach.api.controller;

import com.aliyun.openservices.shade.com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.model.mockdata.HomeworkJsonMockDate;
import com.syrirel.teach.repository.model.request.homeworkRequest.RequestPackageInfo;
import com.syrirel.teach.repository.model.request.homeworkRequest.RequestQuestionInfo;
import com.syrirel.teach.repository.model.vo.homeworkVo.CoordinateInfoVo;
import com.syrirel.teach.repository.model.vo.homeworkVo.PackageInfoVo;
import com.syrirel.teach.repository.model.vo.homeworkVo.QuestionInfoVo;
import com.syrirel.teach.repository.model.vo.homeworkVo.TemplateInfoVo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = {"智慧作业接口"})
@RestController
@RequestMapping("/feign")
public class HomeworkApiController {

    private static Logger log = LoggerFactory.getLogger(HomeworkApiController.class);

    private static Gson gson = new Gson();

    // The anonymous TypeToken subclass keeps the generic type List<PackageInfoVo> at runtime, so
    // Gson builds PackageInfoVo elements instead of plain maps; if the JSON cannot be parsed,
    // class initialisation fails and no handler in this controller can run.
    private static List<PackageInfoVo> packages = gson.fromJson(HomeworkJsonMockDate.getPackages(), new TypeToken<List<PackageInfoVo>>(){}.getType());

    // Standalone questions, kept apart from the ones nested in packages; handlers append them
    // after the packaged ones.
    private static List<QuestionInfoVo> questions = gson.fromJson(HomeworkJsonMockDate.getQuestions(), new TypeToken<List<QuestionInfoVo>>(){}.getType());

    // Builds a fresh list on every call, so callers may add to it without touching the static
    // data; entries follow package, then template, then coordinate order, one per coordinate.
    private List<QuestionInfoVo> getQuesttionsByPackage(List<PackageInfoVo> list){
        // This local list shadows the static questions field, so inside this method the name
        // refers only to the list being built.
        List<QuestionInfoVo> questions = new ArrayList<>();
        list.stream().forEach(
                packageInfoVo -> {
                    packageInfoVo.getTemplateInfoVoList().stream().forEach(
                            templateInfoVo -> {
                                templateInfoVo.getCoordinateInfoVoList().stream().forEach(
                                        coordinateInfoVo -> {
                                            questions.add(coordinateInfoVo.getQuestionInfoVo());
                                        }
                                );
                            }
                    );
                }
        );
        return questions;
    }


    /**
     * 按编号返回题包内及独立的题目
     */
    @ApiOperation(value = "根据试题编号集合获取试题列表", notes = "根据试题id集合获取试题列表")
    @ApiImplicitParam(name = "numbers", value = "试题编号集合", required = true, dataType = "List<Long>")
    @PostMapping(value = "question/getListByNumbers")
    public RestResponse<List<QuestionInfoVo>> getQuestionListByIds(@RequestParam List<Long> numbers){
        List<QuestionInfoVo> result = new ArrayList<>();
        List<QuestionInfoVo> questtionsByPackage = getQuesttionsByPackage(packages);
        // Appending to the fresh list leaves the static questions list unchanged; the standalone
        // questions land after the packaged ones.
        questtionsByPackage.addAll(questions);
        // The outer loop over numbers fixes the output order: for numbers [7, 3], every question
        // numbered 7 is added before any numbered 3, and [5, 5] adds each question numbered 5
        // twice. An empty numbers list gives an empty result.
        for (Long number : numbers){
            questtionsByPackage.stream().forEach(
                    questionInfoVo -> {
                        if (questionInfoVo.getQuestionNumber().equals(number)){
                            result.add(questionInfoVo);
                        }
                    }
            );
        }

        return RestResponse.success(result);
    }

    /**
     * 返回题包包含的题目及独立的题目
     */
    @ApiOperation(value = "按照知识点组合,难度,正答率 进行排序搜索题的信息列表", notes = "按照知识点组合,难度,正答率 进行排序搜索题的信息")
    @ApiImplicitParam(name = "requestQuestionInfo", value = "试题属性", required = true, dataType = "RequestQuestionInfo")
    @PostMapping(value = "question/getList")
    public RestResponse<List<QuestionInfoVo>> getQuestionList(@RequestBody RequestQuestionInfo requestQuestionInfo){

        // The result holds every packaged question followed by every standalone question.
        List<QuestionInfoVo> questtionsByPackage = getQuesttionsByPackage(packages);
        questtionsByPackage.addAll(questions);

        return RestResponse.success(questtionsByPackage);
    }

    /**
     * 按编号返回坐标
     */
    @ApiOperation(value = "根据题包的题目列表 查询题目的目录信息以及题的信息", notes = "根据题包的题目列表 查询题目的目录信息以及题的信息")
    @ApiImplicitParam(name = "numbers", value = "坐标关联表编号", required = true, dataType = "List<Long>")
    @PostMapping(value = "question/getListByPackage")
    public RestResponse<List<CoordinateInfoVo>> getListByPackage(@RequestParam List<Long> numbers){
        List<CoordinateInfoVo> result = new ArrayList<>();
        // Only coordinates inside packages are searched; number.equals lets a coordinate whose
        // number is null simply fail to match.
        for (Long number : numbers){
            packages.stream().forEach(
                    packageInfoVo -> {
                        packageInfoVo.getTemplateInfoVoList().stream().forEach(
                                templateInfoVo -> {
                                    templateInfoVo.getCoordinateInfoVoList().stream().forEach(
                                            coordinateInfoVo -> {
                                                if(number.equals(coordinateInfoVo.getCoordinateNumber())){
                                                    result.add(coordinateInfoVo);
                                                }
                                            }
                                    );
                                }
                        );
                    }
            );
        }
        return RestResponse.success(result);
    }

    /**
     * 返回全部题包
     */
    @ApiOperation(value = "根据年级,学科,名称 模糊搜索 题包列表", notes = "根据年级,学科,名称 模糊搜索 题包列表")
    @ApiImplicitParam(name = "requestPackageInfo", value = "题包属性", required = true, dataType = "RequestPackageInfo")
    @PostMapping(value = "package/getList")
    public RestResponse<List<PackageInfoVo>> getPackageList(@RequestBody RequestPackageInfo requestPackageInfo){
        List<PackageInfoVo> result = new ArrayList<>();
        // Copying into a new list keeps callers from altering the static list itself, though the
        // package objects in it are shared.
        for (PackageInfoVo aPackage : packages) {
            result.add(aPackage);
        }
        return RestResponse.success(result);
    }

    /**
     * 按编号返回题包
     */
    @ApiOperation(value = "根据题包编号集合查询题包基础信息", notes = "根据题包编号查询题包基础信息")
    @ApiImplicitParam(name = "numbers", value = "题包编号集合", required = true, dataType = "List<Long>")
    @PostMapping(value = "package/getListByNumbers")
    public RestResponse<List<PackageInfoVo>> getListByTemplateNumbers(@RequestParam List<Long> numbers){
        List<PackageInfoVo> result = new ArrayList<>();
        // Each requested number costs one full pass over the packages, and a package matched by
        // two requested numbers appears twice in the result.
        for (Long number : numbers) {
            for (PackageInfoVo aPackage : packages) {
                if(number.equals(aPackage.getPackageNumber())){
                    result.add(aPackage);
                }
            }
        }
        return RestResponse.success(result);
    }

    /**
     * 按编号返回模板及其坐标列表
     */
    @ApiOperation(value = "根据模板编号集合查询模板信息以及模板下关联的题列表", notes = "根据模板编号集合查询模板信息以及模板下关联的题列表")
    @ApiImplicitParam(name = "numbers", value = "模版编号集合", required = true, dataType = "List<Long>")
    @PostMapping(value = "template/getListByNumbers")
    public RestResponse<List<TemplateInfoVo>> getListByNumbers(@RequestParam List<Long> numbers){
        List<TemplateInfoVo> result = new ArrayList<>();
        // Templates are found only by walking every package, and each match is added with its
        // whole coordinate list.
        for (Long number : numbers){
            packages.stream().forEach(
                    packageInfoVo -> {
                        packageInfoVo.getTemplateInfoVoList().stream().forEach(
                                templateInfoVo -> {
                                    if(number.equals(templateInfoVo.getTemplateNumber())){
                                        result.add(templateInfoVo);
                                    }
                                }
                        );
                    }
            );
        }
        return RestResponse.success(result);
    }

}
