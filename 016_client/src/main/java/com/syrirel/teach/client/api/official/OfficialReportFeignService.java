/*
 * Declares the HTTP client for the official report endpoints of the data-show-center service. It
 * covers core figures, exam counts, participation frequency, volunteer filling and distribution,
 * score distribution, exam analysis and an exam drop-down list. Every call is a POST whose JSON
 * body is a request object and whose reply is wrapped in Result. Four calls share
 * OfficialCommonApiRequest, and the rest each take a dedicated request type. The
 * score-distribution endpoints sit under a common /exam/score/distribute prefix, with histogram,
 * exam, school and student variants.
 */
package com.syrirel.teach.client.api.official;

import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.client.model.req.official.ExamAnalysisApiReq;
import com.syrirel.teach.client.model.req.official.ExamLineDetailApiReq;
import com.syrirel.teach.client.model.req.official.ExamLineSchoolDetailApiReq;
import com.syrirel.teach.client.model.req.official.ExamStudentDetailApiReq;
import com.syrirel.teach.client.model.req.official.OfficialCommonApiRequest;
import com.syrirel.teach.client.model.req.official.ScoreDistributeApiReq;
import com.syrirel.teach.client.model.req.official.StudentOnlineDetailApiReq;
import com.syrirel.teach.client.model.req.official.VolunteerDistributeDetailApiReq;
import com.syrirel.teach.client.model.req.official.VolunteerDistributeRateApiReq;
import com.syrirel.teach.client.model.req.official.VolunteerFillRateApiReq;
import com.syrirel.teach.client.model.res.StudentOnlineDetailApiRes;
import com.syrirel.teach.client.model.res.official.ExamAnalysisApiRes;
import com.syrirel.teach.client.model.res.official.ExamDropDownBoxApiRes;
import com.syrirel.teach.client.model.res.official.ExamLineDetailApiRes;
import com.syrirel.teach.client.model.res.official.ExamLineSchoolDetailApiRes;
import com.syrirel.teach.client.model.res.official.NormalExamStudentDetailApiRes;
import com.syrirel.teach.client.model.res.official.OfficialCoreApiRes;
import com.syrirel.teach.client.model.res.official.OfficialStatisticsApiRes;
import com.syrirel.teach.client.model.res.official.ParticipateFrequencyApiRes;
import com.syrirel.teach.client.model.res.official.ScoreDistributeApiRes;
import com.syrirel.teach.client.model.res.official.VolunteerDistributeApiRes;
import com.syrirel.teach.client.model.res.official.VolunteerDistributeDetailApiRes;
import com.syrirel.teach.client.model.res.official.VolunteerFillRateApiRes;
import com.syrirel.teach.client.util.Result;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Every mapping is appended to /official/report. The contextId distinguishes this bean from
 * OfficialSubjectSelectFeignService, which targets the same service under a longer prefix.
 */
@FeignClient(value = "data-show-center", contextId = "officialReportApi", path = "/official/report")
public interface OfficialReportFeignService {

    /**
     * Posts to /official/report/core with the shared common request, the same type used by the
     * count, frequency and drop-down calls.
     */
    @PostMapping("/core")
    Result<OfficialCoreApiRes> queryOfficialExamCoreInfo(@RequestBody OfficialCommonApiRequest req) throws BusinessException;

    @PostMapping("/exam/count")
    Result<OfficialStatisticsApiRes> queryExamInfoByOfficial(@RequestBody OfficialCommonApiRequest req) throws BusinessException;

    @PostMapping("/exam/participate/frequency/info")
    Result<ParticipateFrequencyApiRes> queryFrequencyOfParticipateExamInfo(@RequestBody OfficialCommonApiRequest req) throws BusinessException;

    /**
     * The path and both types concern fill rate: it posts a VolunteerFillRateApiReq to
     * /exam/fill/rate/info and receives VolunteerFillRateApiRes.
     */
    @PostMapping("/exam/fill/rate/info")
    Result<VolunteerFillRateApiRes> queryDistributeInfo(@RequestBody VolunteerFillRateApiReq req) throws BusinessException;

    /**
     * Shares the /exam/select/distribute prefix with the detail call below. This one takes a rate
     * request and returns the VolunteerDistributeApiRes shape, while the detail call returns a
     * separate detail type.
     */
    @PostMapping("/exam/select/distribute/info")
    Result<VolunteerDistributeApiRes> queryDistributeRateInfo(@RequestBody VolunteerDistributeRateApiReq req) throws BusinessException;

    @PostMapping("/exam/select/distribute/detail")
    Result<VolunteerDistributeDetailApiRes> queryDistributeSchoolDetail(@RequestBody VolunteerDistributeDetailApiReq req) throws BusinessException;

    @PostMapping("/exam/score/distribute/histogram/list")
    Result<ScoreDistributeApiRes> queryScoreHistogramInfoList(@RequestBody ScoreDistributeApiReq req) throws BusinessException;

    @PostMapping("/exam/score/distribute/exam/detail")
    Result<ExamLineDetailApiRes> queryScoreOnlineDetailInfo(@RequestBody ExamLineDetailApiReq req) throws BusinessException;

    @PostMapping("/exam/score/distribute/school/detail")
    Result<ExamLineSchoolDetailApiRes> queryExamDetailBySchool(@RequestBody ExamLineSchoolDetailApiReq req) throws BusinessException;

    @PostMapping("/exam/score/distribute/student/detail")
    Result<StudentOnlineDetailApiRes> queryExamStudentDetailBySchool(@Valid @RequestBody StudentOnlineDetailApiReq req) throws BusinessException;

    /**
     * This call differs from the student detail call above in three ways: it uses a different
     * request type, adds a /normal/ path segment and returns NormalExamStudentDetailApiRes.
     */
    @PostMapping("/exam/score/distribute/normal/student/detail")
    Result<NormalExamStudentDetailApiRes> queryNormalExamStudentDetail(@RequestBody ExamStudentDetailApiReq req) throws BusinessException;

    @PostMapping("/exam/score/analysis/info")
    Result<ExamAnalysisApiRes> queryExamAnalysisInfo(@RequestBody ExamAnalysisApiReq req) throws BusinessException;

    /**
     * Takes the same common request as the core and count calls. The DropDownBox segment is
     * mixed-case and must be sent exactly as written.
     */
    @PostMapping("/exam/list/DropDownBox")
    Result<ExamDropDownBoxApiRes> queryExamDropDownBox(@RequestBody OfficialCommonApiRequest req) throws BusinessException;
}
