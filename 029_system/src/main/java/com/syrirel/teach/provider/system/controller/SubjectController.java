/*
 * Exposes one POST endpoint under /uc/subject. It takes subject filter conditions as a JSON body,
 * asks SubjectService for the matching records and returns them as SubjectVo objects inside the
 * common ResultVo envelope. The controller holds no state besides the injected service, and all
 * filtering happens in the service.
 */
package com.syrirel.teach.provider.system.controller;

import cn.hutool.extra.cglib.CglibUtil;

import com.syrirel.teach.provider.business.api.common.vo.ResultMapper;
import com.syrirel.teach.provider.business.api.common.vo.ResultVo;
import com.syrirel.teach.core.support.BaseController;
import com.syrirel.teach.provider.system.model.dto.edu.SubjectQueryDto;
import com.syrirel.teach.provider.system.model.vo.edu.SubjectVo;
import com.syrirel.teach.provider.system.service.SubjectService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 学科：服务 UcSubjectApi（/uc/subject）
 */
@RestController
@Api(value = "学科", tags = "学科")
@RequestMapping(value = "/uc/subject", produces = "application/json")
public class SubjectController extends BaseController {

    @Resource
    private SubjectService subjectService;

    @ApiOperation("条件获取学科")
    @PostMapping("/listSubjectByCondition")
    public ResultVo<List<SubjectVo>> listSubjectByCondition(@RequestBody SubjectQueryDto queryDto) {
        // CglibUtil.copyList builds one new SubjectVo per service result and copies properties
        // with matching names. The response therefore keeps the service's order, and an empty
        // result gives an empty list.
        return ResultMapper.ok(CglibUtil.copyList(subjectService.listSubjectByCondition(queryDto), SubjectVo::new));
    }
}
