/*
 * Handles the template library for question packages under /template: paged listing, taking
 * templates on or off the shelf, fetching one template, linking questions, uploading images,
 * shopCode for an image group, answer pages, a zip download and runData. Handlers log their input
 * and delegate to PackageTemplateService. Five wrap the call in RequestProcessUtil.process with
 * their DTO, and two use processWithoutParam. download writes a zip straight to the servlet
 * response instead of returning a RestResponse. Every IOException it meets becomes a
 * BusinessException carrying DOWN_ERROR. The injected service is the only shared state.
 */
package com.syrirel.teach.api.controller.knowledge;

import com.syrirel.teach.commons.enums.KnowledgeGraphErrorCode;
import com.syrirel.teach.commons.errorcode.QuestionPackageErrorCode;
import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.commons.model.Pager;
import com.syrirel.teach.commons.util.Assert;
import com.syrirel.teach.commons.util.RequestProcessUtil;
import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.repository.model.dto.knowledge.BaseDto;
import com.syrirel.teach.repository.model.dto.template.GroupTemplateDto;
import com.syrirel.teach.repository.model.dto.template.TemplateAnswerDto;
import com.syrirel.teach.repository.model.dto.template.TemplateDto;
import com.syrirel.teach.repository.model.dto.template.TemplateEditDto;
import com.syrirel.teach.repository.model.dto.template.TemplateUpdateDto;
import com.syrirel.teach.repository.model.mq.SpreadTextPO;
import com.syrirel.teach.repository.model.vo.template.TemplateMsgVo;
import com.syrirel.teach.repository.model.vo.template.TemplateVo;
import com.syrirel.teach.service.PackageTemplateService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * @description 题包模板化接口
 */
@RestController
@RequestMapping("/template")
@Api(value = "题包模板化-模板库管理", tags = "题包模板化-模板库管理")
public class PackageTemplateController {
    private static final Logger log = LoggerFactory.getLogger(PackageTemplateController.class);

    @Resource
    private PackageTemplateService packageTemplateService;

    /**
     * @description 查询模板库列表
     * @param templateDto
     * @return
     */
    @PostMapping("/list")
    @ApiOperation("查询模板库列表")
    public RestResponse<List<TemplateVo>> list(@RequestBody TemplateDto templateDto) {
        log.info("查询模板库列表 方法  的入参是: {}", templateDto);
        return RequestProcessUtil.process(templateDto, (r) -> {
            List<TemplateVo> collect = packageTemplateService.list(templateDto);
            // The Pager is not part of list's return value; it comes from a separate getPage call
            // made after list. Both are sent together through success(collect, page).
            Pager page = packageTemplateService.getPage();
            return RestResponse.success(collect, page);
        });
    }

    /**
     * @description 模板上下架
     * @param templateUpdateDto
     * @return
     */
    @PostMapping("/edit")
    @ApiOperation("上下架")
    public RestResponse<Boolean> edit(@RequestBody TemplateUpdateDto templateUpdateDto) {
        log.info("上下架模板 方法  的入参是: {}", templateUpdateDto);
        return RequestProcessUtil.process(templateUpdateDto, (r) -> {
            int count = packageTemplateService.update(templateUpdateDto);
            // The int count from the service becomes a boolean: 0 gives false, and 1 or more gives
            // true.
            return RestResponse.success(count > 0);
        });
    }


    /**
     * @description 下载铺码文件
     * @param response
     * @param spreadTextPO
     */
    @PostMapping("/download")
    @ApiOperation("下载铺码文件")
    public void download(HttpServletResponse response, @RequestBody SpreadTextPO spreadTextPO) {
        log.info("下载铺码文件 入参：response:{}", response);
        ServletOutputStream outputStream = null;
        try {
            // Content type and disposition are set before the output stream is obtained and
            // written, so they are in place before any zip bytes go out. The attachment
            // disposition tells clients to save the body as a file.
            response.setContentType("application/octet-stream");
            response.setCharacterEncoding("utf-8");
            // URLEncoder turns the UTF-8 bytes of the Chinese name into %XX groups, three per
            // character, so the header value is ASCII. ".zip" is appended after encoding.
            String fileName = URLEncoder.encode("铺码文件", "UTF-8");
            response.setHeader("Content-Disposition", "attachment; filename=" + fileName + ".zip");
            outputStream = response.getOutputStream();
        } catch (IOException e) {
            // Reached when encoding or obtaining the output stream throws, before the service has
            // written anything.
            throw BusinessException.of(QuestionPackageErrorCode.DOWN_ERROR);
        }

        try {
            // The service writes the zip into the response stream. Because the method returns
            // void, those bytes are the whole response body.
            packageTemplateService.downloadZipPackage(spreadTextPO, outputStream);
        } catch (IOException e) {
            // Failures while the zip is being written map to the same DOWN_ERROR code as setup
            // failures.
            throw BusinessException.of(QuestionPackageErrorCode.DOWN_ERROR);
        }
    }

    /**
     * @description 查询单个模板信息
     * @param baseDto
     * @return
     */
    @PostMapping("/one")
    @ApiOperation("查询单个模板信息:id必传非number")
    @ApiImplicitParam( name = "id",value = "模板id:非number", required = true, dataType = "Long")
    public RestResponse<TemplateMsgVo> one(@RequestBody BaseDto baseDto) {
        log.info("查询单个模板信息 方法  的入参是: {}", baseDto);
        return RequestProcessUtil.processWithoutParam(() -> {
            // Only the id is read from the body. The DTO is not passed to RequestProcessUtil,
            // since processWithoutParam takes just the lambda.
            TemplateMsgVo templateMsgVo = packageTemplateService.one(baseDto.getId());
            return RestResponse.success(templateMsgVo);
        });
    }

    /**
     * @description 关联题目
     * @param templateEditDto
     * @return
     */
    @PostMapping("/associateQuestion")
    @ApiOperation("关联题目")
    public RestResponse<Boolean> associateQuestion(@RequestBody TemplateEditDto templateEditDto) {
        log.info("关联题目 方法  的入参是: {}", templateEditDto);
        return RequestProcessUtil.process(templateEditDto, (r) -> {
            Integer result = packageTemplateService.associateQuestion(templateEditDto);
            // The Integer result is unboxed for the comparison: any value above 0 is reported as
            // true.
            return RestResponse.success(result > 0);
        });
    }


    /**
     * @description 补传题包图片
     * @param file
     * @return
     */
    @PostMapping("/multiUpload")
    @ApiOperation("补传题包图片:files")
    @ApiImplicitParam(name = "files", value = "补传图片集合", required = true, dataType = "MultipartFile[]")
    public RestResponse<List<String>> multiUpload(MultipartFile[] file) {
        // The log records how many files arrived, read from the array's length before processing
        // starts.
        log.info("上传图片到oos 方法  的入参 图片个数是: {}", file.length);
        return RequestProcessUtil.processWithoutParam(() -> {
            // The whole array goes to the service in one call, and its list of strings is returned
            // as-is.
            List<String> urlList = packageTemplateService.multiUpload(file);
            return RestResponse.success(urlList);
        });
    }


    /**
     * @description 组图片铺码
     * @param groupTemplateDto
     */
    @PostMapping("/shopCode")
    @ApiOperation("组图片铺码")
    public RestResponse<String> shopCode(@RequestBody GroupTemplateDto groupTemplateDto) {
        // This check must come before the log line, which calls getters on groupTemplateDto.
        Assert.notNull(groupTemplateDto, KnowledgeGraphErrorCode.PARAMSERROR);
        log.info("组图片铺码 方法  的入参 是: {},{}", groupTemplateDto.getPackageNumber(), groupTemplateDto.getGroupNumber());
        return RequestProcessUtil.process(groupTemplateDto, (r) -> {
            // Three fields are taken from the DTO and passed separately. The service's string
            // result becomes the response payload.
            String url = packageTemplateService.shopCode(groupTemplateDto.getPackageNumber(), groupTemplateDto.getPackageName(), groupTemplateDto.getGroupNumber());
            return RestResponse.success(url);
        });
    }

    /**
     * @description 查看答案页列表
     * @param templateAnswerDto
     * @return
     */
    @PostMapping("/answerList")
    @ApiOperation("查看答案页")
    public RestResponse<List<String>> answerList(@RequestBody TemplateAnswerDto templateAnswerDto) {
        log.info("查看答案页 入参：dto:{}", templateAnswerDto);
        return RequestProcessUtil.process(templateAnswerDto, (r) -> {
            // The service's list of strings for the requested answer pages is returned unchanged.
            List<String> urlList = packageTemplateService.answerList(templateAnswerDto);
            return RestResponse.success(urlList);
        });
    }


    /**
     * @description 跑数据
     * @return
     */
    @PostMapping("/runData")
    @ApiOperation("跑数据")
    public RestResponse<Object> runData() {
        log.info("跑数据开始：");
        // Runs with no input and no RequestProcessUtil wrapper. Once the service returns, the
        // response carries the fixed string "success".
        packageTemplateService.runData();
        return RestResponse.success("success");
    }



}
