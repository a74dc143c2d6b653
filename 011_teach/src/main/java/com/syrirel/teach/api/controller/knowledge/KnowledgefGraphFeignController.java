/*
 * Serves knowledge-graph lookups and a knowledgeImport upload over POST under
 * /feign/knowledgeGraph, with results wrapped in RestResponse.success. Most handlers log the
 * request body, then hand the DTO and a lambda to RequestProcessUtil.process. The lambda calls
 * KnowledgeGraphFeignService with the captured DTO. Five handlers first convert their request type
 * into KnowledgeGraphDto or KnowledgeDto with CglibUtil.copy, so the service gets its own query
 * type instead of the web DTO. textBookList, knowledgeImport and chapterImport do not go through
 * RequestProcessUtil. The injected service is the only state the handlers share.
 */
package com.syrirel.teach.api.controller.knowledge;

import cn.hutool.extra.cglib.CglibUtil;

import com.syrirel.teach.commons.util.RequestProcessUtil;
import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.repository.model.dto.knowledge.ChapterDto;
import com.syrirel.teach.repository.model.dto.knowledge.DictionaryDto;
import com.syrirel.teach.repository.model.dto.knowledge.KnowledgeDto;
import com.syrirel.teach.repository.model.dto.knowledge.KnowledgeGraphDto;
import com.syrirel.teach.repository.model.dto.knowledge.QuestionTemplateDto;
import com.syrirel.teach.repository.model.dto.knowledge.SubjectQualityDto;
import com.syrirel.teach.repository.model.dto.knowledge.TextBookDto;
import com.syrirel.teach.repository.model.dto.knowledge.feign.ExamTypeFeignDto;
import com.syrirel.teach.repository.model.dto.knowledge.feign.QuestionTypeFeignDto;
import com.syrirel.teach.repository.model.dto.knowledge.feign.TextBookBaseFeignDto;
import com.syrirel.teach.repository.model.dto.knowledge.feign.VolumeFeignDto;
import com.syrirel.teach.repository.model.vo.knowledge.KnowledgeVo;
import com.syrirel.teach.repository.model.vo.knowledge.StageVo;
import com.syrirel.teach.repository.model.vo.knowledge.TextBookVo;
import com.syrirel.teach.repository.model.vo.knowledge.feign.ExamTypeVo;
import com.syrirel.teach.repository.model.vo.knowledge.feign.QuestionTypeVo;
import com.syrirel.teach.repository.model.vo.knowledge.feign.TextBookFeignVo;
import com.syrirel.teach.repository.model.vo.knowledge.feign.VolumeFeignVo;
import com.syrirel.teach.service.KnowledgeGraphFeignService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * @description 知识图谱内部调用接口
 */
@RestController
@RequestMapping("/feign/knowledgeGraph")
@Api(value = "知识图谱feign", tags = "知识图谱feign")
public class KnowledgefGraphFeignController {
    private static final Logger log = LoggerFactory.getLogger(KnowledgefGraphFeignController.class);

    @Resource
    private KnowledgeGraphFeignService knowledgeGraphFeignService;

    /**
     * @description 试卷类型列表展示
     * @param knowledgeGraphDto
     * @return
     */
    @PostMapping("/examTypeList")
    @ApiOperation("试卷类型列表")
    public RestResponse<List<ExamTypeVo>> examTypeList(@RequestBody ExamTypeFeignDto knowledgeGraphDto) {
        log.info("查询 试卷类型列表feign 方法  的入参是: {}", knowledgeGraphDto);
        // The DTO goes both to RequestProcessUtil.process and, captured by the lambda, to the
        // service, whose list is returned inside RestResponse.success.
        return RequestProcessUtil.process(knowledgeGraphDto, (r) -> RestResponse.success(knowledgeGraphFeignService.examTypeList(knowledgeGraphDto)));
    }


    /**
     * @descripton 查询教材版本
     * @param textBookFeignDtos
     * @return
     */
    @PostMapping("/textBookList")
    @ApiOperation("查询教材版本列表")
    public RestResponse<List<TextBookFeignVo>> textBookList(@RequestBody TextBookBaseFeignDto textBookFeignDtos) {
        log.info("查询教材版本方法 feign  的入参是: {}", textBookFeignDtos);
        // Only the paramList inside the body reaches the service, and no
        // RequestProcessUtil.process call wraps this endpoint, so the service is called as soon as
        // the request is logged.
        List<TextBookFeignVo> textBookVos = knowledgeGraphFeignService.textBookList(textBookFeignDtos.getParamList());
        return RestResponse.success(textBookVos);
    }


    /**
     * @descripton 查询册别信息
     * @param volumeFeignDto
     * @return
     */
    @PostMapping("/tkVolumeList")
    @ApiOperation("查询册别列表")
    public RestResponse<List<VolumeFeignVo>> tkVolumeList(@RequestBody VolumeFeignDto volumeFeignDto) {
        log.info("查询册别列表方法  feign  的入参是: {}", volumeFeignDto);
        return RequestProcessUtil.process(volumeFeignDto, (r) -> {
            // Unlike the copying handlers below, the service receives the VolumeFeignDto itself.
            List<VolumeFeignVo> volumeFeignVos = knowledgeGraphFeignService.tkVolumeList(volumeFeignDto);
            return RestResponse.success(volumeFeignVos);
        });
    }


    /**
     * @description 题型信息
     * @param knowledgeGraphDto
     * @return
     */
    @PostMapping("/questionTypeList")
    @ApiOperation("查询题型列表")
    public RestResponse<List<QuestionTypeVo>> questionTypeList(@RequestBody QuestionTypeFeignDto knowledgeGraphDto) {
        log.info("查询 查询题型列表 feign 方法  的入参是: {}", knowledgeGraphDto);
        return RequestProcessUtil.process(knowledgeGraphDto, (r) -> RestResponse.success(knowledgeGraphFeignService.questionTypeList(knowledgeGraphDto)));
    }


    /**
     * @descripton 录题模板列表
     * @param knowledgeGraphDto
     * @return
     */
    @PostMapping("/questionTemplateList")
    @ApiOperation("查询录题模板列表")
    public RestResponse<List<TextBookVo>> questionTemplateList(@RequestBody QuestionTemplateDto knowledgeGraphDto) {
        log.info("查询录题模板列表 方法  的入参是: {}", knowledgeGraphDto);
        return RequestProcessUtil.process(knowledgeGraphDto, (r) -> {
            // CglibUtil.copy creates a new KnowledgeGraphDto and fills each property whose name
            // matches one on QuestionTemplateDto. Properties that exist only on KnowledgeGraphDto
            // keep their default values.
            List<TextBookVo> collect = knowledgeGraphFeignService.questionTemplateList(CglibUtil.copy(knowledgeGraphDto, KnowledgeGraphDto.class));
            return RestResponse.success(collect);
        });
    }


    /**
     * @descripton 知识点树形列表
     * @param knowledgeDto
     * @return
     */
    @PostMapping("/knowledgeList")
    @ApiOperation("知识点树形列表")
    public RestResponse<List<KnowledgeVo>> knowledgeList(@RequestBody TextBookDto knowledgeDto) {
        log.info("查询 知识点树形列表 方法  的入参是: {}", knowledgeDto);
        return RequestProcessUtil.process(knowledgeDto, (r) -> {
            // The target type here is KnowledgeDto rather than KnowledgeGraphDto. Only TextBookDto
            // properties with a same-named KnowledgeDto property carry over into the query.
            List<KnowledgeVo> knowledgeVo = knowledgeGraphFeignService.knowledgeList(CglibUtil.copy(knowledgeDto, KnowledgeDto.class));
            return RestResponse.success(knowledgeVo);
        });
    }


    /**
     * @descripton 章节树形列表
     * @param knowledgeGraphDto
     * @return
     */
    @PostMapping("/tkChapterList")
    @ApiOperation("查询章节列表-树形列表")
    public RestResponse<List<KnowledgeVo>> tkChapterList(@RequestBody ChapterDto knowledgeGraphDto) {
        log.info("查询章节列表方法  的入参是: {}", knowledgeGraphDto);
        return RequestProcessUtil.process(knowledgeGraphDto, (r) -> {
            // ChapterDto is copied into the shared KnowledgeGraphDto query type, but the result is
            // a list of KnowledgeVo, the same element type knowledgeList returns.
            List<KnowledgeVo> chapterVoList = knowledgeGraphFeignService.tkChapterList(CglibUtil.copy(knowledgeGraphDto, KnowledgeGraphDto.class));
            return RestResponse.success(chapterVoList);
        });
    }

    /**
     * @description 学段学科列表
     * @param knowledgeDto
     * @return
     */
    @PostMapping("/sysList")
    @ApiOperation("学段学科列表")
    public RestResponse<List<StageVo>> termAndSubjectList(@RequestBody KnowledgeDto knowledgeDto) {
        log.info("查询 学段学科列表 方法  的入参是: {}", knowledgeDto);
        // sysList takes no arguments, so the request body is seen only by
        // RequestProcessUtil.process. Its fields do not reach the service.
        return RequestProcessUtil.process(knowledgeDto, (r) -> RestResponse.success(knowledgeGraphFeignService.sysList()));
    }

    /**
     * @description 学科素养列表
     * @param knowledgeGraphDto
     * @return
     */
    @PostMapping("/subjectQualityList")
    @ApiOperation("学科素养列表")
    public RestResponse<List<TextBookVo>> subjectQualityList(@RequestBody SubjectQualityDto knowledgeGraphDto) {
        log.info("查询 学科素养列表 方法  的入参是: {}", knowledgeGraphDto);
        return RequestProcessUtil.process(knowledgeGraphDto, (r) -> {
            // Copied into KnowledgeGraphDto by matching property names, with the service's list
            // returned as TextBookVo elements.
            List<TextBookVo> collect = knowledgeGraphFeignService.subjectQualityList(CglibUtil.copy(knowledgeGraphDto, KnowledgeGraphDto.class));
            return RestResponse.success(collect);
        });
    }


    /**
     * @description 字典列表
     * @param knowledgeGraphDto
     * @return
     */
    @PostMapping("/dictionaryList")
    @ApiOperation("字典表：题目来源、难度、题目类型、题包来源")
    public RestResponse<List<TextBookVo>> dictionaryList(@RequestBody DictionaryDto knowledgeGraphDto) {
        log.info("查询 字典表：题目来源、难度、题目类型、题包来源 方法  的入参是: {}", knowledgeGraphDto);
        return RequestProcessUtil.process(knowledgeGraphDto, (r) -> {
            // One endpoint serves several dictionary kinds, so whatever field picks the kind must
            // have a same-named property on KnowledgeGraphDto to survive the copy.
            List<TextBookVo> collect = knowledgeGraphFeignService.dictionaryList(CglibUtil.copy(knowledgeGraphDto, KnowledgeGraphDto.class));
            return RestResponse.success(collect);
        });
    }



    /**
     * @description 知识点excel导入
     * @param file
     * @return
     */
    @PostMapping("/knowledgeImport")
    @ApiOperation("知识点excel导入")
    public RestResponse<List<String>> knowledgeImport(MultipartFile file) {
        // Without @RequestPart, Spring binds the multipart part whose name matches the parameter,
        // file.
        log.info(" 知识点excel导入 方法  的入参是: {}", 0);
        // The service's list of strings is returned to the caller unchanged.
        List<String> finish = knowledgeGraphFeignService.importKnowledge(file);
        return RestResponse.success(finish);
    }


    /**
     * @description 章节excel导入
     * @param file
     * @return
     */
    @PostMapping("/chapterImport")
    @ApiOperation("章节excel导入")
    public RestResponse<Boolean> chapterImport(@RequestPart("file") MultipartFile file) {
        // @RequestPart("file") makes a part with that name required. Any call that reaches this
        // body gets success(true).
        log.info(" 章节excel导入 方法  的入参是: {}", 0);
        return RestResponse.success(true);
    }


}
