/*
 * REST endpoints under /uc/areaInfo that return area lookups as JSON. Each one passes straight
 * through to AreaService and wraps the result with ResultMapper.ok.
 */
package com.syrirel.teach.provider.system.controller;

import com.syrirel.teach.core.support.BaseController;
import com.syrirel.teach.provider.business.api.common.vo.BaseTree;
import com.syrirel.teach.provider.business.api.common.vo.ResultMapper;
import com.syrirel.teach.provider.business.api.common.vo.ResultVo;
import com.syrirel.teach.provider.system.model.dto.system.AreaNewQueryDto;
import com.syrirel.teach.provider.system.model.vo.system.AreaUcVo;
import com.syrirel.teach.provider.system.service.AreaService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 政区：服务 UcAreaApi.listArea、areaTree（/uc/areaInfo）
 */
@RestController
@Api(value = "政区", tags = "政区")
@RequestMapping(value = "/uc/areaInfo", produces = "application/json")
public class AreaController extends BaseController {

    @Resource
    private AreaService areaService;

    /**
     * Reads the query dto from the request body and returns the matching areas as AreaUcVo.
     */
    @ApiOperation("按名称查询政区")
    @PostMapping("/list/area")
    public ResultVo<List<AreaUcVo>> listArea(@RequestBody AreaNewQueryDto queryDto) {
        return ResultMapper.ok(areaService.listArea(queryDto));
    }

    /**
     * Takes no parameters and returns the area tree as BaseTree nodes.
     */
    @ApiOperation("政区树")
    @GetMapping("/areaTree")
    public ResultVo<List<BaseTree>> areaTree() {
        return ResultMapper.ok(areaService.areaTree());
    }
}
