/*
 * Serves question-bank dashboard data as POST endpoints under /databoard/question/. Every handler
 * reads its JSON request body into one of three DTO types (QuestBaseRequestDto, QuestRightRateDto
 * or QuestExamTrendDto) and passes it unchanged to the injected QuestService. It then returns the
 * service result wrapped by RestResponse.success. The controller keeps no state beyond that
 * service, does no validation and catches nothing, so any exception from the service leaves the
 * handler as thrown.
 */
package com.syrirel.teach.api.controller.quest;

import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.exam.dto.QuestBaseRequestDto;
import com.syrirel.teach.exam.dto.QuestExamTrendDto;
import com.syrirel.teach.exam.dto.QuestRightRateDto;
import com.syrirel.teach.model.vo.quest.ClassicQuestDistributeVo;
import com.syrirel.teach.model.vo.quest.CorrectTateVo;
import com.syrirel.teach.model.vo.quest.ExamPercentVo;
import com.syrirel.teach.model.vo.quest.KnowledgePointVo;
import com.syrirel.teach.model.vo.quest.PaperTotalAndReferRateVo;
import com.syrirel.teach.model.vo.quest.QuestKnowledgeCoverVo;
import com.syrirel.teach.model.vo.quest.QuestResourceDistributeVo;
import com.syrirel.teach.model.vo.quest.ShuaTiDevelopVo;
import com.syrirel.teach.service.quest.QuestService;

import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 题库数据相关接口
 * */
@RestController
@RequestMapping("/databoard/question/")
public class QuestController {


    private static final Logger log = LoggerFactory.getLogger(QuestController.class);


    @Resource
    QuestService questService;


    /**
     * Whatever list the service returns, including an empty one, goes to RestResponse.success
     * unchanged.
     */
    @ApiOperation("题库知识点覆盖率")
    @PostMapping("/knowledge/cover")
    public RestResponse<List<QuestKnowledgeCoverVo>> getQuestKnowledgeCoverVo(@RequestBody QuestBaseRequestDto questBaseRequestDto){
        return RestResponse.success(questService.getQuestKnowledgeCoverVo(questBaseRequestDto));
    }

    /**
     * Despite the handler's name, the data comes from QuestService.getQuestResourceDistribute.
     */
    @ApiOperation("题目总量以及来源")
    @PostMapping(value = "/knowledge/resource")
    public RestResponse<QuestResourceDistributeVo> getQuestTeacherContribute(@RequestBody QuestBaseRequestDto questBaseRequestDto){
        return RestResponse.success(questService.getQuestResourceDistribute(questBaseRequestDto));
    }

    @ApiOperation("试卷量+参考率")
    @PostMapping(value = "/examPaper/totalAndrate")
    public RestResponse<PaperTotalAndReferRateVo> getExamPaperTotalAndrate(@RequestBody QuestBaseRequestDto questBaseRequestDto){
        return RestResponse.success(questService.getExamPaperTotalAndrate(questBaseRequestDto));
    }

    /**
     * This endpoint takes a QuestRightRateDto instead of the base request DTO, so clients of this
     * path must send that DTO's fields.
     */
    @ApiOperation("正确率变化情况")
    @PostMapping(value = "/rightRate/change")
    public RestResponse<List<CorrectTateVo>> getRightRateChange(@RequestBody QuestRightRateDto questRightRateDto){
        return RestResponse.success(questService.getRightRateChange(questRightRateDto));
    }

    /**
     * This endpoint and the next share QuestExamTrendDto as the body type, but they call different
     * service methods and return differently shaped data.
     */
    @ApiOperation("历年考试难度变化趋势")
    @PostMapping(value = "/exam/trend")
    public RestResponse<List<ExamPercentVo>> getExamTrend(@RequestBody QuestExamTrendDto questExamTrendDto){
        return RestResponse.success(questService.getExamTrend(questExamTrendDto));
    }

    /**
     * The map is returned as the service built it, so its String keys and the grouping of the
     * KnowledgePointVo lists come straight from QuestService.
     */
    @ApiOperation("历年考试考点分布占比")
    @PostMapping(value = "/kaodian/rate")
    public RestResponse<Map<String,List<KnowledgePointVo>>> getKnowledgePoint(@RequestBody QuestExamTrendDto questExamTrendDto){
        return RestResponse.success(questService.getKnowledgePoint(questExamTrendDto));
    }

    /**
     * This differs from /knowledge/resource above: it takes the same request DTO but calls a
     * separate service method with its own result type, ClassicQuestDistributeVo.
     */
    @ApiOperation("题目来源分布")
    @PostMapping(value = "/quest/resource")
    public RestResponse<ClassicQuestDistributeVo> getClassicQuestDistribute(@RequestBody QuestBaseRequestDto questBaseRequestDto){
        return RestResponse.success(questService.getClassicQuestDistribute(questBaseRequestDto));
    }


    /**
     * A single service call fills one ShuaTiDevelopVo for this endpoint.
     */
    @ApiOperation("学科刷题进展+班级刷题进展")
    @PostMapping("/quest/process")
    public RestResponse<ShuaTiDevelopVo> getShuaTiDevelop(@RequestBody QuestBaseRequestDto questBaseRequestDto){
        return RestResponse.success(questService.getShuaTiDevelop(questBaseRequestDto));
    }







}
