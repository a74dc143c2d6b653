/*
 * Spring REST controller under /question for entering questions: it lists entry records, saves a
 * question, physically deletes questions by id, checks for duplicates, adds media files, reads
 * reject reasons, and runs a split-import sequence. In that sequence, getSplitUploadUrl asks
 * ResourceFileService for an upload URL for the current researcher, split forwards a URL, term,
 * subject and an optional uploaded file to QuestionInputService, and saveSplit persists the split
 * questions under the current user. Most handlers only delegate to QuestionInputService or
 * FrontPageService. The handlers that need the user read it from ThreadLocalHolder, which must
 * already hold the login for the request thread.
 */
package com.syrirel.teach.api.controller.question;

import com.syrirel.teach.commons.enums.KnowledgeGraphErrorCode;
import com.syrirel.teach.commons.util.Assert;
import com.syrirel.teach.commons.util.EmptyUtil;
import com.syrirel.teach.commons.util.PagerResult;
import com.syrirel.teach.commons.util.RequestProcessUtil;
import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.commons.util.StreamUtil;
import com.syrirel.teach.commons.util.ThreadLocalHolder;
import com.syrirel.teach.provider.business.api.model.vo.UcUserResearcherLoginVo;
import com.syrirel.teach.repository.model.dto.question.QuestionDeleteDto;
import com.syrirel.teach.repository.model.dto.question.QuestionSplitImportDto;
import com.syrirel.teach.repository.model.request.QuestionAddRequest;
import com.syrirel.teach.repository.model.request.RecordListRequest;
import com.syrirel.teach.repository.model.vo.SplitQuestionVo;
import com.syrirel.teach.repository.model.vo.manage.RecordListVo;
import com.syrirel.teach.service.FrontPageService;
import com.syrirel.teach.service.QuestionInputService;
import com.syrirel.teach.service.resource.ResourceFileService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import lombok.SneakyThrows;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@Api(value = "录入题目", tags = "录入题目")
@RestController
@RequestMapping("/question")
public class QuestionInputController {

    private static final Logger log = LoggerFactory.getLogger(QuestionInputController.class);

    @Autowired
    private QuestionInputService inputQuestionService;


    @Resource
    private FrontPageService frontPageService;

    @Resource
    private ResourceFileService resourceFileService;

    @ApiOperation("录题列表")
    @PostMapping("/record/list")
    public RestResponse<PagerResult<RecordListVo>> getRecordList(@RequestBody RecordListRequest request) {
        // The service's RestResponse is returned as is, with no RequestProcessUtil wrapper, so
        // paging and errors come entirely from the service.
        return inputQuestionService.getRecordList(request);
    }

    @ApiOperation("保存试题")
    @PostMapping("/add")
    public RestResponse add(@RequestBody QuestionAddRequest request) {
        return inputQuestionService.add(request);
    }

    @PostMapping("/deleteQuestion")
    @ApiOperation(value = "删除题目(包含批量)-物理")
    public RestResponse<Integer> deleteQuestion(@RequestBody QuestionDeleteDto questionDeleteDto) {
        log.info("删除题目 方法  的入参是: {}", questionDeleteDto);
        // Both asserts run before anything is deleted: a null body or a null id list fails with
        // PARAMSERROR, but an empty list passes them and reaches deleteByIds.
        Assert.notNull(questionDeleteDto, KnowledgeGraphErrorCode.PARAMSERROR);
        Assert.notNull(questionDeleteDto.getQuestionNumIds(), KnowledgeGraphErrorCode.PARAMSERROR);
        // The lambda ignores its argument r and uses the captured DTO; the int returned by
        // deleteByIds becomes the response data.
        return RequestProcessUtil.process(questionDeleteDto, r -> {
            int num = frontPageService.deleteByIds(questionDeleteDto.getQuestionNumIds());
            return RestResponse.success(num);
        });

    }

    @ApiOperation("获取拆题上传路径")
    @GetMapping("/getSplitUploadUrl")
    public RestResponse<Map<String, String>> getSplitUploadUrl() {
        // The login is read outside the RequestProcessUtil wrapper, so a missing thread-local
        // login fails here before the wrapper runs.
        UcUserResearcherLoginVo userResearcherLoginVo = ThreadLocalHolder.getUserResearcherLoginVo();
        Long userId=userResearcherLoginVo.getUserId();
        return RequestProcessUtil.processWithoutParam(() -> {
            Map<String, String> result = new HashMap<>();
            // The literal "split" goes to getFreeUploadURL as its second argument; the response
            // map holds a single key, "url".
            result.put("url", resourceFileService.getFreeUploadURL(userId,"split"));
            log.info("获取拆题路径,userId:{},path:{}", userId, result);
            return RestResponse.success(result);
        });

    }

    @ApiOperation("发送Http请求C端获取拆题结果")
    @PostMapping("/split")
    @SneakyThrows
    public RestResponse<?> splitDoc(@RequestParam("uploadUrl") String uploadUrl,@RequestParam("termId")Integer termId,@RequestParam("subjectId")Integer subjectId,@RequestParam(value = "uploadFile",required = false)MultipartFile uploadFile) {
        // Conversion runs before the wrapper, and @SneakyThrows lets its checked exceptions
        // propagate without a throws clause; uploadFile is optional, so null can reach
        // multipartFileToFile.
        File convertFile = StreamUtil.multipartFileToFile(uploadFile);
        return RequestProcessUtil.processWithoutParam(() -> {
            // The service's String result is returned unchanged as the success data.
            String result = inputQuestionService.uploadSplitFile(uploadUrl,termId,subjectId,convertFile);
            return RestResponse.success(result);
        });

    }

    @ApiOperation("保存拆题结果")
    @PostMapping("/saveSplit")
    public RestResponse<List<SplitQuestionVo>> saveSplit(@RequestBody QuestionSplitImportDto dto) {
        // The user id and name are captured before the lambda and passed explicitly, so saveSplit
        // does not read the thread-local itself.
        UcUserResearcherLoginVo userResearcherLoginVo = ThreadLocalHolder.getUserResearcherLoginVo();
        Long userId=userResearcherLoginVo.getUserId();
        String userName= userResearcherLoginVo.getName();
        return RequestProcessUtil.process(dto,r -> {
            // An empty questionClassification defaults to 1; for example, null becomes 1, while 3
            // stays 3.
            List<SplitQuestionVo> result = inputQuestionService.saveSplit(userId,userName,dto.getTermId(),dto.getSubjectId(),dto.getQuestionSource(), EmptyUtil.isEmpty(dto.getQuestionClassification())?1:dto.getQuestionClassification(),dto.getYearList(),dto.getQuestionSplitDtoList());
            // A non-empty list succeeds, but an empty one yields a fail response with a message
            // asking to check the imported file, rather than a success with no items.
            if(result.size()>0){
                return RestResponse.success(result);
            }else {
                return RestResponse.fail("未识别到题目，请检查导入文件");
            }


        });

    }

    @ApiOperation("题目查重")
    @GetMapping("/duplicate/checking")
    public RestResponse<PagerResult<Object>> getQuestionDuplicateChecking(@RequestParam(value = "keyword") String keyword,
                                                               @RequestParam(value = "questionTypeCode") Long questionTypeCode,
                                                               @RequestParam(value = "current") int current,
                                                               @RequestParam(value = "pageSize") int pageSize){
        // All four parameters are required, and current and pageSize are passed through without
        // range checks.
        return inputQuestionService.getQuestionDuplicateChecking(keyword,questionTypeCode,current,pageSize);

     }

    @ApiOperation("添加音频视频")
    @PostMapping(value = "/add/file")
    public RestResponse<Object> addFile(@RequestPart("file") MultipartFile file) {

        // The multipart part must be named "file", and it is forwarded without conversion to a
        // local File, unlike in splitDoc.
        return inputQuestionService.addFile(file);
    }

    @ApiOperation("获取驳回原因")
    @GetMapping("/reject/reason")
    public RestResponse getRejectReason(@RequestParam(value = "questionNumber")Long questionNumber,
                                  @RequestParam(value = "operateLogId" ,required=false)Long operateLogId) {

        // operateLogId is optional, so the service can receive null for it.
        return inputQuestionService.getRejectReason(questionNumber,operateLogId);
    }

}
