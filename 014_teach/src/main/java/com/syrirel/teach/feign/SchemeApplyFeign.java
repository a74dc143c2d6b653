package com.syrirel.teach.feign;

import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.model.vo.PaperIfDownloadVO;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * @ClassName: SchemeApplyFeign 
 */
@FeignClient(value = "xunkao-apply")
public interface SchemeApplyFeign {

    /**
     * 获取试卷是否下载过
     * @param examPaperIds
     */
    @PostMapping("/exam/haveDowanlods")
    RestResponse<List<PaperIfDownloadVO>> paperIfDownloadVO(@RequestBody List<Long> examPaperIds);

}
