/*
 * Exposes three GET endpoints under /databoard/common. Each one calls a single CommonService
 * method and wraps its result with RestResponse.success, with no checks or conversions in between.
 */
package com.syrirel.teach.api.controller.common;

import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.model.vo.common.CommonInfoVo;
import com.syrirel.teach.model.vo.common.ExamAndTearmVo;
import com.syrirel.teach.model.vo.common.SchoolInfoVo;
import com.syrirel.teach.service.common.CommonService;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/databoard/common")
public class CommonController {

    @Resource
    CommonService commonService;
    @ApiOperation("固定信息返回")
    @GetMapping(value = "/enum/info")
    public RestResponse<CommonInfoVo> getCommonInfo() {
        return RestResponse.success(commonService.getCommonInfo());
    }

    /**
     * Takes no input, and whatever list getSchoolInfos returns, including an empty one, is passed
     * through unchanged.
     */
    @ApiOperation("学校信息")
    @GetMapping(value = "/school/info")
    public RestResponse<List<SchoolInfoVo>> getSchoolInfo() {
        return RestResponse.success(commonService.getSchoolInfos());
    }

    /**
     * Both query parameters are required, so Spring rejects a request that lacks schoolCodes or
     * gradeCode before the service is called. schoolCodes binds to a list of Long values.
     */
    @ApiOperation("考试、年级信息")
    @GetMapping(value = "/examAndTearm/info")
    public RestResponse<ExamAndTearmVo> getExamAndTearmInfos(@RequestParam(name = "schoolCodes") List<Long> schoolCodes,
                                                             @RequestParam(name = "gradeCode") Long gradeCode) {
        return RestResponse.success(commonService.getExamAndTearmInfos(schoolCodes, gradeCode));
    }
}
