/*
 * Serves homework package, template, coordinate and question lookups under /feign from in-memory
 * data loaded once. A static initializer parses the JSON strings from HomeworkJsonMockDate with
 * Gson into two static lists. The first holds packages, which hold templates, which hold
 * coordinates that each carry a question; the second holds standalone questions. Handlers walk the
 * package, template, coordinate tree with nested loops and match on the requested numbers.
 * Question lookups first flatten the tree through getQuesttionsByPackage and then append the
 * standalone questions. No handler adds to or removes from the static lists, so they keep their
 * loaded contents for the life of the class.
 */
package com.syrirel.teach.api.feign;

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

/**
 * 智慧作业V1版本
 */
@Api(tags = "智慧作业接口")
@RestController
@RequestMapping("/feign")
public class HomeworkApiController {

    private static Logger log = LoggerFactory.getLogger(HomeworkApiController.class);

    private static Gson gson = new Gson();

    /**
     * Set once in the static block below and only read afterwards; every request shares this list.
     */
    private static List<PackageInfoVo> packages = null;

    private static List<QuestionInfoVo> questions = null;

    static {
        packages = gson.fromJson(HomeworkJsonMockDate.getPackages(), new TypeToken<List<PackageInfoVo>>() {}.getType());
        HomeworkApiController.questions = gson.fromJson(HomeworkJsonMockDate.getQuestions(),new TypeToken<List<QuestionInfoVo>>() {}.getType());
    }

    @ApiOperation(value = "根据试题编号集合获取试题列表",notes = "根据试题id集合获取试题列表")
    @ApiImplicitParam(name = "numbers",value = "试题编号集合",required = true,dataType = "List<Long>")
    @PostMapping("question/getListByNumbers")
    public RestResponse<List<QuestionInfoVo>> getQuestionListByIds(@RequestParam List<Long> numbers){
        List<QuestionInfoVo> result = new ArrayList<>();
        // getQuesttionsByPackage returns a new list, so the addAll below extends that copy and
        // leaves the static questions list the same across requests.
        List<QuestionInfoVo> questtionsByPackage = getQuesttionsByPackage(packages);
        questtionsByPackage.addAll(questions);
        // Results follow the order of the requested numbers, and each number adds every match. For
        // example, numbers [5, 3, 5] yield the matches for 5, then 3, then 5 again. A number found
        // both under a coordinate and in the standalone list appears twice.
        for (Long number : numbers) {
            questtionsByPackage.stream().forEach(questionInfoVo -> {
                // equals compares the boxed Long values, so a match needs the same numeric value,
                // not the same instance.
                if (questionInfoVo.getQuestionNumber().equals(number)){
                    result.add(questionInfoVo);
                }

            });
        }
        return RestResponse.success(result);
    }

    @ApiOperation(value = "按照知识点组合,难度,正答率 进行排序搜索题的信息列表",notes = "按照知识点组合,难度,正答率 进行排序搜索题的信息")
    @ApiImplicitParam(name = "requestQuestionInfo",value = "试题属性",required = true,dataType = "RequestQuestionInfo")
    @PostMapping("question/getList")
    public RestResponse<List<QuestionInfoVo>> getQuestionList(@RequestBody RequestQuestionInfo requestQuestionInfo){
        List<QuestionInfoVo> questtionsByPackage = getQuesttionsByPackage(packages);
        questtionsByPackage.addAll(questions);
        // The response is the combined list: questions from every coordinate of every package in
        // tree order, followed by the standalone questions.
        return RestResponse.success(questtionsByPackage);
    }

    @ApiOperation(value = "根据题包的题目列表 查询题目的目录信息以及题的信息",notes = "根据题包的题目列表 查询题目的目录信息以及题的信息")
    @ApiImplicitParam(name = "numbers",value = "坐标关联表编号",required = true,dataType = "List<Long>")
    @PostMapping("question/getListByPackage")
    public RestResponse<List<CoordinateInfoVo>> getListByPackage(@RequestParam List<Long> numbers){
        List<CoordinateInfoVo> result = new ArrayList<>();
        // Each requested coordinate number is looked up across all templates of all packages. A
        // number with no match adds nothing, and an empty number list gives an empty result.
        for (Long number : numbers) {
            packages.stream().forEach(packageInfoVo -> {
                packageInfoVo.getTemplateInfoVoList().stream().forEach(templateInfoVo -> {
                    templateInfoVo.getCoordinateInfoVoList().stream().forEach(coordinateInfoVo -> {
                        if (number.equals(coordinateInfoVo.getCoordinateNumber())){
                            result.add(coordinateInfoVo);
                        }
                    });

                });
            });

        }
        return RestResponse.success(result);
    }

    @ApiOperation(value = "根据年级,学科,名称 模糊搜索 题包列表",notes = "根据年级,学科,名称 模糊搜索 题包列表")
    @ApiImplicitParam(name = "requestPackageInfo",value = "题包属性",required = true,dataType = "RequestPackageInfo")
    @PostMapping("package/getList")
    public RestResponse<List<PackageInfoVo>> getPackageList(@RequestBody RequestPackageInfo requestPackageInfo){
        List<PackageInfoVo> result = new ArrayList<>();
        // Copies every package into a new list, so the response is a shallow copy that holds the
        // same PackageInfoVo objects.
        for (PackageInfoVo aPackage : packages) {
            result.add(aPackage);
        }
        return RestResponse.success(result);
    }

    @ApiOperation(value = "根据题包编号集合查询题包基础信息",notes = "根据题包编号查询题包基础信息")
    @ApiImplicitParam(name = "numbers",value = "题包编号集合",required = true,dataType = "List<Long>")
    @PostMapping("package/getListByNumbers")
    public RestResponse<List<PackageInfoVo>> getListByTemplateNumbers(@RequestParam List<Long> numbers){
        List<PackageInfoVo> result = new ArrayList<>();
        // Matches against getPackageNumber, not template numbers. Output order follows the
        // requested numbers, and a duplicate input number repeats its matches.
        for (Long number : numbers) {
            for (PackageInfoVo aPackage : packages) {
                if (number.equals(aPackage.getPackageNumber())){
                    result.add(aPackage);
                }
            }
        }
        return RestResponse.success(result);
    }

    @ApiOperation(value = "根据模板编号集合查询模板信息以及模板下关联的题列表",notes = "根据模板编号集合查询模板信息以及模板下关联的题列表")
    @ApiImplicitParam(name = "numbers",value = "模版编号集合",required = true,dataType = "List<Long>")
    @PostMapping("template/getListByNumbers")
    public RestResponse<List<TemplateInfoVo>> getListByNumbers(@RequestParam List<Long> numbers){
        List<TemplateInfoVo> result = new ArrayList<>();
        // Searches the templates inside every package; if two packages hold templates with the
        // same number, both templates are added.
        for (Long number : numbers) {
            packages.stream().forEach(packageInfoVo -> {
                packageInfoVo.getTemplateInfoVoList().stream().forEach(templateInfoVo -> {
                    if (number.equals(templateInfoVo.getTemplateNumber())){
                        result.add(templateInfoVo);
                    }
                });
            });

        }
        return RestResponse.success(result);

    }


    /**
     * 从题包中获取所有坐标下的试题集合
     */
    private List<QuestionInfoVo> getQuesttionsByPackage(List<PackageInfoVo> list){
        List<QuestionInfoVo> questions = new ArrayList<>();
        list.stream().forEach(packageInfoVo -> {
            packageInfoVo.getTemplateInfoVoList().stream().forEach(templateInfoVo -> {
                templateInfoVo.getCoordinateInfoVoList().stream().forEach(coordinateInfoVo -> {
                    questions.add(coordinateInfoVo.getQuestionInfoVo());
                });
            });
        });
        return questions;
    }

}
