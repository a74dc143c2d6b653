/*
 * Declares a Spring Cloud OpenFeign client for the tiku-business service, so each method becomes
 * an HTTP call whose URL is the base path /tiku/feign/question followed by the method's own
 * mapping. Every call returns a RestResponse wrapper. Two calls fetch question details through
 * query parameters, by one question number or by a list of them. The other two pass a token
 * header, one to obtain a split-upload URL and one to upload a file.
 */
package com.syrirel.teach.feign;

import com.syrirel.teach.model.vo.TikuQuestionDetailResponseVO;
import com.syrirel.teach.commons.util.RestResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.multipart.MultipartFile;

/**
 * @description: 题库使用feign接口
 */
@FeignClient(value = "tiku-business", contextId = "tikuQuestionFeign", path = "/tiku/feign/question")
public interface TikuQuestionFeign {

    /**
     * 切片上传地址获取
     *
     * @param token
     */
    @GetMapping(value = "/tiku/question/getSplitUploadUrl", headers = {"Content-Type=application/json", "Accept=application/json"},
            consumes = "application/json")
    RestResponse getSplitUploadUrl(@RequestHeader("token") String token);

    /**
     * 根据试题号查看对应的试题信息
     *
     * @param questionNumber 试题号
     * @return 试题
     */
    @GetMapping("/questionDetail")
    RestResponse<TikuQuestionDetailResponseVO> questionDetail(@RequestParam("questionNumber") Long questionNumber);

    /**
     * Sends the file as a multipart part named file together with the token header; the consumes
     * value makes Feign encode the body as multipart/form-data.
     */
    @PostMapping(value = "/tiku/question/add/file", consumes = "multipart/form-data")
    RestResponse questionAddFile(@RequestHeader("token") String token, @RequestPart("file") MultipartFile file);

    /**
     * 批量获取试题
     * @param questionNumberList
     */
    @GetMapping("/questionDetailList")
    RestResponse<List<TikuQuestionDetailResponseVO>> questionDetailList(@RequestParam("questionNumberList") List<Long> questionNumberList);
}
