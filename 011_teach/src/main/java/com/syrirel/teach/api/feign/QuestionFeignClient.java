/*
 * Exposes question-bank operations as HTTP endpoints under /feign/question: single and batch
 * question detail lookups, adding, editing and deleting questions, media file upload, and fetching
 * and saving question-split imports. Each handler logs its input, works out who is acting, and
 * hands the work to one of four injected services (TiKuManageServiceImpl, FrontPageService,
 * QuestionInputService, ResourceFileService), wrapping the outcome in a RestResponse. The acting
 * user comes from currentLoginUserId and currentLoginUserName on the request body when present;
 * otherwise a system identity with user ID 0 is used. Some handlers run the service call inside
 * RequestProcessUtil.process or processWithoutParam, while others call the service first and only
 * build the success response inside the wrapper.
 */
package com.syrirel.teach.api.feign;

import com.alibaba.fastjson.JSON;
import com.syrirel.teach.commons.enums.KnowledgeGraphErrorCode;
import com.syrirel.teach.commons.util.Assert;
import com.syrirel.teach.commons.util.EmptyUtil;
import com.syrirel.teach.commons.util.RequestProcessUtil;
import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.provider.business.api.model.vo.UcUserResearcherLoginVo;
import com.syrirel.teach.repository.model.dto.question.QuestionDeleteDto;
import com.syrirel.teach.repository.model.dto.question.QuestionSplitImportDto;
import com.syrirel.teach.repository.model.request.QuestionAddRequest;
import com.syrirel.teach.repository.model.request.QuestionListAddRequest;
import com.syrirel.teach.repository.model.vo.QuestionDetailResponseVO;
import com.syrirel.teach.repository.model.vo.QuestionUpdateVo;
import com.syrirel.teach.repository.model.vo.SplitQuestionVo;
import com.syrirel.teach.service.FrontPageService;
import com.syrirel.teach.service.QuestionInputService;
import com.syrirel.teach.service.TiKuManageServiceImpl;
import com.syrirel.teach.service.resource.ResourceFileService;

import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

import static com.syrirel.teach.commons.util.RequestProcessUtil.processWithoutParam;

@RestController
@RequestMapping(value = "/feign/question")
public class QuestionFeignClient {
    private static final Logger log = LoggerFactory.getLogger(QuestionFeignClient.class);

    /**
     * Shared by the detail, update and batch-update handlers; its getQuestionDetailResponseVO
     * serves both the single and the list detail endpoints.
     */
    @Resource
    private TiKuManageServiceImpl tiKuManageService;

    @Resource
    private FrontPageService frontPageService;

    @Autowired
    private QuestionInputService inputQuestionService;

    @Resource
    private ResourceFileService resourceFileService;

    /**
     * 按题目编号查询题目详情
     */
    @GetMapping("/questionDetail")
    public RestResponse<QuestionDetailResponseVO> questionDetail(@RequestParam("questionNumber") Long questionNumber) {
        log.info("查询题目详情Feign==questionNumber: {}", JSON.toJSONString(questionNumber));
        // The lookup runs inside the supplier, so it happens when processWithoutParam invokes it,
        // and its result becomes the payload of a success response.
        return processWithoutParam(() -> RestResponse.success(tiKuManageService.getQuestionDetailResponseVO(questionNumber)));
    }

    @ApiOperation("保存试题")
    @PostMapping("/add")
    public RestResponse add(@RequestBody QuestionAddRequest request) {
        log.info("保存题目Feign==request: {}", JSON.toJSONString(request));
        UcUserResearcherLoginVo vo = new UcUserResearcherLoginVo();

        // An empty current-user ID, as judged by EmptyUtil, attributes the save to the system user
        // (ID 0, name 系统); otherwise both ID and name are copied from the request, the name taken
        // as given.
        if (EmptyUtil.isEmpty(request.getCurrentLoginUserId())) {
            vo.setUserId(0L);
            vo.setName("系统");
        } else {
            vo.setUserId(request.getCurrentLoginUserId());
            vo.setName(request.getCurrentLoginUserName());
        }
        // The lambda ignores its argument r and reads request directly; whatever addV2 returns is
        // the response sent back.
        return RequestProcessUtil.process(request, r -> inputQuestionService.addV2(request, vo));
    }

    /**
     * 题目编辑
     */
    @PostMapping("/update")
    public RestResponse<QuestionUpdateVo> questionUpdate(@RequestBody QuestionAddRequest request) {
        log.info("编辑题目Feign==request: {}", JSON.toJSONString(request));
        UcUserResearcherLoginVo vo = new UcUserResearcherLoginVo();
        // Same identity rule as add: an empty ID falls back to the system user, otherwise the
        // request's ID and name are used.
        if (EmptyUtil.isEmpty(request.getCurrentLoginUserId())) {
            vo.setUserId(0L);
            vo.setName("系统");
        } else {
            vo.setUserId(request.getCurrentLoginUserId());
            vo.setName(request.getCurrentLoginUserName());
        }
        // The update runs here, before processWithoutParam is entered, so the wrapper only
        // packages the already-computed result.
        QuestionUpdateVo ret = tiKuManageService.questionUpdate(request, vo);
        return processWithoutParam(() -> RestResponse.success(ret));
    }

    /**
     * 批量删除
     *
     * @param request
     * @return com.syrirel.teach.commons.util.RestResponse<java.lang.Integer>
     */
    @PostMapping(value = "/delete")
    public RestResponse<Integer> deleteQuestion(@RequestBody QuestionDeleteDto request) {
        // The body is checked before its ID list is read, so the second check never dereferences a
        // null body; an empty but non-null list is not caught by either check.
        Assert.notNull(request, KnowledgeGraphErrorCode.PARAMSERROR);
        Assert.notNull(request.getQuestionNumIds(), KnowledgeGraphErrorCode.PARAMSERROR);
        return RequestProcessUtil.process(request, r -> {
            // The count returned by deleteByIds becomes the response payload.
            int num = frontPageService.deleteByIds(request.getQuestionNumIds());
            return RestResponse.success(num);
        });
    }

    /**
     * Looks up each number one at a time, so a list of N numbers costs N service calls; results
     * keep the input order and an empty list yields an empty payload.
     */
    @GetMapping("/questionDetailList")
    public RestResponse<List<QuestionDetailResponseVO>> questionDetail(@RequestParam("questionNumberList") List<Long> questionNumberList) {
        log.info("批量查询题目详情Feign==questionNumberList: {}", JSON.toJSONString(questionNumberList));
        // The logged time covers only the lookup loop, e.g. a start of 1000 ms and an end of 1250
        // ms logs 250ms.
        long startTime = System.currentTimeMillis();
        List<QuestionDetailResponseVO> list = new ArrayList<>();
        questionNumberList.forEach(questionNumber -> list.add(tiKuManageService.getQuestionDetailResponseVO(questionNumber)));
        long endTime = System.currentTimeMillis();
        log.info("批量查询题目详情Feign时间: {}ms", endTime - startTime);
        return processWithoutParam(() -> RestResponse.success(list));
    }

    /**
     * Same per-number loop as questionDetailList but through getQuestionContentDetail, and mapped
     * as POST while still reading the list from a request parameter.
     */
    @PostMapping("/questionContentDetailList")
    public RestResponse<List<QuestionDetailResponseVO>> questionContentDetail(
            @RequestParam("questionNumberList") List<Long> questionNumberList) {
        log.info("批量查询题目题干详情Feign==questionNumberList: {}", JSON.toJSONString(questionNumberList));
        long startTime = System.currentTimeMillis();
        List<QuestionDetailResponseVO> list = new ArrayList<>();
        questionNumberList.forEach(questionNumber -> list.add(tiKuManageService.getQuestionContentDetail(questionNumber))
        );
        long endTime = System.currentTimeMillis();
        log.info("批量查询题目题干详情Feign时间: {}ms", endTime - startTime);
        return processWithoutParam(() -> RestResponse.success(list));
    }

    @PostMapping(value = "/add/file", consumes = {MediaType.MULTIPART_FORM_DATA_VALUE})
    public RestResponse<Object> addFile(@RequestPart(value = "file") MultipartFile file) {
        log.info("添加音频视频Feign==file: {}", file);
        // The service's RestResponse is returned as is, without a process wrapper.
        return inputQuestionService.addFile(file);
    }

    /**
     * 批量题目编辑
     */
    @ApiOperation("批量编辑试题，卷库使用")
    @PostMapping("/update/list")
    public RestResponse<Boolean> questionUpdate(@RequestBody QuestionListAddRequest questionList) {
        // vo starts null, so the branch always runs and every batch edit is attributed to the
        // system user (ID 0, name 系统); no user fields from the request are consulted.
        UcUserResearcherLoginVo vo = null;
        if (vo == null) {
            vo = new UcUserResearcherLoginVo();
            vo.setUserId(0L);
            vo.setName("系统");
        }
        // The batch update runs before the wrapper, which then always reports true.
        tiKuManageService.questionUpdateList(questionList, vo);
        return processWithoutParam(() -> RestResponse.success(true));
    }
    @ApiOperation("获取拆题上传路径 split:原始拆题  ：新拆题路径")
    @GetMapping("/getSplitUploadUrl")
    public RestResponse<?> getSplitUploadUrl() {
        // The upload URL is always requested for user 0 with the fixed type split.
        Long userId = 0L;
        return processWithoutParam(() -> {
            Map<String,String> result = new HashMap<>();
            result.put("url",resourceFileService.getFreeUploadURL(userId,"split"));
            log.info("获取拆题路径,userId:{},path:{}",userId,result);
            return RestResponse.success(result);

        });
    }

    @ApiOperation("保存拆题结果")
    @PostMapping("/saveSplit")
    public RestResponse<List<SplitQuestionVo>> saveSplit(@RequestBody QuestionSplitImportDto dto) {
        Long userId = 0L;
        // User ID and name fall back independently, to 0 and 三方服务人员, so a request carrying only an
        // ID still keeps the default name.
        if (!EmptyUtil.isEmpty(dto.getCurrentLoginUserId())) {
            userId = dto.getCurrentLoginUserId();
        }
        String userName = "三方服务人员";
        if (!EmptyUtil.isEmpty(dto.getCurrentLoginUserName())){
            userName = dto.getCurrentLoginUserName();
        }
        // Final copies are needed because userId and userName are reassigned above and a lambda
        // may capture only effectively final locals.
        String finalUserName = userName;
        Long finalUserId = userId;
        return RequestProcessUtil.process(dto, r -> {
            // An empty question classification is replaced by 1 before the call; the other DTO
            // fields pass through unchanged.
            List<SplitQuestionVo> result = inputQuestionService.saveSplit(finalUserId, finalUserName,dto.getTermId(), dto.getSubjectId(),
                    dto.getQuestionSource(),EmptyUtil.isEmpty(dto.getQuestionClassification())?1:dto.getQuestionClassification(), dto.getYearList(),
                    dto.getQuestionSplitDtoList());
            // An empty result list is turned into a failure telling the caller no questions were
            // recognised and to check the import file.
            if (result.size()>0) {
                return RestResponse.success(result);
            }
            return RestResponse.fail("未识别到题目，请检查导入文件");
        });
    }


}
