/*
 * Declarative HTTP client, built by Spring Cloud OpenFeign, for the "xunkao-scheme" service. It
 * fetches exam lists, one exam's paper file, and results for batches of exam ids or other ids,
 * each wrapped in RestResponse.
 */
package com.syrirel.teach.feign;

import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.model.request.SchemeExamListReq;
import com.syrirel.teach.model.vo.DownloadExamFileVO;
import com.syrirel.teach.model.vo.SchemeExamListVO;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The distinct contextId keeps this client's bean apart from other clients that name the same
 * service.
 */
@FeignClient(
        value = "xunkao-scheme",
        contextId = "schemeExamApi"
)
public interface SchemeExamFeign {

    /**
     * 巡考管理 - 考试列表
     */
    @PostMapping("schemeExams")
    RestResponse<List<SchemeExamListVO>> listSchemeExam(@RequestBody SchemeExamListReq req);


    @GetMapping(value = "/schemeExam/{examId}/examPaperFile")
    RestResponse<DownloadExamFileVO> examPaperFile(@PathVariable("examId") Long examId);

    /**
     * The id list is sent as a JSON array in the POST body rather than as query parameters.
     */
    @PostMapping("/schemeExams/examPapers")
    RestResponse<List<Long>> examPaperFiles(@RequestBody List<Long> examIds);

    /**
     * 试卷文件是否被考试引用 引用数量
     */
    @PostMapping(value = "/listExamPaperReferenced")
    RestResponse<Map<Long, Integer>> listExamPaperReferenced(@RequestBody List<Long> xiaoBanIds);
}
