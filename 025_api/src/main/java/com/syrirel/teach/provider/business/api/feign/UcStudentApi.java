/*
 * Feign client that POSTs a UcStudentQueryDto to share-usercenter-provider under /uc/student and
 * receives class-student data.
 */
package com.syrirel.teach.provider.business.api.feign;

import com.syrirel.teach.provider.business.api.common.vo.ResultVo;
import com.syrirel.teach.provider.business.api.model.dto.UcStudentQueryDto;
import com.syrirel.teach.provider.business.api.model.vo.UcStudentClassVo;

import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(value = "share-usercenter-provider", contextId = "ucStudentApi", path = "/uc/student")
public interface UcStudentApi {
    /**
     * The reply is a map keyed by String, so callers look up entries by key rather than by
     * position in a list.
     */
    @PostMapping(value = "/listClassStudentByIds")
    ResultVo<Map<String, UcStudentClassVo>> listClassStudentByIds(@RequestBody UcStudentQueryDto dto);
}
