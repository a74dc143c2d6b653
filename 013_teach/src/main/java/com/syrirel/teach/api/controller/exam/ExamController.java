/*
 * Exposes ten POST endpoints under /databoard/exam, and each handles its request in the same four
 * steps. It logs the request body as JSON, then passes the school code, grade code and year-term
 * id to CheckParamUtil.checkParam, and returns any non-blank message from that check as a failure
 * straight away. Otherwise it copies the request DTO's properties into a service-side DTO and
 * calls the matching ExamService method inside RequestProcessUtil.processWithoutParam, with the
 * result wrapped in RestResponse.success. Between requests the controller keeps only the injected
 * service and the logger, so the endpoints do not depend on each other or on the order they are
 * called in.
 */
package com.syrirel.teach.api.controller.exam;

import com.alibaba.fastjson.JSON;
import com.syrirel.teach.api.controller.utils.CheckParamUtil;
import com.syrirel.teach.commons.util.RequestProcessUtil;
import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.model.exam.ContributeSubjectRequestDto;
import com.syrirel.teach.model.exam.DeviationSubjectsRequestDto;
import com.syrirel.teach.model.exam.DistributionRequestDto;
import com.syrirel.teach.model.exam.ShowCoreRequestDto;
import com.syrirel.teach.model.exam.StudentListRequestDto;
import com.syrirel.teach.model.exam.SubjectSelectionChartRequestDto;
import com.syrirel.teach.model.exam.SubjectSelectionRequestDto;
import com.syrirel.teach.model.exam.TeachingEvaluationRequestDto;
import com.syrirel.teach.model.exam.TopStudentsRequestDto;
import com.syrirel.teach.model.exam.WeakSubjectRequestDto;
import com.syrirel.teach.model.exam.dto.ContributeSubjectDto;
import com.syrirel.teach.model.exam.dto.DeviationSubjectsDto;
import com.syrirel.teach.model.exam.dto.DistributionDto;
import com.syrirel.teach.model.exam.dto.ShowCoreDto;
import com.syrirel.teach.model.exam.dto.StudentListDto;
import com.syrirel.teach.model.exam.dto.SubjectSelectionChartDto;
import com.syrirel.teach.model.exam.dto.SubjectSelectionDto;
import com.syrirel.teach.model.exam.dto.TeachingEvaluationDto;
import com.syrirel.teach.model.exam.dto.TopStudentsDto;
import com.syrirel.teach.model.exam.dto.WeakSubjectDto;
import com.syrirel.teach.model.exam.vo.ContributeSubjectVo;
import com.syrirel.teach.model.exam.vo.DeviationVo;
import com.syrirel.teach.model.exam.vo.DistributionVo;
import com.syrirel.teach.model.exam.vo.ShowCoreVo;
import com.syrirel.teach.model.exam.vo.SubjectSelectChartVo;
import com.syrirel.teach.model.exam.vo.SubjectSelectionVo;
import com.syrirel.teach.model.exam.vo.TeachingEvaluationVo;
import com.syrirel.teach.model.exam.vo.TopStudentVo;
import com.syrirel.teach.model.exam.vo.TopStudentsList;
import com.syrirel.teach.model.exam.vo.WeakSubjectsVo;
import com.syrirel.teach.service.exam.ExamService;

import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * As a RestController, each handler's RestResponse return value is written straight into the HTTP
 * response body rather than resolved as a view name.
 */
@RestController
@RequestMapping(value = "/databoard/exam")
public class ExamController {
    /**
     * Static and shared by all requests, so every log line from these endpoints carries this class
     * as its logger name.
     */
    private static final Logger log = LoggerFactory.getLogger(ExamController.class);

    @Resource
    private ExamService examService;
    /**
     * 核心指标展示区
     */
    @PostMapping("/core")
    public RestResponse<ShowCoreVo> core(@RequestBody ShowCoreRequestDto showCoreRequestDto) {
        // Logging comes before validation, so requests that are later rejected still appear in the
        // log with their full body serialized by fastjson.
        log.info("核心指标展示区== showCoreDto:{}",JSON.toJSONString(showCoreRequestDto));
        // A missing gradeCode reaches checkParam as null, which reports it. Every endpoint below
        // builds its check the same way.
        String msg = CheckParamUtil.checkParam(showCoreRequestDto.getSchoolCode(),Objects.toString(showCoreRequestDto.getGradeCode(), null),1,showCoreRequestDto.getYeartermId(),1L);
        // StringUtils.isNotBlank treats null, an empty string and whitespace-only text alike. A
        // check result of null, "" or "   " counts as a pass, and only a message with visible
        // characters rejects the request.
        if (StringUtils.isNotBlank(msg)){
            // On rejection the service is never called and no DTO is built, so the check's message
            // is the whole response.
            return RestResponse.fail(msg);
        }
        // A new service DTO is built for each request, so no data carries over from one call to
        // the next.
        ShowCoreDto showCoreDto = new ShowCoreDto();
        // BeanUtils.copyProperties copies only properties whose names match and whose types are
        // assignable. A request field with no same-named property in ShowCoreDto is silently
        // dropped, so a new request field needs a matching property there.
        BeanUtils.copyProperties(showCoreRequestDto,showCoreDto);
        // The service call sits inside a lambda, so it runs only when processWithoutParam invokes
        // it. The value that comes back has already been wrapped by RestResponse.success inside
        // that lambda.
        return RequestProcessUtil.processWithoutParam(() -> RestResponse.success(examService.core(showCoreDto)));
    }

    /**
     * 成绩分布展示区
     */
    @PostMapping("/distribution")
    public RestResponse<DistributionVo> distribution(@RequestBody DistributionRequestDto distributionRequestDto) {
        log.info("成绩分布展示区== distributionDto:{}",JSON.toJSONString(distributionRequestDto));
        // Same check as core. If the grade code is an object rather than a String,
        // Objects.toString passes its toString() text on, and a null stays null instead of
        // becoming the text "null".
        String msg = CheckParamUtil.checkParam(distributionRequestDto.getSchoolCode(),Objects.toString(distributionRequestDto.getGradeCode(), null),1,distributionRequestDto.getYeartermId(),1L);
        if (StringUtils.isNotBlank(msg)){
            return RestResponse.fail(msg);
        }
        DistributionDto distributionDto = new DistributionDto();
        // Only same-named properties reach DistributionDto. Renaming a field on either side
        // without the other breaks the copy without any error.
        BeanUtils.copyProperties(distributionRequestDto,distributionDto);
        return RequestProcessUtil.processWithoutParam(() -> RestResponse.success(examService.distribution(distributionDto)));
    }

    /**
     * 尖子生展示区
     */
    @PostMapping("/topStudents")
    public RestResponse<TopStudentsList> topStudents(@RequestBody TopStudentsRequestDto topStudentsRequestDto) {
        // Returns TopStudentsList, an aggregate, while topStudentList below returns the individual
        // TopStudentVo entries for the same area.
        log.info("尖子生展示区== topStudentsDto:{}",JSON.toJSONString(topStudentsRequestDto));
        String msg = CheckParamUtil.checkParam(topStudentsRequestDto.getSchoolCode(),Objects.toString(topStudentsRequestDto.getGradeCode(), null),1,topStudentsRequestDto.getYeartermId(),1L);
        if (StringUtils.isNotBlank(msg)){
            return RestResponse.fail(msg);
        }
        TopStudentsDto topStudentsDto = new TopStudentsDto();
        BeanUtils.copyProperties(topStudentsRequestDto,topStudentsDto);
        return RequestProcessUtil.processWithoutParam(() -> RestResponse.success(examService.topStudents(topStudentsDto)));
    }

    /**
     * 尖子生展示区（学生列表）
     */
    @PostMapping("/topStudentList")
    public RestResponse<List<TopStudentVo>> topStudentList(@RequestBody StudentListRequestDto studentListRequestDto) {
        // Logged under the variable label studentListDto even though the object is the request
        // DTO.
        log.info("尖子生展示区（学生列表）== studentListDto:{}",JSON.toJSONString(studentListRequestDto));
        String msg = CheckParamUtil.checkParam(studentListRequestDto.getSchoolCode(),Objects.toString(studentListRequestDto.getGradeCode(), null),1,studentListRequestDto.getYeartermId(),1L);
        if (StringUtils.isNotBlank(msg)){
            return RestResponse.fail(msg);
        }
        StudentListDto studentListDto = new StudentListDto();
        BeanUtils.copyProperties(studentListRequestDto,studentListDto);
        // The response data here is a bare List, so it serializes as a JSON array rather than an
        // object.
        return RequestProcessUtil.processWithoutParam(() -> RestResponse.success(examService.topStudentList(studentListDto)));
    }

    /**
     * 选科指标展示区（选课填报率变化）
     */
    @PostMapping("/subjectSelection")
    public RestResponse<SubjectSelectionVo> subjectSelection(@RequestBody SubjectSelectionRequestDto subjectSelectionRequestDto) {
        log.info("选科指标展示区（选课填报率变化）== subjectSelectionDto:{}",JSON.toJSONString(subjectSelectionRequestDto));
        // The same five arguments go to checkParam as in every other endpoint, so a change to the
        // validation rule must be made in all ten places.
        String msg = CheckParamUtil.checkParam(subjectSelectionRequestDto.getSchoolCode(),Objects.toString(subjectSelectionRequestDto.getGradeCode(), null),1,subjectSelectionRequestDto.getYeartermId(),1L);
        if (StringUtils.isNotBlank(msg)){
            return RestResponse.fail(msg);
        }
        SubjectSelectionDto subjectSelectionDto = new SubjectSelectionDto();
        BeanUtils.copyProperties(subjectSelectionRequestDto,subjectSelectionDto);
        // The service receives only what copyProperties moved over. Fields on SubjectSelectionDto
        // with no request counterpart stay at their defaults.
        return RequestProcessUtil.processWithoutParam(() -> RestResponse.success(examService.subjectSelection(subjectSelectionDto)));
    }

    /**
     * 选课指标展示区（物，历）
     */
    @PostMapping("/subjectSelectionChart")
    public RestResponse<SubjectSelectChartVo> subjectSelectionChart(@RequestBody SubjectSelectionChartRequestDto subjectSelectionChartRequestDto) {
        log.info("选课指标展示区（物，历）== subjectSelectionChartDto:{}",JSON.toJSONString(subjectSelectionChartRequestDto));
        // Validation is identical to subjectSelection even though the two endpoints return
        // different VO types.
        String msg = CheckParamUtil.checkParam(subjectSelectionChartRequestDto.getSchoolCode(),Objects.toString(subjectSelectionChartRequestDto.getGradeCode(), null),1,subjectSelectionChartRequestDto.getYeartermId(),1L);
        if (StringUtils.isNotBlank(msg)){
            return RestResponse.fail(msg);
        }
        SubjectSelectionChartDto subjectSelectionChartDto = new SubjectSelectionChartDto();
        BeanUtils.copyProperties(subjectSelectionChartRequestDto,subjectSelectionChartDto);
        // Like the other endpoints, this one performs no post-processing. Whatever
        // subjectSelectionChart returns is what the client receives inside the success wrapper.
        return RequestProcessUtil.processWithoutParam(() -> RestResponse.success(examService.subjectSelectionChart(subjectSelectionChartDto)));
    }

    /**
     * .选科指标展示区 （TOP5偏差）
     */
    @PostMapping("/deviationSubjects")
    public RestResponse<DeviationVo> deviationSubjects(@RequestBody DeviationSubjectsRequestDto deviationSubjectsRequestDto) {
        log.info("选课指标展示区 （TOP5偏差）== subjectSelectionChartDto:{}",JSON.toJSONString(deviationSubjectsRequestDto));
        // Only the check result decides rejection. An invalid request never reaches
        // DeviationSubjectsDto construction.
        String msg = CheckParamUtil.checkParam(deviationSubjectsRequestDto.getSchoolCode(),Objects.toString(deviationSubjectsRequestDto.getGradeCode(), null),1,deviationSubjectsRequestDto.getYeartermId(),1L);
        if (StringUtils.isNotBlank(msg)){
            return RestResponse.fail(msg);
        }
        DeviationSubjectsDto deviationSubjectsDto = new DeviationSubjectsDto();
        BeanUtils.copyProperties(deviationSubjectsRequestDto,deviationSubjectsDto);
        // The DeviationVo returned by the service is passed through unchanged.
        return RequestProcessUtil.processWithoutParam(() -> RestResponse.success(examService.deviationSubjects(deviationSubjectsDto)));
    }

    /**
     * 学科分析展示区（贡献度趋势图）
     */
    @PostMapping("/contributeSubject")
    public RestResponse<ContributeSubjectVo> contributeSubject(@RequestBody ContributeSubjectRequestDto contributeSubjectRequestDto) {
        log.info("学科分析展示区（贡献度趋势图）== contributeSubjectDto:{}",JSON.toJSONString(contributeSubjectRequestDto));
        // Each line that builds a check message and each guard on it comes before any service
        // work, so a failed check has no side effects beyond the log line.
        String msg = CheckParamUtil.checkParam(contributeSubjectRequestDto.getSchoolCode(),Objects.toString(contributeSubjectRequestDto.getGradeCode(), null),1,contributeSubjectRequestDto.getYeartermId(),1L);
        if (StringUtils.isNotBlank(msg)){
            return RestResponse.fail(msg);
        }
        ContributeSubjectDto contributeSubjectDto = new ContributeSubjectDto();
        BeanUtils.copyProperties(contributeSubjectRequestDto,contributeSubjectDto);
        // Each call to contributeSubject gets the freshly built DTO from this request only.
        return RequestProcessUtil.processWithoutParam(() -> RestResponse.success(examService.contributeSubject(contributeSubjectDto)));
    }

    /**
     * 教学质量评价展示区
     */
    @PostMapping("/teachingEvaluation")
    public RestResponse<TeachingEvaluationVo> teachingEvaluation(@RequestBody TeachingEvaluationRequestDto teachingEvaluationRequestDto) {
        log.info("教学质量评价== teachingEvaluationDto:{}",JSON.toJSONString(teachingEvaluationRequestDto));
        // The log label differs from the endpoint's doc comment text, but the request body is
        // serialized in full just as elsewhere.
        String msg = CheckParamUtil.checkParam(teachingEvaluationRequestDto.getSchoolCode(),Objects.toString(teachingEvaluationRequestDto.getGradeCode(), null),1,teachingEvaluationRequestDto.getYeartermId(),1L);
        if (StringUtils.isNotBlank(msg)){
            return RestResponse.fail(msg);
        }
        TeachingEvaluationDto teachingEvaluationDto = new TeachingEvaluationDto();
        BeanUtils.copyProperties(teachingEvaluationRequestDto,teachingEvaluationDto);
        // The request DTO is not reused after the copy. Only teachingEvaluationDto crosses into
        // the service.
        return RequestProcessUtil.processWithoutParam(() -> RestResponse.success(examService.teachingEvaluation(teachingEvaluationDto)));
    }

    /**
     * .薄弱学科TOP3
     */
    @PostMapping("/weakSubject")
    public RestResponse<WeakSubjectsVo> weakSubject(@RequestBody WeakSubjectRequestDto weakSubjectRequestDto) {
        log.info("薄弱学科TOP3== weakSubjectDto:{}",JSON.toJSONString(weakSubjectRequestDto));
        //校验参数
        String msg = CheckParamUtil.checkParam(weakSubjectRequestDto.getSchoolCode(),Objects.toString(weakSubjectRequestDto.getGradeCode(), null),1,weakSubjectRequestDto.getYeartermId(),1L);
        // As in every endpoint, a blank or absent message lets the request through to the service.
        if (StringUtils.isNotBlank(msg)){
            return RestResponse.fail(msg);
        }
        WeakSubjectDto weakSubjectDto = new WeakSubjectDto();
        // The copy must stay after validation so that rejected requests skip it.
        BeanUtils.copyProperties(weakSubjectRequestDto,weakSubjectDto);
        // This is the last endpoint. It returns WeakSubjectsVo from the service wrapped exactly
        // like the others.
        return RequestProcessUtil.processWithoutParam(() -> RestResponse.success(examService.weakSubject(weakSubjectDto)));
    }

}
