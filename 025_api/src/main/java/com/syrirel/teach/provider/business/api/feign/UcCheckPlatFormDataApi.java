package com.syrirel.teach.provider.business.api.feign;

import com.syrirel.teach.provider.business.api.common.vo.ResultVo;
import com.syrirel.teach.provider.business.api.model.vo.CheckInfoVo;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * 接口定义: 用户校验数据收集
 */
@FeignClient(value = "share-usercenter-provider", contextId = "ucCheckPlatFormDataApi", path = "/uc/check")
public interface UcCheckPlatFormDataApi {

    /**
     * 数据采集
     */
    @PostMapping("/collectInformation")
    ResultVo<Boolean> collectInformation(CheckInfoVo check);
}
