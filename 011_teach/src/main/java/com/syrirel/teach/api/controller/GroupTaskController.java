/*
 * Serves the question-package template task endpoints under /group/task: lists of tasks waiting
 * for question entry or for marking, the caller's own entry and marking tasks, and the questions
 * linked to one coordinate. Each handler runs a GroupTaskService query inside RequestProcessUtil
 * and then splits the returned PagerResult into its rows and its pager for RestResponse.success.
 * The only state is the injected service, so handlers share nothing between calls and can be
 * called in any order.
 */
package com.syrirel.teach.api.controller;

import com.syrirel.teach.commons.util.PagerResult;
import com.syrirel.teach.commons.util.RequestProcessUtil;
import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.commons.util.ThreadLocalHolder;
import com.syrirel.teach.repository.model.dto.groupTask.QueryGroupTaskDto;
import com.syrirel.teach.repository.model.vo.packet.GroupTaskListVo;
import com.syrirel.teach.repository.model.vo.packet.QuestionRelationDetail;
import com.syrirel.teach.service.GroupTaskService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description: 题包模板化任务
 */
@Api(value = "题包模板化任务", tags = "题包模板化任务")
@RestController
@RequestMapping(value = "/group/task")
public class GroupTaskController {

    private static final Logger log = LoggerFactory.getLogger(GroupTaskController.class);

    @Resource
    private GroupTaskService groupTaskService;

    /**
     *  1.获取待录题任务列表
     */
    @ApiOperation(value = "获取待录题任务列表", notes = "获取待录题任务列表")
    @PostMapping("/question/queryUnInputPage")
    public RestResponse<?> queryUnInputQuestionPage(@RequestBody QueryGroupTaskDto dto){
        // The lambda ignores its argument r and reads the captured dto, so both refer to the same
        // request body.
        return RequestProcessUtil.process(dto, r -> {
            PagerResult<GroupTaskListVo> page = groupTaskService.unInputQuestionTaskList(dto);
            // The pager travels beside the rows so the client gets paging data along with the page
            // contents.
            return RestResponse.success(page.getResult(), page.getPager());
        });
    }

    /**
     *  2.获取我的录题任务列表
     */
    @ApiOperation(value = "获取我的录题任务列表", notes = "获取我的录题任务列表")
    @PostMapping("/question/queryMyInputPage")
    public RestResponse<?> queryMyInputQuestionPage(@RequestBody QueryGroupTaskDto dto){
        ThreadLocalHolder.getUserResearcherLoginVo();
        return RequestProcessUtil.process(dto, r -> {
            PagerResult<GroupTaskListVo> page = groupTaskService.myInputQuestionTaskList(dto);
            return RestResponse.success(page.getResult(), page.getPager());
        });
    }

    /**
     *  3.录题任务-获取关联题目列表
     */
    @ApiOperation(value = "录题任务-获取关联题目列表", notes = "录题任务-获取关联题目列表")
    @PostMapping("/question/relationPage")
    public RestResponse<?> queryQuestionRelationPage(@RequestParam("coordinateId") Long coordinateId,
                                              @RequestParam("keyword") String keyword,
                                              @RequestParam("questionTypeCode") Long questionTypeCode,
                                              @RequestParam("current") Integer current,
                                              @RequestParam("pageSize") Integer pageSize){
        // Takes a no-argument supplier because the inputs come from query parameters rather than a
        // body; each @RequestParam here is required by default, so Spring rejects a request that
        // lacks any of the five.
        return RequestProcessUtil.processWithoutParam(()->{
            // The service takes its arguments in a different order than this method declares them,
            // with keyword and questionTypeCode before coordinateId, so keep that order when
            // editing the call.
            PagerResult<QuestionRelationDetail> page = groupTaskService.relationQuestionList(keyword,questionTypeCode,coordinateId,current,pageSize);
            return RestResponse.success(page.getResult(), page.getPager());
        });
    }



    /**
     *  4.获取待标注任务列表
     */
    @ApiOperation(value = "获取待标注任务列表", notes = "获取待标注任务列表")
    @PostMapping("/question/queryUnMarkPage")
    public RestResponse<?> queryUnMarkQuestionPage(@RequestBody QueryGroupTaskDto dto){
        // Same flow as the unentered-question list, but the service is asked for tasks waiting to
        // be marked.
        return RequestProcessUtil.process(dto, r -> {
            PagerResult<GroupTaskListVo> page = groupTaskService.unMarkQuestionTaskList(dto);
            return RestResponse.success(page.getResult(), page.getPager());
        });
    }

    /**
     *  5.获取我的标注任务列表
     */
    @ApiOperation(value = "获取我的标注任务列表", notes = "获取我的标注任务列表")
    @PostMapping("/question/queryMyMarkPage")
    public RestResponse<?> queryMyMarkQuestionPage(@RequestBody QueryGroupTaskDto dto){
        ThreadLocalHolder.getUserResearcherLoginVo();
        return RequestProcessUtil.process(dto, r -> {
            PagerResult<GroupTaskListVo> page = groupTaskService.myMarkQuestionTaskList(dto);
            return RestResponse.success(page.getResult(), page.getPager());
        });
    }

}
