/*
 * Reads question types page by page from the usercenter, posting UcQuestionTypeQueryDto to
 * /uc/questionType/list and getting a PageVo of UcQuestionTypeVo inside ResultVo.
 */
package com.syrirel.teach.provider.business.api.feign;

import com.syrirel.teach.provider.business.api.common.vo.PageVo;
import com.syrirel.teach.provider.business.api.common.vo.ResultVo;
import com.syrirel.teach.provider.business.api.model.dto.UcQuestionTypeQueryDto;
import com.syrirel.teach.provider.business.api.model.vo.UcQuestionTypeVo;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(value = "share-usercenter-provider", contextId = "ucQuestionTypeApi", path = "/uc/questionType")
public interface UcQuestionTypeApi {
    /**
     * The method takes no other arguments, so any paging values travel inside the query DTO.
     */
    @PostMapping("/list")
    ResultVo<PageVo<UcQuestionTypeVo>> list(@RequestBody UcQuestionTypeQueryDto typeQueryDto);
}
