/*
 * Exposes four GET endpoints under /databoard/core. Each takes a required list of school codes and
 * passes it unchanged to one CoreIndexService method. The result is wrapped with
 * RestResponse.success directly, without the RequestProcessUtil wrapper that TeacherController
 * uses, so an exception from the service is not handled in this class.
 */
package com.syrirel.teach.api.controller.core;

import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.model.vo.core.ExamCoreZBVo;
import com.syrirel.teach.model.vo.core.JyCoreZBVo;
import com.syrirel.teach.model.vo.core.KnowledgeSystemVo;
import com.syrirel.teach.model.vo.core.TeacherDevelopVo;
import com.syrirel.teach.service.firstPage.CoreIndexService;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/databoard/core/")
public class CoreIndexController {

    private static final Logger log = LoggerFactory.getLogger(CoreIndexController.class);

    @Resource
    CoreIndexService coreIndexService;

    /**
     * The Java method name does not match the service call. This endpoint returns the ExamCoreZBVo
     * built by getCoreKnowInfo.
     */
    @ApiOperation("智慧学系统")
    @GetMapping(value = "/knowledge/info")
    public RestResponse<ExamCoreZBVo> getQuestKnowledgeCoverVo(@RequestParam(name = "schoolCodes") List<Long> schoolCodes) {
        return RestResponse.success(coreIndexService.getCoreKnowInfo(schoolCodes));
    }

    @ApiOperation("教研系统")
    @GetMapping(value = "/teaching/info")
    public RestResponse<JyCoreZBVo> getCoreTeachingInfo(@RequestParam(name = "schoolCodes") List<Long> schoolCodes) {
        return RestResponse.success(coreIndexService.getCoreTeachingInfo(schoolCodes));
    }

    /**
     * Same shape as its neighbours: the school list goes straight to getCoreTeacherDevelopInfo,
     * and the TeacherDevelopVo is returned.
     */
    @ApiOperation("教师发展")
    @GetMapping(value = "/teacher/develop")
    public RestResponse<TeacherDevelopVo> getCoreTeacherDevelopInfo(@RequestParam(name = "schoolCodes") List<Long> schoolCodes) {
        return RestResponse.success(coreIndexService.getCoreTeacherDevelopInfo(schoolCodes));
    }

    /**
     * Shares the /knowledge prefix with the first endpoint, but it calls a different service
     * method, getknowledgeSystem, and returns a KnowledgeSystemVo.
     */
    @ApiOperation("智慧教系统")
    @GetMapping(value = "/knowledge/system")
    public RestResponse<KnowledgeSystemVo> getknowledgeSystem(@RequestParam(name = "schoolCodes") List<Long> schoolCodes) {
        return RestResponse.success(coreIndexService.getknowledgeSystem(schoolCodes));
    }
}
