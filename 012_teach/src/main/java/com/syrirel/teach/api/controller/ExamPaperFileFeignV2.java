/*
 * Declares a Feign client that replaces an exam paper's file list with a PUT, forwarding the token
 * header and sending the file ids as a JSON array.
 */
package com.syrirel.teach.api.controller;

import com.syrirel.teach.commons.util.RestResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;

/**
 * path = "v1" is prefixed to every mapping, so the call goes to v1/examPaperFiles/{paperId}.
 */
@FeignClient(value = "juanku-business", contextId = "examPaperFileApiV2", path = "v1")
public interface ExamPaperFileFeignV2 {

    /**
     * 保存试卷文件
     *
     * @return
     */
    @PutMapping("/examPaperFiles/{paperId}")
    RestResponse saveExamPaperFile(@RequestHeader(value = "token") String token,
                                   @PathVariable(value = "paperId") Long paperId, @RequestBody List<Long> fileIds);
}
