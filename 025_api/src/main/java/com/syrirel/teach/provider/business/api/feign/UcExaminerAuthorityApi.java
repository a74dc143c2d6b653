/*
 * Fetches examiner authority entries from the usercenter by posting a query DTO to
 * /uc/examinerAuthority/tree and receiving a list inside ResultVo.
 */
package com.syrirel.teach.provider.business.api.feign;

import com.syrirel.teach.provider.business.api.common.vo.ResultVo;
import com.syrirel.teach.provider.business.api.model.dto.UcExaminerAuthorityQueryDto;
import com.syrirel.teach.provider.business.api.model.vo.UcExaminerAuthorityVo;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(value = "share-usercenter-provider", contextId = "ucExaminerAuthorityApi", path = "/uc/examinerAuthority")
public interface UcExaminerAuthorityApi {
    /**
     * Although the path says tree, the declared result is a plain List of UcExaminerAuthorityVo.
     */
    @PostMapping("/tree")
    ResultVo<List<UcExaminerAuthorityVo>> tree(@RequestBody UcExaminerAuthorityQueryDto ucExaminerAuthorityQueryDto);
}
