/*
 * REST endpoints under /uc/stage for stages. They delegate to StageService and wrap each result in
 * a ResultVo through ResultMapper.ok.
 */
package com.syrirel.teach.provider.system.controller;

import com.syrirel.teach.provider.business.api.common.vo.PageVo;
import com.syrirel.teach.provider.business.api.common.vo.ResultMapper;
import com.syrirel.teach.provider.business.api.common.vo.ResultVo;
import com.syrirel.teach.core.support.BaseController;
import com.syrirel.teach.provider.system.model.dto.edu.StageQueryDto;
import com.syrirel.teach.provider.system.model.vo.edu.StageVo;
import com.syrirel.teach.provider.system.service.StageService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 学段：服务 UcStageApi（/uc/stage）
 */
@RestController
@Api(value = "学段", tags = "学段")
@RequestMapping(value = "/uc/stage", produces = "application/json")
public class StageController extends BaseController {

    @Resource
    private StageService stageService;

    /**
     * The dto in the body drives the filter, and the service returns a page.
     */
    @ApiOperation("条件查询")
    @PostMapping("/list")
    public ResultVo<PageVo<StageVo>> list(@RequestBody StageQueryDto queryDto) {
        return ResultMapper.ok(stageService.list(queryDto));
    }

    /**
     * A POST with no request body; it lists the stages with their grades.
     */
    @ApiOperation("列出学段及年级")
    @PostMapping("/listStageGrade")
    public ResultVo<List<StageVo>> listStageGrade() {
        return ResultMapper.ok(stageService.listStageGrade());
    }
}
