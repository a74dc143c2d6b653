/*
 * Serves question annotation (mark) operations as HTTP endpoints under /feign/question/mark:
 * viewing a question's marks, saving marks and mark status, bulk listing and delisting of
 * questions, and a combined view. Handlers log the input, settle the acting user where needed,
 * then delegate to TkQuestionMarkService, TiKuManageServiceImpl or KnowledgeGraphService. The
 * combined view chains all three: it loads the question detail, then its marks, then the knowledge
 * points for the question's term and subject, so the detail must load before the knowledge lookup
 * can read it.
 */
package com.syrirel.teach.api.feign;

import cn.hutool.extra.cglib.CglibUtil;

import com.alibaba.fastjson.JSON;
import com.syrirel.teach.commons.util.RequestProcessUtil;
import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.provider.business.api.model.vo.UcUserResearcherLoginVo;
import com.syrirel.teach.repository.model.dto.knowledge.KnowledgeDto;
import com.syrirel.teach.repository.model.dto.knowledge.TextBookDto;
import com.syrirel.teach.repository.model.dto.manage.TiKuManagePutWayRequestDTO;
import com.syrirel.teach.repository.model.dto.mark.AddQuestionMarkDto;
import com.syrirel.teach.repository.model.dto.question.QuestionStatusDto;
import com.syrirel.teach.repository.model.vo.mark.QuestionMarkDetailV2Vo;
import com.syrirel.teach.repository.model.vo.mark.QuestionMarkDetailVo;
import com.syrirel.teach.service.KnowledgeGraphService;
import com.syrirel.teach.service.TiKuManageServiceImpl;
import com.syrirel.teach.service.TkQuestionMarkService;

import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import static com.syrirel.teach.commons.util.RequestProcessUtil.processWithoutParam;

@RestController
@RequestMapping("/feign/question/mark")
public class QuestionMarkFeignClient {
    private static final Logger log = LoggerFactory.getLogger(QuestionMarkFeignClient.class);

    @Resource
    private TkQuestionMarkService questionMarkService;
    @Resource
    private TiKuManageServiceImpl tiKuManageService;
    @Resource
    private KnowledgeGraphService knowledgeGraphService;
    /**
     * 按题目编号查询题目标注信息
     */
    @GetMapping("/view")
    public RestResponse<List<QuestionMarkDetailVo>> view(@RequestParam("questionNumber") Long questionNumber) {
        log.info("查询题目标注Feign==questionNumber: {}", JSON.toJSONString(questionNumber));
        // The mark list is fetched inside the supplier and returned as the success payload.
        return processWithoutParam(() -> RestResponse.success(questionMarkService.getQuestionMarkDetail(questionNumber)));
    }
    /**
     * 添加或修改题目标注信息
     */
    @PostMapping("/save")
    public RestResponse<Boolean> addMark(@RequestBody AddQuestionMarkDto addQuestionMarkDto) {
        log.info("添加/修改题目标注Feign==addQuestionMarkDto: {}", JSON.toJSONString(addQuestionMarkDto));
        // Only a null ID triggers the system fallback here, unlike the EmptyUtil check in
        // QuestionFeignClient; the resolved user is written onto the DTO itself, which
        // addQuestionMark then receives.
        if (addQuestionMarkDto.getCurrentLoginUserId() == null) {
            addQuestionMarkDto.setUserId(0L);
            addQuestionMarkDto.setUserName("系统");
        }else {
            addQuestionMarkDto.setUserId(addQuestionMarkDto.getCurrentLoginUserId());
            addQuestionMarkDto.setUserName(addQuestionMarkDto.getCurrentLoginUserName());
        }
        // The boolean from addQuestionMark is the response payload.
        return RequestProcessUtil.process(addQuestionMarkDto,r -> RestResponse.success(questionMarkService.addQuestionMark(addQuestionMarkDto)));
    }

    /**
     * 标注状态修改
     */
    @PostMapping("/saveMarkStatus")
    public RestResponse<String> saveMarkStatus(@RequestBody QuestionStatusDto questionStatusDto) {
        log.info("标注啊状态修改Feign==saveMarkStatus: {}", JSON.toJSONString(questionStatusDto));
        // No wrapper is used: the fixed 修改成功！ message is returned once saveQuestionStatusInfoV2
        // returns, and anything it throws is not caught in this method.
        questionMarkService.saveQuestionStatusInfoV2(questionStatusDto);
        return RestResponse.success("修改成功！");
    }

    /**
     * 批量上架，下架
     */
    @PostMapping("/putAway")
    public RestResponse<Boolean> questionPutWay(@RequestBody TiKuManagePutWayRequestDTO request) {
        log.info("批量上架/下架Feign==addQuestionMarkDto: {}", JSON.toJSONString(request));
        UcUserResearcherLoginVo vo = new UcUserResearcherLoginVo();
        // A null ID means system user 0 with name 系统; otherwise ID and name come from the request.
        if (request.getCurrentLoginUserId() == null) {
            vo.setUserId(0L);
            vo.setName("系统");
        } else {
            vo.setUserId(request.getCurrentLoginUserId());
            vo.setName(request.getCurrentLoginUserName());
        }
        // The listing change runs before the wrapper, which then always reports true.
        tiKuManageService.questionPutWay(request, vo);
        return processWithoutParam(() -> RestResponse.success(true));
    }

    /**
     * 常规标注信息获取
     */
    @GetMapping("/view/v2")
    public RestResponse<QuestionMarkDetailV2Vo> viewV2(@RequestParam("questionNumber") Long questionNumber){
        log.info("查询题目标注V2 Feign==questionNumber: {}", JSON.toJSONString(questionNumber));
        QuestionMarkDetailV2Vo vo = new QuestionMarkDetailV2Vo();
        //获取题目详情
        vo.setQuestionDetailResponseVO(tiKuManageService.getQuestionDetailResponseVO(questionNumber));
        //获取标注详情
        vo.setQuestionMarkDetailVoList(questionMarkService.getQuestionMarkDetail(questionNumber));
        //按题目的学段、学科获取知识点列表
        TextBookDto knowledgeDto = new TextBookDto();
        // Term and subject are read from the detail set above, so a null detail would stop the
        // method here before the knowledge lookup.
        knowledgeDto.setTermId(vo.getQuestionDetailResponseVO().getTermCode());
        knowledgeDto.setSubjectId(vo.getQuestionDetailResponseVO().getSubjectCode());
        // CglibUtil.copy builds a new KnowledgeDto and copies same-named properties from the
        // TextBookDto, here just the termId and subjectId set above.
        vo.setKnowledgeVoList(knowledgeGraphService.knowledgeList(CglibUtil.copy(knowledgeDto,KnowledgeDto.class)));
        // All three lookups have already run; the wrapper only packages vo.
        return processWithoutParam(() -> RestResponse.success(vo));
    }



}
