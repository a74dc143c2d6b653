package com.syrirel.teach.api.controller;

import com.syrirel.teach.commons.util.RestResponse;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * @description: 小考试卷Feign Controller
 */
@FeignClient(value ="xunkao-scheme")
public interface SchemeExamFeign {

    /**
     * @description 关联小考试卷
     */
    @PostMapping("/listExamPaperReferenced")
    RestResponse<Map<Long, Integer>> listExamPaperReferenced(@RequestBody List<Long> paperIds);

}
