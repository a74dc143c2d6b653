/*
 * Feign client for stage data under /uc/stage in share-usercenter-provider, offering a filtered,
 * paged list and a stage-with-grade list.
 */
package com.syrirel.teach.provider.business.api.feign;

import com.syrirel.teach.provider.business.api.common.vo.PageVo;
import com.syrirel.teach.provider.business.api.common.vo.ResultVo;
import com.syrirel.teach.provider.business.api.model.dto.UcStageQueryDto;
import com.syrirel.teach.provider.business.api.model.vo.UcStageVo;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * @description: 学段信息api
 */
@FeignClient(value = "share-usercenter-provider", contextId = "ucStageApi", path = "/uc/stage")
public interface UcStageApi {
    /**
     * The DTO travels as the JSON body and the reply is paged through PageVo, whereas
     * listStageGrade sends nothing and gets a plain list.
     */
    @PostMapping(value = "/list")
    public ResultVo<PageVo<UcStageVo>> list(@RequestBody UcStageQueryDto dto);

    /**
     * 列出学段及年级
     */
    @PostMapping(value = "/listStageGrade")
    public ResultVo<List<UcStageVo>> listStageGrade();
}
