/*
 * REST controller under /question/mark for question marking and question-status lookups. Status
 * and mark queries go to TkQuestionMarkService, while question details come from
 * TiKuManageServiceImpl. getMyMarkPage and addMark stamp the logged-in researcher from
 * ThreadLocalHolder onto the incoming DTO before handing it on, so any user fields sent by the
 * client are overwritten. nextMarkQuestion chains both services: it fetches a TkQuestion from the
 * mark service, then loads that question's detail. The paged endpoints unwrap a PagerResult into
 * list data plus a pager through the two-argument RestResponse.success.
 */
package com.syrirel.teach.api.controller.question;

import com.syrirel.teach.commons.errorcode.QuestionErrorCode;
import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.commons.util.EmptyUtil;
import com.syrirel.teach.commons.util.PagerResult;
import com.syrirel.teach.commons.util.RequestProcessUtil;
import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.commons.util.ThreadLocalHolder;
import com.syrirel.teach.provider.business.api.model.vo.UcUserResearcherLoginVo;
import com.syrirel.teach.repository.model.auto.TkQuestion;
import com.syrirel.teach.repository.model.auto.TkQuestionStatus;
import com.syrirel.teach.repository.model.biz.QuestionDetailResponseBiz;
import com.syrirel.teach.repository.model.dto.mark.AddQuestionMarkDto;
import com.syrirel.teach.repository.model.dto.mark.QuestionMarkDto;
import com.syrirel.teach.repository.model.vo.QuestionDetailResponseVO;
import com.syrirel.teach.repository.model.vo.mark.QuestionMarkDetailVo;
import com.syrirel.teach.repository.model.vo.mark.QuestionMarkListVo;
import com.syrirel.teach.service.TiKuManageServiceImpl;
import com.syrirel.teach.service.TkQuestionMarkService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 题目标注表 前端控制器
 *
 */
@Api(value = "题目标注", tags = "题目标注")
@RestController
@RequestMapping("/question/mark")
public class QuestionMarkController {

    private static final Logger log = LoggerFactory.getLogger(QuestionMarkController.class);

    @Resource
    private TkQuestionMarkService questionMarkService;

    /**
     * Injected as the concrete class, not an interface, and used only for the question detail
     * loads in the last two endpoints.
     */
    @Resource
    private TiKuManageServiceImpl tiKuManageService;

    @ApiOperation(value = "题目管理-根据id获取题目状态", notes = "题目管理-根据id获取题目状态")
    @GetMapping("/{id}")
    public RestResponse<TkQuestionStatus> getById(@PathVariable("id") Long id) {
        // The path id goes straight to getById, and whatever the service returns, including null,
        // becomes the success data.
        return RequestProcessUtil.processWithoutParam(() -> RestResponse.success(questionMarkService.getById(id)));
    }

    @ApiOperation(value = "根据questionNumber获取题目状态", notes = "根据questionNumber获取题目状态")
    @GetMapping("/getByQuestion/{questionNumber}")
    public RestResponse<TkQuestionStatus> getByQuestionId(@PathVariable("questionNumber") Long questionNumber) {
        return RequestProcessUtil.processWithoutParam(() -> RestResponse.success(questionMarkService.getByQuestionId(questionNumber)));
    }

    @ApiOperation(value = "试题状态列表", notes = "试题状态列表")
    @GetMapping("/list")
    public RestResponse<List<TkQuestionStatus>> list() {
        return RequestProcessUtil.processWithoutParam(() -> RestResponse.success(questionMarkService.queryList()));
    }

    @ApiOperation(value = "题目管理-待标注列表分页", notes = "待标注列表分页")
    @PostMapping("/getQuestionMarkPage")
    public RestResponse<List<QuestionMarkListVo>> getQuestionMarkPage(@RequestBody QuestionMarkDto questionMarkDto) {
        // The declared type is List rather than PagerResult because the page is split into its
        // result list and its pager, passed as the two arguments to success.
        return RequestProcessUtil.process(questionMarkDto, r -> {
            PagerResult<QuestionMarkListVo> page = questionMarkService.getQuestionMarkPage(questionMarkDto);
            return RestResponse.success(page.getResult(), page.getPager());
        });
    }

    @ApiOperation(value = "题目管理-我的标注列表分页", notes = "我的标注列表分页")
    @PostMapping("/getMyMarkPage")
    public RestResponse<List<QuestionMarkListVo>> getMyMarkPage(@RequestBody QuestionMarkDto questionMarkDto){
        UcUserResearcherLoginVo userResearcherLoginVo = ThreadLocalHolder.getUserResearcherLoginVo();
        // The body's userId is replaced with the logged-in user's id, so the service always
        // receives the caller's id regardless of the request.
        questionMarkDto.setUserId(userResearcherLoginVo.getUserId());
       return RequestProcessUtil.process(questionMarkDto,r->{
           PagerResult<QuestionMarkListVo> page = questionMarkService.getMyMarkPage(questionMarkDto);
           return RestResponse.success(page.getResult(),page.getPager());
       });
    }

    @ApiOperation(value = "题目管理-添加/修改题目标注", notes = "添加/修改题目标注")
    @PostMapping("/save")
    public RestResponse<?> addMark(@RequestBody AddQuestionMarkDto addQuestionMarkDto){
        UcUserResearcherLoginVo userResearcherLoginVo = ThreadLocalHolder.getUserResearcherLoginVo();
        // Id and name come from the login, not the body, so a client cannot record a mark under
        // another user.
        addQuestionMarkDto.setUserId(userResearcherLoginVo.getUserId());
        addQuestionMarkDto.setUserName(userResearcherLoginVo.getName());
        return RequestProcessUtil.process(addQuestionMarkDto,r->{
            // Whatever addQuestionMark returns is placed in the response data.
            return RestResponse.success(questionMarkService.addQuestionMark(addQuestionMarkDto));
        });
    }

    @ApiOperation(value = "题目管理-获取题目标注详情", notes = "获取题目标注详情")
    @GetMapping("/view")
    public RestResponse<List<QuestionMarkDetailVo>> view(@RequestParam("questionNumber") Long questionNumber){
        return RequestProcessUtil.processWithoutParam(()-> RestResponse.success(questionMarkService.getQuestionMarkDetail(questionNumber)));
    }

    @ApiOperation(value = "获取下一个待标注题目", notes = "获取下一个待标注题目")
    @GetMapping("/next")
    public RestResponse<QuestionDetailResponseBiz> nextMarkQuestion(@RequestParam("questionNumber") Long questionNumber){
        // This lookup and the throw below sit outside RequestProcessUtil, so their exceptions
        // propagate directly from the handler.
        TkQuestion nextMarkQuestion = questionMarkService.getNextMarkQuestion(questionNumber);
        // An empty next question ends the call with a QUESTION_MARK_FINSH business exception
        // instead of a detail response.
        if(EmptyUtil.isEmpty(nextMarkQuestion)){
            throw BusinessException.of(QuestionErrorCode.QUESTION_MARK_FINSH);
        }
        // The detail is loaded by the found question's number, not the questionNumber that came in
        // the request.
        return RequestProcessUtil.processWithoutParam(()-> RestResponse.success(tiKuManageService.questionDetail(nextMarkQuestion.getQuestionNumber())));
    }

    @ApiOperation(value = "题目标注列表详情左侧列表", notes = "题目标注列表详情左侧列表")
    @GetMapping("/getQuestionMarkDetails")
    public RestResponse<List<QuestionDetailResponseVO>> getQuestionMarkDetails(@RequestParam("templateNumber") Long templateNumber,@RequestParam("current")Integer current,@RequestParam("pageSize") Integer pageSize){
        // An empty templateNumber is rejected with the same QUESTION_MARK_FINSH code that
        // nextMarkQuestion uses.
        if(EmptyUtil.isEmpty(templateNumber)){
            throw BusinessException.of(QuestionErrorCode.QUESTION_MARK_FINSH);
        }
        // current and pageSize pass through unchanged, and this endpoint uses no
        // RequestProcessUtil wrapper.
        PagerResult<QuestionDetailResponseVO> pagerResult = tiKuManageService.getQuestionMarkDetails(templateNumber,current,pageSize);
        return RestResponse.success(pagerResult.getResult(), pagerResult.getPager());
    }

}
