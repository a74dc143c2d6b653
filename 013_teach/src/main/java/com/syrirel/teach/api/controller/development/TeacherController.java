/*
 * Exposes eleven POST endpoints under /databoard/teacher/development, and all of them follow one
 * path. The JSON body is bound to a TeacherBaseRequestDto, copied into a TeacherBaseDto, and the
 * matching TeacherDevelopmentService method is called with that copy. The service call is placed
 * in a lambda run by RequestProcessUtil.processWithoutParam, and its result is wrapped with
 * RestResponse.success. The copy is made before the lambda is built, so anything thrown while
 * copying happens outside that wrapper.
 */
package com.syrirel.teach.api.controller.development;

import com.syrirel.teach.commons.util.RequestProcessUtil;
import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.model.teacher.TeacherBaseRequestDto;
import com.syrirel.teach.model.teacher.dto.TeacherBaseDto;
import com.syrirel.teach.model.teacher.vo.AgeAndGenderVo;
import com.syrirel.teach.model.teacher.vo.AwardVo;
import com.syrirel.teach.model.teacher.vo.JobVo;
import com.syrirel.teach.model.teacher.vo.OfficeVo;
import com.syrirel.teach.model.teacher.vo.ProfessionVo;
import com.syrirel.teach.model.teacher.vo.PromotionVo;
import com.syrirel.teach.model.teacher.vo.RadarVo;
import com.syrirel.teach.model.teacher.vo.TeacherCoreVo;
import com.syrirel.teach.model.teacher.vo.TeacherInformationVo;
import com.syrirel.teach.model.teacher.vo.TeacherNumVo;
import com.syrirel.teach.model.teacher.vo.TeacherYearVo;
import com.syrirel.teach.service.teacher.TeacherDevelopmentService;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/databoard/teacher/development")
public class TeacherController {

    private static final Logger log = LoggerFactory.getLogger(TeacherController.class);

    @Resource
    private TeacherDevelopmentService teacherDevelopmentService;

    @PostMapping(value = "/core")
    public RestResponse<TeacherCoreVo> core(@RequestBody TeacherBaseRequestDto teacherBaseRequestDto) {
        TeacherBaseDto teacherBaseDto = getTeacherBaseDto(teacherBaseRequestDto);
        return RequestProcessUtil.processWithoutParam(() -> RestResponse.success(teacherDevelopmentService.core(teacherBaseDto)));
    }

    /**
     * The copied DTO is captured by the lambda, which is possible because the local variable is
     * never reassigned.
     */
    @PostMapping(value = "/teacherProfession")
    public RestResponse<ProfessionVo> teacherProfession(@RequestBody TeacherBaseRequestDto teacherBaseRequestDto) {
        TeacherBaseDto teacherBaseDto = getTeacherBaseDto(teacherBaseRequestDto);
        return RequestProcessUtil.processWithoutParam(() -> RestResponse.success(teacherDevelopmentService.teacherProfession(teacherBaseDto)));
    }

    /**
     * Calls job with the copied filter and wraps the resulting JobVo.
     */
    @PostMapping(value = "/job")
    public RestResponse<JobVo> job(@RequestBody TeacherBaseRequestDto teacherBaseRequestDto) {
        TeacherBaseDto teacherBaseDto = getTeacherBaseDto(teacherBaseRequestDto);
        return RequestProcessUtil.processWithoutParam(() -> RestResponse.success(teacherDevelopmentService.job(teacherBaseDto)));
    }

    /**
     * Calls radar with the copied filter and wraps the resulting RadarVo.
     */
    @PostMapping(value = "/radar")
    public RestResponse<RadarVo> radar(@RequestBody TeacherBaseRequestDto teacherBaseRequestDto) {
        TeacherBaseDto teacherBaseDto = getTeacherBaseDto(teacherBaseRequestDto);
        return RequestProcessUtil.processWithoutParam(() -> RestResponse.success(teacherDevelopmentService.radar(teacherBaseDto)));
    }

    /**
     * Calls promotion with the copied filter, and the PromotionVo becomes the response data.
     */
    @PostMapping(value = "/promotion")
    public RestResponse<PromotionVo> promotion(@RequestBody TeacherBaseRequestDto teacherBaseRequestDto) {
        TeacherBaseDto teacherBaseDto = getTeacherBaseDto(teacherBaseRequestDto);
        return RequestProcessUtil.processWithoutParam(() -> RestResponse.success(teacherDevelopmentService.promotion(teacherBaseDto)));
    }

    /**
     * Calls award with the copied filter, and the AwardVo becomes the response data.
     */
    @PostMapping(value = "/award")
    public RestResponse<AwardVo> award(@RequestBody TeacherBaseRequestDto teacherBaseRequestDto) {
        TeacherBaseDto teacherBaseDto = getTeacherBaseDto(teacherBaseRequestDto);
        return RequestProcessUtil.processWithoutParam(() -> RestResponse.success(teacherDevelopmentService.award(teacherBaseDto)));
    }

    /**
     * Calls office with the copied filter, and the OfficeVo becomes the response data.
     */
    @PostMapping(value = "/office")
    public RestResponse<OfficeVo> office(@RequestBody TeacherBaseRequestDto teacherBaseRequestDto) {
        TeacherBaseDto teacherBaseDto = getTeacherBaseDto(teacherBaseRequestDto);
        return RequestProcessUtil.processWithoutParam(() -> RestResponse.success(teacherDevelopmentService.office(teacherBaseDto)));
    }

    /**
     * Calls ageAndGender with the copied filter and wraps the AgeAndGenderVo.
     */
    @PostMapping(value = "/ageAndGender")
    public RestResponse<AgeAndGenderVo> ageAndGender(@RequestBody TeacherBaseRequestDto teacherBaseRequestDto) {
        TeacherBaseDto teacherBaseDto = getTeacherBaseDto(teacherBaseRequestDto);
        return RequestProcessUtil.processWithoutParam(() -> RestResponse.success(teacherDevelopmentService.ageAndGender(teacherBaseDto)));
    }

    /**
     * Calls teachYear with the copied filter and wraps the TeacherYearVo.
     */
    @PostMapping(value = "/teachYear")
    public RestResponse<TeacherYearVo> teachYear(@RequestBody TeacherBaseRequestDto teacherBaseRequestDto) {
        TeacherBaseDto teacherBaseDto = getTeacherBaseDto(teacherBaseRequestDto);
        return RequestProcessUtil.processWithoutParam(() -> RestResponse.success(teacherDevelopmentService.teachYear(teacherBaseDto)));
    }

    /**
     * Calls teacherNum with the copied filter and wraps the TeacherNumVo.
     */
    @PostMapping(value = "/teacherNum")
    public RestResponse<TeacherNumVo> teacherNum(@RequestBody TeacherBaseRequestDto teacherBaseRequestDto) {
        TeacherBaseDto teacherBaseDto = getTeacherBaseDto(teacherBaseRequestDto);
        return RequestProcessUtil.processWithoutParam(() -> RestResponse.success(teacherDevelopmentService.teacherNum(teacherBaseDto)));
    }

    /**
     * Calls teacherInformation with the copied filter and wraps the TeacherInformationVo.
     */
    @PostMapping(value = "/teacherInformation")
    public RestResponse<TeacherInformationVo> teacherInformation(@RequestBody TeacherBaseRequestDto teacherBaseRequestDto) {
        TeacherBaseDto teacherBaseDto = getTeacherBaseDto(teacherBaseRequestDto);
        return RequestProcessUtil.processWithoutParam(() -> RestResponse.success(teacherDevelopmentService.teacherInformation(teacherBaseDto)));
    }

    /**
     * Builds a fresh TeacherBaseDto for each request, so the service never receives the bound
     * request object itself.
     */
    private TeacherBaseDto getTeacherBaseDto(TeacherBaseRequestDto teacherBaseRequestDto) {
        TeacherBaseDto teacherBaseDto = new TeacherBaseDto();
        // Spring's BeanUtils copies only properties that have the same name and a compatible type
        // on both classes. Target properties with no match keep their defaults, and nested objects
        // are shared rather than cloned.
        BeanUtils.copyProperties(teacherBaseRequestDto, teacherBaseDto);
        return teacherBaseDto;
    }
}
