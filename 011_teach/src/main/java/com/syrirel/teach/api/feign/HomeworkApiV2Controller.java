/*
 * Serves version 2 homework lookups under /feign/v2: packages, templates, coordinates and
 * questions by number lists, plus a question search by request body. Each handler is a thin
 * pass-through that calls the matching HomeworkApiService method inside a RequestProcessUtil
 * lambda and wraps the result in a success RestResponse. The explicit bean name differs from the
 * name homeworkApiV2Controller that Spring would derive from the simple class name. Filtering,
 * ordering and assembly of the nested data are left to the service.
 */
package com.syrirel.teach.api.feign;

import com.syrirel.teach.commons.util.RequestProcessUtil;
import com.syrirel.teach.commons.util.RestResponse;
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
 * 智慧作业API（package/getList、template/getList 由 api.controller.HomeworkApiV2Controller 提供）
 */
@Api(tags = "智慧作业接口V2")
@RestController("feignHomeworkApiV2Controller")
@RequestMapping("/feign/v2")
public class HomeworkApiV2Controller {

    private static Logger log = LoggerFactory.getLogger(HomeworkApiV2Controller.class);


    @Resource
    private HomeworkApiService homeworkApiService;

    @ApiOperation(value = "根据题包编号集合查询题包信息及子级模版信息",notes = "查询题包信息及子级模版信息列表")
    @PostMapping("/package/getListDetailByNumbers")
    public RestResponse<List<PackageV2InfoVo>> getPackageListByNums(@RequestParam("packageNumbers") List<Long> packageNumbers){
        return RequestProcessUtil.processWithoutParam(() -> {
            // Here the service call sits inside the lambda, so it runs under processWithoutParam
            // rather than before it.
            List<PackageV2InfoVo> packages = homeworkApiService.getPackagesByNumbers(packageNumbers);
            return RestResponse.success(packages);
        });
    }

    @ApiOperation(value = "根据模板编号集合查询模版信息及子级坐标信息及关联题目编号",notes = "查询模版信息及子级坐标信息及关联题目编号列表")
    @PostMapping("/template/getListDetailByNumbers")
    public RestResponse<List<TemplateV2InfoVo>> getTemplateListByNum(@RequestParam("templateNumbers") List<Long> templateNumbers) {
        return RequestProcessUtil.processWithoutParam(() -> {
            // The variable is named packages but holds templates with their coordinates, passed
            // through as the service returns them.
            List<TemplateV2InfoVo> packages = homeworkApiService.getTemplatesByNumbers(templateNumbers);
            return RestResponse.success(packages);
        });
    }

    @ApiOperation(value = "根据题包的题目坐标编号查询题目的目录信息以及题的信息",notes = "查询坐标信息平铺包含题号页码")
    @PostMapping("/coordinate/getListDetail")
    public RestResponse<List<CoordinateV2InfoVo>> getCoordinateList(@RequestParam("coordinateNumbers") List<Long> coordinateNumbers) {
        return RequestProcessUtil.processWithoutParam(() -> {
            // Each coordinate in the flattened result carries its question number and page, as
            // assembled by the service.
            List<CoordinateV2InfoVo> packages = homeworkApiService.getCoordinateList(coordinateNumbers);
            return RestResponse.success(packages);
        });
    }

    @ApiOperation(value = "根据试题编号集合获取试题列表",notes = "根据试题编号集合获取试题详情列表")
    @PostMapping("/question/getListDetailByNumbers")
    public RestResponse<List<QuestionV2InfoVo>> getQuestionListByNum(@RequestParam("questionNumbers") List<Long> questionNumbers) {
        return RequestProcessUtil.processWithoutParam(() -> {
            // The number list goes to the service as received; order and duplicates are whatever
            // the service makes of them.
            List<QuestionV2InfoVo> questions = homeworkApiService.getQuestionsByNumbers(questionNumbers);
            return RestResponse.success(questions);
        });
    }

    @ApiOperation(value = "按照知识点组合,难度 进行排序搜索题的信息列表",notes = "按照知识点组合,难度 进行排序搜索题的信息")
    @PostMapping("/question/getListDetail")
    public RestResponse<List<QuestionV2InfoVo>> getQuestionList(@RequestBody RequestQuestionV2Info requestQuestionInfo) {
        // process is handed the request body as r, and the service call uses requestQuestionInfo,
        // which is the same object.
        return RequestProcessUtil.process(requestQuestionInfo, r -> {
            List<QuestionV2InfoVo> list = homeworkApiService.getQuestionList(requestQuestionInfo);
            return RestResponse.success(list);
        });
    }


}
