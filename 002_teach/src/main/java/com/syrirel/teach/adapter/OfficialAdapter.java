/*
 * Translates between the client API models (the ...ApiReq and ...ApiRes types) and the feign
 * models for a set of official-level queries on subject selection, score deviation and score-line
 * analysis. Request adapters turn an incoming API request into the matching feign request, and
 * response adapters turn a feign response back into the API response. Every method is static and
 * keeps no state, so calls are independent and need no ordering. Each one builds fresh objects
 * through builders and mostly copies fields one to one. Nested lists are rebuilt element by
 * element with streams, keeping the source order.
 */
package com.syrirel.teach.adapter;

import com.syrirel.teach.client.model.req.official.OfficialCommonApiRequest;
import com.syrirel.teach.client.model.req.official.SchoolCombinationDetailApiReq;
import com.syrirel.teach.client.model.req.official.SelectAnalysisHistogramApiReq;
import com.syrirel.teach.client.model.req.official.SelectAnalysisSchoolApiReq;
import com.syrirel.teach.client.model.req.official.SelectDeviationApiReq;
import com.syrirel.teach.client.model.req.official.SelectDeviationSchoolDetailApiReq;
import com.syrirel.teach.client.model.req.official.SubjectSelectDistributeApiReq;
import com.syrirel.teach.client.model.req.official.TermApiInfo;
import com.syrirel.teach.client.model.res.official.SchoolCombinationDetailApiRes;
import com.syrirel.teach.client.model.res.official.SelectAnalysisExamApiRes;
import com.syrirel.teach.client.model.res.official.SelectAnalysisHistogramApiRes;
import com.syrirel.teach.client.model.res.official.SelectAnalysisSchoolApiRes;
import com.syrirel.teach.client.model.res.official.SelectDeviationApiRes;
import com.syrirel.teach.client.model.res.official.SelectDeviationDetailApiRes;
import com.syrirel.teach.client.model.res.official.SelectDeviationSchoolDetailApiRes;
import com.syrirel.teach.client.model.res.official.SubjectSelectDistributeApiRes;
import com.syrirel.teach.commons.util.Safes;
import com.syrirel.teach.feign.model.req.official.OfficialCommonRequest;
import com.syrirel.teach.feign.model.req.official.SchoolCombinationDetailReq;
import com.syrirel.teach.feign.model.req.official.SelectAnalysisHistogramReq;
import com.syrirel.teach.feign.model.req.official.SelectAnalysisSchoolReq;
import com.syrirel.teach.feign.model.req.official.SelectDeviationReq;
import com.syrirel.teach.feign.model.req.official.SelectDeviationSchoolDetailReq;
import com.syrirel.teach.feign.model.req.official.SubjectSelectDistributeReq;
import com.syrirel.teach.feign.model.req.official.TermInfo;
import com.syrirel.teach.feign.model.res.official.SchoolCombinationDetailRes;
import com.syrirel.teach.feign.model.res.official.SelectAnalysisExamRes;
import com.syrirel.teach.feign.model.res.official.SelectAnalysisHistogramRes;
import com.syrirel.teach.feign.model.res.official.SelectAnalysisSchoolRes;
import com.syrirel.teach.feign.model.res.official.SelectDeviationDetailRes;
import com.syrirel.teach.feign.model.res.official.SelectDeviationRes;
import com.syrirel.teach.feign.model.res.official.SelectDeviationSchoolDetailRes;
import com.syrirel.teach.feign.model.res.official.SubjectSelectDistributeRes;

import java.math.BigDecimal;
import java.util.Objects;
import java.util.stream.Collectors;

import org.springframework.util.ObjectUtils;

public class OfficialAdapter {
    /**
     * Builds the feign request for the subject-selection distribution query. Among the adapters
     * that read term info, it is the only one that checks for null first. When getTermApiInfo() is
     * null the feign request gets a null term rather than failing; otherwise a new TermInfo
     * receives the year-term id and the term id.
     */
    public static SubjectSelectDistributeReq adaptDistributeReq(SubjectSelectDistributeApiReq req) {
        return SubjectSelectDistributeReq.builder()
                .subjectCode(req.getSubjectCode())
                .officialCode(req.getOfficialCode())
                .termApiInfo(Objects.nonNull(req.getTermApiInfo()) ?
                        TermInfo.builder()
                                .yearTermId(req.getTermApiInfo().getYearTermId())
                                .termId(req.getTermApiInfo().getTermId())
                                .build()
                        : null)
                .gradeCode(req.getGradeCode())
                .build();
    }

    /**
     * Flattens the feign distribution result into the API result: the totals, the official code,
     * and one DistributeApiVo per source entry with its choose type, head count and rate. The
     * entry list passes through Safes.of before streaming, whereas every other response adapter
     * here streams its lists directly.
     */
    public static SubjectSelectDistributeApiRes adaptDistributeRes(SubjectSelectDistributeRes res) {
        return SubjectSelectDistributeApiRes.builder()
                .totalRate(res.getTotalRate())
                .distributeApiVos(Safes.of(res.getDistributeVos())
                        .stream()
                        .map(distributeVo -> SubjectSelectDistributeApiRes.DistributeApiVo.builder()
                                .subjectChooseType(distributeVo.getSubjectChooseType())
                                .persons(distributeVo.getPersons())
                                .rate(distributeVo.getRate())
                                .build()
                        )
                        .collect(Collectors.toList()))
                .totalPersons(res.getTotalPersons())
                .officialCode(res.getOfficialCode())
                .build();
    }

    /**
     * Copies the subject, official and grade codes plus the paging fields current and pageSize for
     * the per-school combination detail query. The term ids are read from req.getTermApiInfo()
     * without a null check, so a request lacking term info throws NullPointerException here.
     */
    public static SchoolCombinationDetailReq adaptSchoolCombinationDetailApiReq(SchoolCombinationDetailApiReq req) {
        return SchoolCombinationDetailReq.builder()
                .subjectCode(req.getSubjectCode())
                .officialCode(req.getOfficialCode())
                .gradeCode(req.getGradeCode())
                .termApiInfo(TermApiInfo.builder()
                        .yearTermId(req.getTermApiInfo().getYearTermId())
                        .termId(req.getTermApiInfo().getTermId())
                        .build())
                .current(req.getCurrent())
                .pageSize(req.getPageSize())
                .build();
    }

    /**
     * Rebuilds the two-level per-school result: for each school, its code and name plus one
     * CombinationInfo per subject group (group code, group name, total). Paging fields and total
     * are copied unchanged. Both the school list and each school's combination list are streamed
     * directly, so a null at either level throws NullPointerException, while an empty list simply
     * yields an empty list.
     */
    public static SchoolCombinationDetailApiRes adaptSchoolCombinationDetailApiRes(SchoolCombinationDetailRes res) {
        return SchoolCombinationDetailApiRes.builder()
                .officialCode(res.getOfficialCode())
                .schoolInfoList(res.getSchoolInfoList()
                        .stream()
                        .map(schoolInfo -> SchoolCombinationDetailApiRes.SchoolInfo.builder()
                                .combinationInfoList(schoolInfo.getCombinationInfoList()
                                        .stream()
                                        .map(combinationInfo -> SchoolCombinationDetailApiRes.SchoolInfo.CombinationInfo.builder()
                                                .groupSubjectCode(combinationInfo.getGroupSubjectCode())
                                                .groupSubjectName(combinationInfo.getGroupSubjectName())
                                                .total(combinationInfo.getTotal())
                                                .build()
                                        ).collect(Collectors.toList()))
                                .schoolCode(schoolInfo.getSchoolCode())
                                .schoolName(schoolInfo.getSchoolName())
                                .build()
                        ).collect(Collectors.toList()))
                .current(res.getCurrent())
                .pageSize(res.getPageSize())
                .total(res.getTotal())
                .build();
    }

    /**
     * Builds the deviation query request, carrying diffExamId together with the grade and official
     * codes. The term object is always created from req.getTermApiInfo(), which must therefore be
     * non-null.
     */
    public static SelectDeviationReq adaptSelectDeviationApiReq(SelectDeviationApiReq req) {
        return SelectDeviationReq.builder()
                .diffExamId(req.getDiffExamId())
                .gradeCode(req.getGradeCode())
                .officialCode(req.getOfficialCode())
                .termApiInfo(TermInfo.builder()
                        .termId(req.getTermApiInfo().getTermId())
                        .yearTermId(req.getTermApiInfo().getYearTermId())
                        .build())
                .build();
    }

    /**
     * Converts the deviation result into one SelectApiVo per exam and subject pair, each holding
     * its score segments with their start and persons values in source order. A null top-level
     * list, or a null segment list on any entry, throws NullPointerException.
     */
    public static SelectDeviationApiRes adaptSelectDeviationApiRes(SelectDeviationRes res) {
        return SelectDeviationApiRes
                .builder()
                .officialCode(res.getOfficialCode())
                .selectVoList(res.getSelectVoList().stream()
                        .map(selectVo -> SelectDeviationApiRes.SelectApiVo.builder()
                                .examId(selectVo.getExamId())
                                .examName(selectVo.getExamName())
                                .subjectCode(selectVo.getSubjectCode())
                                .subjectName(selectVo.getSubjectName())
                                .segmentList(selectVo.getSegmentList().stream()
                                        .map(scoreSegmentVo -> SelectDeviationApiRes.SelectApiVo.ScoreSegmentApiVo
                                                .builder()
                                                .start(scoreSegmentVo.getStart())
                                                .persons(scoreSegmentVo.getPersons())
                                                .build()
                                        ).collect(Collectors.toList()))
                                .build()
                        ).collect(Collectors.toList()))
                .build();
    }

    /**
     * Maps the common request that holds just the grade code, official code and term. The term
     * must be present because its ids are read directly.
     */
    public static OfficialCommonRequest adaptOfficialCommonApiRequest(OfficialCommonApiRequest req) {
        return OfficialCommonRequest.builder()
                .gradeCode(req.getGradeCode())
                .officialCode(req.getOfficialCode())
                .termApiInfo(TermInfo.builder()
                        .yearTermId(req.getTermApiInfo().getYearTermId())
                        .termId(req.getTermApiInfo().getTermId())
                        .build())
                .build();
    }

    /**
     * Converts the deviation detail result: per exam its id, name and head count, and per subject
     * three buckets (equal, greater and less), each with persons and rate. Every bucket is
     * normalised, so the API object never holds a null bucket. If the feign bucket is null
     * (Spring's ObjectUtils.isEmpty returns true for null), persons becomes 0L and rate becomes
     * BigDecimal 0; otherwise persons is widened with longValue() and rate is copied. Example:
     * greaterThenInfo null and lessThenInfo with persons 12 and rate 0.35 give greater {0, 0} and
     * less {12, 0.35}.
     */
    public static SelectDeviationDetailApiRes adaptSelectDeviationDetailApiRes(SelectDeviationDetailRes res) {
        // A bucket that is present but has null persons still throws NullPointerException at
        // longValue(). Collectors.toList() builds a new list at each level, so the API response
        // shares no list with the feign response.
        return SelectDeviationDetailApiRes.builder()
                .officialCode(res.getOfficialCode())
                .examDetailList(res.getExamDetailList().stream()
                        .map(examDetailInfo -> SelectDeviationDetailApiRes.ExamDetailApiInfo.builder()
                                .detailList(examDetailInfo.getDetailList().stream()
                                        .map(detailInfo -> SelectDeviationDetailApiRes.ExamDetailApiInfo.SubjectDetailApiInfo.builder()
                                                .equalThenInfo(SelectDeviationDetailApiRes.ExamDetailApiInfo.SubjectDetailApiInfo.RateDetailApiInfo.builder()
                                                        .persons(ObjectUtils.isEmpty(detailInfo.getEqualThenInfo()) ? 0L : detailInfo.getEqualThenInfo().getPersons().longValue())
                                                        .rate(ObjectUtils.isEmpty(detailInfo.getEqualThenInfo()) ? new BigDecimal(0) : detailInfo.getEqualThenInfo().getRate())
                                                        .build())
                                                .greaterThenInfo(SelectDeviationDetailApiRes.ExamDetailApiInfo.SubjectDetailApiInfo.RateDetailApiInfo.builder()
                                                        .persons(ObjectUtils.isEmpty(detailInfo.getGreaterThenInfo()) ? 0L : detailInfo.getGreaterThenInfo().getPersons().longValue())
                                                        .rate(ObjectUtils.isEmpty(detailInfo.getGreaterThenInfo()) ? new BigDecimal(0) : detailInfo.getGreaterThenInfo().getRate())
                                                        .build())
                                                .lessThenInfo(SelectDeviationDetailApiRes.ExamDetailApiInfo.SubjectDetailApiInfo.RateDetailApiInfo.builder()
                                                        .persons(ObjectUtils.isEmpty(detailInfo.getLessThenInfo()) ? 0L : detailInfo.getLessThenInfo().getPersons().longValue())
                                                        .rate(ObjectUtils.isEmpty(detailInfo.getLessThenInfo()) ? new BigDecimal(0) : detailInfo.getLessThenInfo().getRate())
                                                        .build())
                                                .subjectCode(detailInfo.getSubjectCode())
                                                .subjectName(detailInfo.getSubjectName())
                                                .build())
                                        .collect(Collectors.toList()))
                                .examId(examDetailInfo.getExamId())
                                .examName(examDetailInfo.getExamName())
                                .persons(examDetailInfo.getPersons())
                                .build()
                        )
                        .collect(Collectors.toList()))
                .build();
    }


    /**
     * Builds the per-school deviation request by copying the exam code, the grade and official
     * codes, and the paging fields. The term ids go into the feign field termInfo.
     * getTermApiInfo() must be non-null, since it is dereferenced without a check.
     */
    public static SelectDeviationSchoolDetailReq adaptSelectDeviationSchoolDetailApiReq(SelectDeviationSchoolDetailApiReq res) {
        return SelectDeviationSchoolDetailReq.builder()
                .examCode(res.getExamCode())
                .gradeCode(res.getGradeCode())
                .officialCode(res.getOfficialCode())
                .termInfo(TermInfo.builder()
                        .termId(res.getTermApiInfo().getTermId())
                        .yearTermId(res.getTermApiInfo().getYearTermId())
                        .build())
                .current(res.getCurrent())
                .pageSize(res.getPageSize())
                .build();
    }

    /**
     * Converts the per-school deviation result: the paging fields and total, then per school its
     * code, name and head count, and per subject the equal, greater and less buckets. Unlike
     * adaptSelectDeviationDetailApiRes, no defaults are applied. Persons and rate are copied as
     * they are, without the longValue() conversion, so a null bucket throws NullPointerException
     * instead of becoming zero.
     */
    public static SelectDeviationSchoolDetailApiRes adaptSelectDeviationSchoolDetailApiRes(SelectDeviationSchoolDetailRes res) {
        return SelectDeviationSchoolDetailApiRes
                .builder()
                .officialCode(res.getOfficialCode())
                .current(res.getCurrent())
                .pageSize(res.getPageSize())
                .total(res.getTotal())
                .examDetailList(res.getExamDetailList().stream()
                        .map(examDetailInfo -> SelectDeviationSchoolDetailApiRes.ExamDetailApiInfo.builder()
                                .persons(examDetailInfo.getPersons())
                                .schoolCode(examDetailInfo.getSchoolCode())
                                .schoolName(examDetailInfo.getSchoolName())
                                .detailList(examDetailInfo.getDetailList().stream()
                                        .map(subjectDetailInfo -> SelectDeviationSchoolDetailApiRes.ExamDetailApiInfo.SubjectDetailApiInfo
                                                .builder()
                                                .equalThenInfo(SelectDeviationSchoolDetailApiRes.ExamDetailApiInfo.SubjectDetailApiInfo.RateDetailApiInfo.builder()
                                                        .persons(subjectDetailInfo.getEqualThenInfo().getPersons())
                                                        .rate(subjectDetailInfo.getEqualThenInfo().getRate())
                                                        .build())
                                                .greaterThenInfo(SelectDeviationSchoolDetailApiRes.ExamDetailApiInfo.SubjectDetailApiInfo.RateDetailApiInfo.builder()
                                                        .persons(subjectDetailInfo.getGreaterThenInfo().getPersons())
                                                        .rate(subjectDetailInfo.getGreaterThenInfo().getRate())
                                                        .build())
                                                .lessThenInfo(SelectDeviationSchoolDetailApiRes.ExamDetailApiInfo.SubjectDetailApiInfo.RateDetailApiInfo.builder()
                                                        .persons(subjectDetailInfo.getLessThenInfo().getPersons())
                                                        .rate(subjectDetailInfo.getLessThenInfo().getRate())
                                                        .build())
                                                .subjectCode(subjectDetailInfo.getSubjectCode())
                                                .subjectName(subjectDetailInfo.getSubjectName())
                                                .build()
                                        ).collect(Collectors.toList())
                                )
                                .build()
                        )
                        .collect(Collectors.toList())
                )
                .build();
    }

    /**
     * Builds the score-line histogram request from the score line type, exam id and subject type,
     * alongside the grade code, official code and term ids. The term ids are read from a term info
     * that must be non-null.
     */
    public static SelectAnalysisHistogramReq adaptSelectAnalysisHistogramApiReq(SelectAnalysisHistogramApiReq res) {
        return SelectAnalysisHistogramReq.builder()
                .scoreLineType(res.getScoreLineType())
                .gradeCode(res.getGradeCode())
                .officialCode(res.getOfficialCode())
                .termApiInfo(TermInfo.builder()
                        .termId(res.getTermApiInfo().getTermId())
                        .yearTermId(res.getTermApiInfo().getYearTermId())
                        .build())
                .examId(res.getExamId())
                .subjectType(res.getSubjectType())
                .build();
    }


    /**
     * Converts the histogram result into one entry per exam and subject, each with a list of
     * per-subject details giving online persons and online rate. Both list levels are rebuilt in
     * source order, and a null list at either level throws NullPointerException.
     */
    public static SelectAnalysisHistogramApiRes adaptSelectAnalysisHistogramApiRes(SelectAnalysisHistogramRes res) {
        return SelectAnalysisHistogramApiRes
                .builder()
                .chooseList(res.getChooseList().stream()
                        .map(info -> SelectAnalysisHistogramApiRes.SubjectChooseApiInfo.builder()
                                .examId(info.getExamId())
                                .examName(info.getExamName())
                                .subjectCode(info.getSubjectCode())
                                .subjectName(info.getSubjectName())
                                .detailInfoList(info.getDetailInfoList().stream()
                                        .map(detailInfo -> SelectAnalysisHistogramApiRes.SubjectChooseApiInfo.SubjectChooseDetailApiInfo.builder()
                                                .onlinePersons(detailInfo.getOnlinePersons())
                                                .onlineRate(detailInfo.getOnlineRate())
                                                .subjectCode(detailInfo.getSubjectCode())
                                                .subjectName(detailInfo.getSubjectName())
                                                .build())
                                        .collect(Collectors.toList()))
                                .build()
                        ).collect(Collectors.toList()))
                .officialCode(res.getOfficialCode())
                .build();
    }


    /**
     * Converts the exam-level score-line result, which has a single list level. Each entry copies
     * the exam id and name, the group subject code, name and type, and the online and total person
     * counts. A null chooseList throws NullPointerException.
     */
    public static SelectAnalysisExamApiRes adaptSelectAnalysisExamApiRes(SelectAnalysisExamRes res) {
        return SelectAnalysisExamApiRes.builder()
                .officialCode(res.getOfficialCode())
                .chooseList(res.getChooseList().stream()
                        .map(info -> SelectAnalysisExamApiRes.SubjectChooseApiInfo.builder()
                                .examId(info.getExamId())
                                .examName(info.getExamName())
                                .groupSubjectCode(info.getGroupSubjectCode())
                                .groupSubjectName(info.getGroupSubjectName())
                                .groupType(info.getGroupType())
                                .onLinePerson(info.getOnLinePerson())
                                .totalPerson(info.getTotalPerson())
                                .build())
                        .collect(Collectors.toList()))
                .build();
    }

    /**
     * Builds the per-school score-line request from the exam id, official code, paging fields and
     * score line type only. No grade code or term is copied, so unlike the other request adapters
     * it never calls getTermApiInfo() and works when that is null.
     */
    public static SelectAnalysisSchoolReq adaptSelectAnalysisSchoolApiReq(SelectAnalysisSchoolApiReq res) {
        return SelectAnalysisSchoolReq
                .builder()
                .examId(res.getExamId())
                .officialCode(res.getOfficialCode())
                .current(res.getCurrent())
                .pageSize(res.getPageSize())
                .scoreLineType(res.getScoreLineType())
                .build();
    }

    /**
     * Converts the per-school score-line result: the paging fields and total, then per school its
     * code, name and group subject entries with code, name, type, online count and person count.
     * The feign list getSubjectChooseInfoList() lands in the API field subjectChooseApiInfoList,
     * and each school's getGroupSubjectInfos() lands in groupSubjectApiInfos. Both are streamed
     * directly, so a null there throws NullPointerException.
     */
    public static SelectAnalysisSchoolApiRes adaptSelectAnalysisSchoolApiRes(SelectAnalysisSchoolRes res) {
        return SelectAnalysisSchoolApiRes.builder()
                .officialCode(res.getOfficialCode())
                .subjectChooseApiInfoList(res.getSubjectChooseInfoList().stream()
                        .map(info -> SelectAnalysisSchoolApiRes.SubjectChooseApiInfo.builder()
                                .schoolCode(info.getSchoolCode())
                                .schoolName(info.getSchoolName())
                                .groupSubjectApiInfos(info.getGroupSubjectInfos().stream()
                                        .map(subjectInfo -> SelectAnalysisSchoolApiRes.SubjectChooseApiInfo.GroupSubjectApiInfo
                                                .builder()
                                                .groupSubjectCode(subjectInfo.getGroupSubjectCode())
                                                .groupSubjectName(subjectInfo.getGroupSubjectName())
                                                .groupType(subjectInfo.getGroupType())
                                                .onlinePeople(subjectInfo.getOnlinePeople())
                                                .personNum(subjectInfo.getPersonNum())
                                                .build()).collect(Collectors.toList()))
                                .build()
                        )
                        .collect(Collectors.toList()))
                .current(res.getCurrent())
                .pageSize(res.getPageSize())
                .total(res.getTotal())
                .build();
    }
}
