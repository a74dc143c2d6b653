/*
 * Feign client that lists the subjects matching a condition DTO from share-usercenter-provider
 * under /uc/subject.
 */
package com.syrirel.teach.provider.business.api.feign;

import com.syrirel.teach.provider.business.api.common.vo.ResultVo;
import com.syrirel.teach.provider.business.api.model.dto.UcSubjectQueryDto;
import com.syrirel.teach.provider.business.api.model.vo.UcSubjectVo;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The one call POSTs UcSubjectQueryDto as JSON and gets the matching subjects back as a list
 * inside ResultVo.
 */
@FeignClient(value = "share-usercenter-provider", contextId = "ucSubjectApi", path = "/uc/subject")
public interface UcSubjectApi {
    /**
     * 条件获取学科
     */
    @PostMapping(value = "/listSubjectByCondition")
    ResultVo<List<UcSubjectVo>> listSubjectByCondition(@RequestBody UcSubjectQueryDto dto);
}
