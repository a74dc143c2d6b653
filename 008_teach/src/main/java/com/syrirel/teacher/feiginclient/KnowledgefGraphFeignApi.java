/*
 * Declares a Spring Cloud OpenFeign client for the tiku-business service under
 * /feign/knowledgeGraph, and Spring builds its implementation at runtime. Each method POSTs its
 * DTO as the request body and gets back a list wrapped in RestResponse. contextId keeps this bean
 * apart from the other clients that share the same service name.
 */
package com.syrirel.teacher.feiginclient;

import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.repository.model.dto.knowledge.feign.ExamTypeFeignDto;
import com.syrirel.teach.repository.model.dto.knowledge.feign.QuestionTypeFeignDto;
import com.syrirel.teach.repository.model.vo.knowledge.feign.ExamTypeVo;
import com.syrirel.teach.repository.model.vo.knowledge.feign.QuestionTypeVo;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 题库（tiku-business）知识图谱接口，服务端为 011 api.controller.knowledge.KnowledgefGraphFeignController（/feign/knowledgeGraph）
 */
@FeignClient(value = "tiku-business", path = "/feign/knowledgeGraph", contextId = "knowledgefGraphFeignApi")
public interface KnowledgefGraphFeignApi {

    @PostMapping("/questionTypeList")
    RestResponse<List<QuestionTypeVo>> questionTypeList(@RequestBody QuestionTypeFeignDto dto);

    @PostMapping("/examTypeList")
    RestResponse<List<ExamTypeVo>> examTypeList(@RequestBody ExamTypeFeignDto dto);
}
