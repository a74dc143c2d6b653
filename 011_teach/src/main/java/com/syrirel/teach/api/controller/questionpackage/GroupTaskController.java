/*
 * Serves the group-task endpoints of question-package templating. These cover listing open and own
 * question-input and marking tasks, finishing an annotation, listing related questions, and
 * binding the current user as operator of a task. Most handlers hand the request DTO to
 * RequestProcessUtil.process and, inside the lambda, call GroupTaskService and return the page's
 * records plus its pager as a RestResponse. The related-question list calls the service directly
 * without that wrapper. Operator binding goes to QuestionCutService and takes the user id from the
 * login bound to the request thread in ThreadLocalHolder.
 */
package com.syrirel.teach.api.controller.questionpackage;

import com.syrirel.teach.commons.errorcode.QuestionPackageErrorCode;
import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.commons.util.PagerResult;
import com.syrirel.teach.commons.util.RequestProcessUtil;
import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.commons.util.ThreadLocalHolder;
import com.syrirel.teach.repository.model.dto.groupTask.FinishAnnoationDto;
import com.syrirel.teach.repository.model.dto.groupTask.QueryGroupTaskDto;
import com.syrirel.teach.repository.model.vo.packet.GroupTaskListVo;
import com.syrirel.teach.repository.model.vo.packet.QuestionRelationDetail;
import com.syrirel.teach.service.GroupTaskService;
import com.syrirel.teach.service.QuestionCutService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.Collection;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(value = "题包模板化任务", tags = "题包模板化任务")
@RestController
@RequestMapping("/group/task")
public class GroupTaskController {

    private final static Logger log = LoggerFactory.getLogger(GroupTaskController.class);
    
    /**
     * Backs every task listing, the annotation finish and the related-question search.
     */
    @Resource
    private GroupTaskService groupTaskService;

    /**
     * Used only by bindingOperator.
     */
    @Autowired
    private QuestionCutService questionCutService;
    
    
    /*
     * @Description 完成任务
     */
    @ApiOperation(value = "标注完成", notes = "标注完成")
    @PostMapping(value = "/annoation")
    public RestResponse<Boolean> finishAnnoation(@RequestBody FinishAnnoationDto dto) {
        // The lambda ignores its parameter r and uses the captured dto. The service's Boolean is
        // returned as the response body.
        return RequestProcessUtil.process(dto, r -> {
            Boolean result = groupTaskService.finishTask(dto);
            return RestResponse.success(result);
        });
    }

    /*
     * @Description 拉取待录题任务列表
     */
    @ApiOperation(value = "获取待录题任务列表", notes = "获取待录题任务列表")
    @PostMapping(value = "/question/queryUnInputPage")
    public RestResponse<Collection<GroupTaskListVo>> queryUnInputQuestionPage(@RequestBody QueryGroupTaskDto dto) {
        return RequestProcessUtil.process(dto, r -> {
            PagerResult<GroupTaskListVo> page = groupTaskService.unInputQuestionTaskList(dto);
            // The two-argument success puts the page's records in the body and passes its pager
            // alongside, so clients receive paging data with the list.
            return RestResponse.success(page.getResult(), page.getPager());
        });
    }
    
    /*
     * @Description 拉取我的录题任务列表
     */
    @ApiOperation(value = "获取我的录题任务列表", notes = "获取我的录题任务列表")
    @PostMapping(value = "/question/queryMyInputPage")
    public RestResponse<Collection<GroupTaskListVo>> queryMyInputQuestionPage(@RequestBody QueryGroupTaskDto dto) {
        return RequestProcessUtil.process(dto, r -> {
            PagerResult<GroupTaskListVo> page = groupTaskService.myInputQuestionTaskList(dto);
            return RestResponse.success(page.getResult(), page.getPager());
        });
    }
    
    /*
     * @Description 拉取关联题目列表
     */
    @ApiOperation(value = "录题任务-获取关联题目列表", notes = "录题任务-获取关联题目列表")
    @PostMapping(value = "/question/relationPage")
    public RestResponse<?> queryQuestionRelationPage(@RequestParam("coordinateId") Long coordinateId,
    		@RequestParam("keyword") String keyword,
    		@RequestParam(value = "questionTypeCode", required = false) Long questionTypeCode,
    		@RequestParam("termId") Long termId,
    		@RequestParam("subjectId") Long subjectId,
    		@RequestParam("current") Integer current,
    		@RequestParam("pageSize") Integer pageSize) {
    	
    	// The arguments are forwarded in the service's order (keyword, type code, term, subject,
    	// coordinate id, page, size), which differs from the parameter order. questionTypeCode is
    	// optional and may reach the service as null.
    	PagerResult<QuestionRelationDetail> page = groupTaskService.relationQuestionList(keyword, questionTypeCode, termId, subjectId, coordinateId, current, pageSize);
    	
    	return RestResponse.success(page.getResult(), page.getPager());
    }

    /*
     * @Description 拉取待标注任务列表
     */
    @ApiOperation(value = "获取待标注任务列表", notes = "获取待标注任务列表")
    @PostMapping(value = "/question/queryUnMarkPage")
    public RestResponse<Collection<GroupTaskListVo>> queryUnMarkQuestionPage(@RequestBody QueryGroupTaskDto dto) {
        return RequestProcessUtil.process(dto, r -> {
            // It takes the same DTO as the input-task lists, but the service builds the
            // unmarked-task page from it.
            PagerResult<GroupTaskListVo> page = groupTaskService.unMarkQuestionTaskList(dto);
            return RestResponse.success(page.getResult(), page.getPager());
        });
    }
    
    /*
     * @Description 拉取我的标注任务列表
     */
    @ApiOperation(value = "获取我的标注任务列表", notes = "获取我的标注任务列表")
    @PostMapping(value = "/question/queryMyMarkPage")
    public RestResponse<Collection<GroupTaskListVo>> queryMyMarkQuestionPage(@RequestBody QueryGroupTaskDto dto) {
    	ThreadLocalHolder.getUserResearcherLoginVo();
        return RequestProcessUtil.process(dto, r -> {
            PagerResult<GroupTaskListVo> page = groupTaskService.myMarkQuestionTaskList(dto);
            return RestResponse.success(page.getResult(), page.getPager());
        });
    }
    /**
     * 绑定操作人
     * @param type         1 组任务 2 裁切任务 3 真实题号 4 裁切审核
     */
    @ApiOperation(value = "绑定操作人", notes = "绑定裁切人")
    @GetMapping(value = "/bindingOperator")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "number", value = "组number或模版number", required = true, dataType = "Long"),
            @ApiImplicitParam(name = "type", value = "任务类型1组任务2裁切任务3真实题号4裁切审核5录题6录题审核7标注8标注审核9终审", required = true, dataType = "Integer"),
            @ApiImplicitParam(name = "status", value = "任务状态（1未开始2待处理3处理中4已完成5已暂停6已取消）默认3", required = true, dataType = "Integer"),
    })
    public RestResponse<String> bindingOperator(@RequestParam("number") Long groupNumber,
                                                 @RequestParam("type") Integer type,
                                                 @RequestParam("status") Integer status) {

        return RequestProcessUtil.processWithoutParam(() -> {
            // Only positive numbers are accepted. For example, number=12 with type=2 and status=3
            // binds the caller to that task, while number=0 or -5 falls through to the exception
            // below.
            if (groupNumber > 0L) {
                // The operator is always the logged-in user read from the thread-local login,
                // never a value from the request. type and status are forwarded unchanged, with
                // the codes listed in the parameter annotations.
                questionCutService.bindingOperator(groupNumber,
                        ThreadLocalHolder.getUserResearcherLoginVo().getUserId(), type,
                        status);
                return RestResponse.success("完成");
            }
            // Throwing inside the lambda hands the PARAMETER_EXCEPTION error to
            // processWithoutParam instead of returning a success body.
            throw BusinessException.of(QuestionPackageErrorCode.PARAMETER_EXCEPTION);
        });
    }

    /*
     * @Description 录题完成按钮
     * */
    @ApiOperation(value = "题包模板化-录题完成按钮", notes = "题包模板化")
    @PostMapping(value = "/question/finish")
    public RestResponse<Collection<GroupTaskListVo>> finish(@RequestBody QueryGroupTaskDto dto) {
        return RequestProcessUtil.process(dto, r -> {
            // Calls the same service method as the unmarked-task list, so this endpoint responds
            // with that page for the given DTO.
            PagerResult<GroupTaskListVo> page = groupTaskService.unMarkQuestionTaskList(dto);
            return RestResponse.success(page.getResult(), page.getPager());
        });
    }
}
