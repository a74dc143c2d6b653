/*
 * REST endpoint under /uc/school that pages schools: the JSON body binds to a SchoolQueryDto,
 * SchoolService produces a page of SchoolVo, and ResultMapper.ok wraps that page in the shared
 * ResultVo envelope.
 */
package com.syrirel.teach.provider.org.controller;

import com.syrirel.teach.core.support.BaseController;
import com.syrirel.teach.provider.business.api.common.vo.PageVo;
import com.syrirel.teach.provider.business.api.common.vo.ResultMapper;
import com.syrirel.teach.provider.business.api.common.vo.ResultVo;
import com.syrirel.teach.provider.org.model.dto.SchoolQueryDto;
import com.syrirel.teach.provider.org.model.vo.SchoolVo;
import com.syrirel.teach.provider.org.service.SchoolService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 学校：服务 PubSchoolFeignClientApi（/uc/school）
 */
@RestController
@Api(value = "学校", tags = "学校")
@RequestMapping(value = "/uc/school", produces = "application/json")
public class SchoolController extends BaseController {

    @Resource
    private SchoolService schoolService;

    @ApiOperation("分页查询学校")
    @PostMapping("/page/school")
    public ResultVo<PageVo<SchoolVo>> pageSchool(@RequestBody SchoolQueryDto queryDto) {
        return ResultMapper.ok(schoolService.pageSchool(queryDto));
    }
}
