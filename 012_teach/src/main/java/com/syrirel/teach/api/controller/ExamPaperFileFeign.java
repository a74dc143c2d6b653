/*
 * Declares a Feign client for juanku-business that downloads exam paper files, either one at a
 * time or in a batch. Both methods return the raw feign Response, so the body is not decoded; the
 * caller reads its stream and must close the Response.
 */
package com.syrirel.teach.api.controller;

import feign.Response;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * contextId separates this client from the others bound to juanku-business, and the batch method
 * posts the paper ids as a JSON array body.
 */
@FeignClient(value = "juanku-business", contextId = "examPaperFileApi")
public interface ExamPaperFileFeign {

    /**
     * 下载试卷
     *
     * @return
     */
    @GetMapping("/v1/examPaperFiles/examPaper/{paperId}")
    Response downloadPaperFile(@PathVariable(value = "paperId") Long paperId);

    /**
     * 试卷批量下载
     *
     * @param paperIds 试卷 id
     * @return
     */
    @PostMapping("/v1/examPaperFiles/examPapers")
    Response batchDownloadPaperFiles(@RequestBody List<Long> paperIds);
}
