/*
 * Declares an OpenFeign client for tiku-business under /feign/newQuestionBank that deletes and
 * adds question labels on the remote side. contextId lets it share the service name with the other
 * tiku-business clients.
 */
package com.syrirel.teacher.feiginclient;

import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.repository.model.request.newQuestionBank.TkNewLabelRelateRequest;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 题库（tiku-business）试题标签接口，服务端为 011 api.feign.NewQuestionBankFeignClient（/feign/newQuestionBank）
 */
@FeignClient(value = "tiku-business", path = "/feign/newQuestionBank", contextId = "newQuestionBankFeignApi")
public interface NewQuestionBankFeignApi {

    /**
     * The list travels as the questionNumbers query parameter rather than in a body, so a long
     * list makes a long URL.
     */
    @DeleteMapping("/deleteLabel")
    RestResponse<Boolean> deleteLabel(@RequestParam("questionNumbers") List<Long> questionNumbers);

    @PutMapping("/addLabel")
    RestResponse<Boolean> addLabel(@RequestBody TkNewLabelRelateRequest request);
}
