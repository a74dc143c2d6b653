/*
 * Converts between the client-facing request and response models (the types named with Api) and
 * the feign model types, with one static method per direction for each query. Request adapters
 * read the caller's Api request and fill a feign request builder field by field, sometimes
 * renaming or fixing a value. Response adapters walk the feign response and rebuild each nested
 * list element by element into the matching Api inner types, copying paging counters where
 * present. No fields are shared, so the methods can be called in any order. A few pairs copy bean
 * properties through Hutool's CglibUtil instead of explicit builders.
 */
package com.syrirel.teach.adapter;

import cn.hutool.extra.cglib.CglibUtil;

import com.syrirel.teach.client.enums.ExamModeEnums;
import com.syrirel.teach.client.model.req.AnalyzeAverageClazzApiReq;
import com.syrirel.teach.client.model.req.AnalyzeReportClazzApiReq;
import com.syrirel.teach.client.model.req.BaseScoreDetailApiReq;
import com.syrirel.teach.client.model.req.BasicAnalyseInfoApiReq;
import com.syrirel.teach.client.model.req.ComboRankingApiReq;
import com.syrirel.teach.client.model.req.ExamBaseApiReq;
import com.syrirel.teach.client.model.req.ExamSubjectApiReq;
import com.syrirel.teach.client.model.req.ExamTotalScoreApiReq;
import com.syrirel.teach.client.model.req.GradeDistributionApiReq;
import com.syrirel.teach.client.model.req.MultipleReportApiReq;
import com.syrirel.teach.client.model.req.PersonInfoApiReq;
import com.syrirel.teach.client.model.req.PersonSingleAfterSelectApiReq;
import com.syrirel.teach.client.model.req.PersonTotalAfterSelectApiReq;
import com.syrirel.teach.client.model.req.ReportClazzApiReq;
import com.syrirel.teach.client.model.req.ReportClazzV2ApiReq;
import com.syrirel.teach.client.model.req.ReportExamBaseApiReq;
import com.syrirel.teach.client.model.req.ReportGradeDirectorApiReq;
import com.syrirel.teach.client.model.req.ReportGradeDirectorGeneralApiReq;
import com.syrirel.teach.client.model.req.ReportGradeDirectorWeakApiReq;
import com.syrirel.teach.client.model.req.ReportSchoolApiReq;
import com.syrirel.teach.client.model.req.ReportSchoolHistogramApiReq;
import com.syrirel.teach.client.model.req.ReportStudentApiReq;
import com.syrirel.teach.client.model.req.ReportTeacherQualityAnalysisApiReq;
import com.syrirel.teach.client.model.req.SchoolDataInfoApiReq;
import com.syrirel.teach.client.model.req.ScoreInfoApiReq;
import com.syrirel.teach.client.model.req.ScoreSingleAfterSelectApiReq;
import com.syrirel.teach.client.model.req.ScoreTotalAfterSelectApiReq;
import com.syrirel.teach.client.model.req.SingleRankApiReq;
import com.syrirel.teach.client.model.req.StudentDataInfoApiReq;
import com.syrirel.teach.client.model.req.StudentGradeApiReq;
import com.syrirel.teach.client.model.req.StudentHistogramApiReq;
import com.syrirel.teach.client.model.req.StudentQuestionAnalysisApiReq;
import com.syrirel.teach.client.model.req.StudentQuestionApiReq;
import com.syrirel.teach.client.model.req.StudentRankAfterSelectApiReq;
import com.syrirel.teach.client.model.req.StudentScoreAnalysisApiReq;
import com.syrirel.teach.client.model.req.StudentScoreRankApiReq;
import com.syrirel.teach.client.model.req.StudentScoreTrendApiReq;
import com.syrirel.teach.client.model.req.VolunteerInfoApiReq;
import com.syrirel.teach.client.model.req.official.ExamAnalysisApiReq;
import com.syrirel.teach.client.model.req.official.ExamLineDetailApiReq;
import com.syrirel.teach.client.model.req.official.ExamLineSchoolDetailApiReq;
import com.syrirel.teach.client.model.req.official.ExamStudentDetailApiReq;
import com.syrirel.teach.client.model.req.official.OfficialCommonApiRequest;
import com.syrirel.teach.client.model.req.official.ScoreDistributeApiReq;
import com.syrirel.teach.client.model.req.official.StudentOnlineDetailApiReq;
import com.syrirel.teach.client.model.req.official.TermApiInfo;
import com.syrirel.teach.client.model.req.official.VolunteerDistributeDetailApiReq;
import com.syrirel.teach.client.model.req.official.VolunteerDistributeRateApiReq;
import com.syrirel.teach.client.model.req.official.VolunteerFillRateApiReq;
import com.syrirel.teach.client.model.res.AnalyzeAverageClazzApiResp;
import com.syrirel.teach.client.model.res.AnalyzeReportClazzApiResp;
import com.syrirel.teach.client.model.res.BaseClassScoreDetailApiResp;
import com.syrirel.teach.client.model.res.BaseScoreDetailApiResp;
import com.syrirel.teach.client.model.res.ComboRankingApiResp;
import com.syrirel.teach.client.model.res.ExamBaseApiResp;
import com.syrirel.teach.client.model.res.ExamSubjectApiResp;
import com.syrirel.teach.client.model.res.ExamTotalScoreApiResp;
import com.syrirel.teach.client.model.res.GradeDistributionApiResp;
import com.syrirel.teach.client.model.res.PersonRateApiResp;
import com.syrirel.teach.client.model.res.ReportClazzApiResp;
import com.syrirel.teach.client.model.res.ReportClazzV2ApiResp;
import com.syrirel.teach.client.model.res.ReportExamBaseApiResp;
import com.syrirel.teach.client.model.res.ReportGradeDirectorApiResp;
import com.syrirel.teach.client.model.res.ReportGradeDirectorGeneralApiResp;
import com.syrirel.teach.client.model.res.ReportGradeDirectorWeakApiResp;
import com.syrirel.teach.client.model.res.ReportSchoolApiResp;
import com.syrirel.teach.client.model.res.ReportSchoolHistogramApiResp;
import com.syrirel.teach.client.model.res.ReportSchoolHistogramResp;
import com.syrirel.teach.client.model.res.ReportStudentApiResp;
import com.syrirel.teach.client.model.res.ReportTeacherQualityAnalysisApiResp;
import com.syrirel.teach.client.model.res.SchoolDataInfoApiResp;
import com.syrirel.teach.client.model.res.SchoolScoreRankingApiResp;
import com.syrirel.teach.client.model.res.ScoreSegmentApiResp;
import com.syrirel.teach.client.model.res.SingleRankApiResp;
import com.syrirel.teach.client.model.res.StudentDataInfoApiResp;
import com.syrirel.teach.client.model.res.StudentGradeApiResp;
import com.syrirel.teach.client.model.res.StudentHistogramApiRes;
import com.syrirel.teach.client.model.res.StudentOnlineDetailApiRes;
import com.syrirel.teach.client.model.res.StudentQuestionAnalysisApiRes;
import com.syrirel.teach.client.model.res.StudentQuestionApiRes;
import com.syrirel.teach.client.model.res.StudentRankAfterSelectApiRes;
import com.syrirel.teach.client.model.res.StudentScoreAnalysisApiRes;
import com.syrirel.teach.client.model.res.StudentScoreRankApiRes;
import com.syrirel.teach.client.model.res.StudentScoreTrendApiResp;
import com.syrirel.teach.client.model.res.SubjectDetailAndRankApiResp;
import com.syrirel.teach.client.model.res.SubjectWaveApiResp;
import com.syrirel.teach.client.model.res.VolunteerCountApiResp;
import com.syrirel.teach.client.model.res.VolunteerRateApiResp;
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
import com.syrirel.teach.commons.util.Safes;
import com.syrirel.teach.feign.model.req.AnalyzeAverageClazzReq;
import com.syrirel.teach.feign.model.req.AnalyzeReportClazzReq;
import com.syrirel.teach.feign.model.req.BaseScoreDetailReq;
import com.syrirel.teach.feign.model.req.BasicAnalyseInfoReq;
import com.syrirel.teach.feign.model.req.ComboRankingReq;
import com.syrirel.teach.feign.model.req.ExamAnalysisReq;
import com.syrirel.teach.feign.model.req.ExamBaseReq;
import com.syrirel.teach.feign.model.req.ExamLineDetailReq;
import com.syrirel.teach.feign.model.req.ExamLineSchoolDetailReq;
import com.syrirel.teach.feign.model.req.ExamStudentDetailReq;
import com.syrirel.teach.feign.model.req.ExamSubjectReq;
import com.syrirel.teach.feign.model.req.ExamTotalScoreReq;
import com.syrirel.teach.feign.model.req.GradeDistributionReq;
import com.syrirel.teach.feign.model.req.MultipleReportReq;
import com.syrirel.teach.feign.model.req.OfficialCommonReq;
import com.syrirel.teach.feign.model.req.PersonInfoReq;
import com.syrirel.teach.feign.model.req.ReportClazzReq;
import com.syrirel.teach.feign.model.req.ReportClazzV2Req;
import com.syrirel.teach.feign.model.req.ReportExamBaseReq;
import com.syrirel.teach.feign.model.req.ReportGradeDirectorGeneralReq;
import com.syrirel.teach.feign.model.req.ReportGradeDirectorReq;
import com.syrirel.teach.feign.model.req.ReportGradeDirectorWeakReq;
import com.syrirel.teach.feign.model.req.ReportSchoolHistogramReq;
import com.syrirel.teach.feign.model.req.ReportSchoolReq;
import com.syrirel.teach.feign.model.req.ReportStudentReq;
import com.syrirel.teach.feign.model.req.ReportTeacherQualityAnalysisReq;
import com.syrirel.teach.feign.model.req.SchoolDataInfoReq;
import com.syrirel.teach.feign.model.req.ScoreDistributeReq;
import com.syrirel.teach.feign.model.req.ScoreInfoReq;
import com.syrirel.teach.feign.model.req.SingleRankingReq;
import com.syrirel.teach.feign.model.req.StudentDataInfoReq;
import com.syrirel.teach.feign.model.req.StudentGradeReq;
import com.syrirel.teach.feign.model.req.StudentHistogramReq;
import com.syrirel.teach.feign.model.req.StudentQuestionAnalysisReq;
import com.syrirel.teach.feign.model.req.StudentQuestionReq;
import com.syrirel.teach.feign.model.req.StudentRankAfterSelectReq;
import com.syrirel.teach.feign.model.req.StudentScoreAnalysisReq;
import com.syrirel.teach.feign.model.req.StudentScoreRankReq;
import com.syrirel.teach.feign.model.req.StudentScoreTrendReq;
import com.syrirel.teach.feign.model.req.VolunteerDistributeReq;
import com.syrirel.teach.feign.model.req.VolunteerInfoReq;
import com.syrirel.teach.feign.model.req.official.StudentOnlineDetailReq;
import com.syrirel.teach.feign.model.req.official.TermInfo;
import com.syrirel.teach.feign.model.req.official.VolunteerDistributeDetailReq;
import com.syrirel.teach.feign.model.req.official.VolunteerDistributeRateReq;
import com.syrirel.teach.feign.model.res.AnalyzeAverageClazzResp;
import com.syrirel.teach.feign.model.res.AnalyzeReportClazzResp;
import com.syrirel.teach.feign.model.res.BaseClassScoreDetailResp;
import com.syrirel.teach.feign.model.res.BaseScoreDetailResp;
import com.syrirel.teach.feign.model.res.ComboRankingResp;
import com.syrirel.teach.feign.model.res.ExamAnalysisResp;
import com.syrirel.teach.feign.model.res.ExamBaseResp;
import com.syrirel.teach.feign.model.res.ExamLineDetailResp;
import com.syrirel.teach.feign.model.res.ExamLineSchoolDetailResp;
import com.syrirel.teach.feign.model.res.ExamSubjectResp;
import com.syrirel.teach.feign.model.res.ExamTotalScoreResp;
import com.syrirel.teach.feign.model.res.GradeDistributionResp;
import com.syrirel.teach.feign.model.res.NormalExamStudentDetailResp;
import com.syrirel.teach.feign.model.res.OfficialCoreResp;
import com.syrirel.teach.feign.model.res.OfficialStatisticsResp;
import com.syrirel.teach.feign.model.res.ParticipateFrequencyResp;
import com.syrirel.teach.feign.model.res.PersonRateResp;
import com.syrirel.teach.feign.model.res.ReportClazzResp;
import com.syrirel.teach.feign.model.res.ReportClazzV2Resp;
import com.syrirel.teach.feign.model.res.ReportExamBaseResp;
import com.syrirel.teach.feign.model.res.ReportGradeDirectorGeneralResp;
import com.syrirel.teach.feign.model.res.ReportGradeDirectorResp;
import com.syrirel.teach.feign.model.res.ReportGradeDirectorWeakResp;
import com.syrirel.teach.feign.model.res.ReportSchoolResp;
import com.syrirel.teach.feign.model.res.ReportStudentResp;
import com.syrirel.teach.feign.model.res.ReportTeacherQualityAnalysisResp;
import com.syrirel.teach.feign.model.res.SchoolDataInfoResp;
import com.syrirel.teach.feign.model.res.SchoolScoreRankingResp;
import com.syrirel.teach.feign.model.res.ScoreDistributeResp;
import com.syrirel.teach.feign.model.res.ScoreSegmentResp;
import com.syrirel.teach.feign.model.res.SingleRankingResp;
import com.syrirel.teach.feign.model.res.StudentDataInfoResp;
import com.syrirel.teach.feign.model.res.StudentGradeResp;
import com.syrirel.teach.feign.model.res.StudentHistogramRes;
import com.syrirel.teach.feign.model.res.StudentQuestionAnalysisRes;
import com.syrirel.teach.feign.model.res.StudentQuestionRes;
import com.syrirel.teach.feign.model.res.StudentRankAfterSelectRes;
import com.syrirel.teach.feign.model.res.StudentScoreAnalysisRes;
import com.syrirel.teach.feign.model.res.StudentScoreRankRes;
import com.syrirel.teach.feign.model.res.StudentScoreTrendResp;
import com.syrirel.teach.feign.model.res.SubjectDetailAndRankResp;
import com.syrirel.teach.feign.model.res.SubjectWaveResp;
import com.syrirel.teach.feign.model.res.VolunteerCountResp;
import com.syrirel.teach.feign.model.res.VolunteerFillRateResp;
import com.syrirel.teach.feign.model.res.VolunteerRateResp;
import com.syrirel.teach.feign.model.res.official.ExamDropDownBoxRes;
import com.syrirel.teach.feign.model.res.official.StudentOnlineDetailRes;
import com.syrirel.teach.feign.model.res.official.VolunteerDistributeDetailRes;
import com.syrirel.teach.feign.model.res.official.VolunteerDistributeResp;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;

/**
 * Holds only static conversion methods and no instance fields. Each call reads its argument
 * through getters and returns a newly built object. Where a getter result is dereferenced or
 * streamed without a null check, a null value throws NullPointerException.
 */
public class FeignAdapter {

    /**
     * Builds the feign score-detail query from the Api request. It copies exam, grade, school,
     * subject, class, type, exam mode and class type, plus the paging pair pageSize and current. A
     * null req throws NullPointerException at the first getter.
     */
    public static BaseScoreDetailReq adaptBaseScoreDetail(BaseScoreDetailApiReq req) {
        // Any BaseScoreDetailReq field not named here stays at the builder's default. Adding a
        // field to both request types therefore also needs a line here, or the value is silently
        // dropped.
        return BaseScoreDetailReq.builder()
                .examId(req.getExamId())
                .gradeCode(req.getGradeCode())
                .schoolCode(req.getSchoolCode())
                .subjectCode(req.getSubjectCode())
                .type(req.getType())
                .pageSize(req.getPageSize())
                .current(req.getCurrent())
                .classCode(req.getClassCode())
                .examMode(req.getExamMode())
                .classType(req.getClassType()).build();
    }

    /**
     * Rebuilds a paged score-detail response three levels deep: rows per class and subject, then
     * score columns per row, then selected-question details per column. The top-level pageSize,
     * current and total are copied as they are, so paging reported to the caller matches the feign
     * result.
     */
    public static BaseScoreDetailApiResp adaptBaseScoreDetailRes(BaseScoreDetailResp queryClassScoreInfoList) {
        // The row and column lists pass through Safes.of. selectedQuestionApiInfoList becomes
        // null, not an empty list, when the source list is null or empty, because
        // CollectionUtils.isNotEmpty is false in both cases. A null isSelectedQuestion becomes
        // Boolean.FALSE. For example, a score with no selected questions and a null flag yields a
        // null list and false.
        return BaseScoreDetailApiResp.builder()
                .pageSize(queryClassScoreInfoList.getPageSize())
                .current(queryClassScoreInfoList.getCurrent())
                .total(queryClassScoreInfoList.getTotal())
                .detailVoList(Safes.of(queryClassScoreInfoList.getDetailVoList()).stream()
                        .map(info -> BaseScoreDetailApiResp.BaseScoreDetailApiVo.builder()
                                .classCode(info.getClassCode())
                                .subjectCode(info.getSubjectCode())
                                .className(info.getClassName())
                                .subjectName(info.getSubjectName())
                                .objectiveScore(info.getObjectiveScore())
                                .avgScore(info.getAvgScore())
                                .subjectiveScore(info.getSubjectiveScore())
                                .scoreApiList(Safes.of(info.getScoreList()).stream()
                                        .map(score -> BaseScoreDetailApiResp.BaseScoreDetailApiVo.ScoreApiList.builder()
                                                .score(score.getScore())
                                                .scoreTitleCode(score.getScoreTitleCode())
                                                .selectedQuestionApiInfoList(CollectionUtils.isNotEmpty(score.getSelectedQuestionInfoList()) ? Safes.of(score.getSelectedQuestionInfoList()).stream()
                                                        .map(selected -> BaseScoreDetailApiResp.BaseScoreDetailApiVo.ScoreApiList.SelectedQuestionApiInfo.builder()
                                                                .scoreRate(selected.getScoreRate())
                                                                .questionNumber(selected.getQuestionNumber())
                                                                .build()).collect(Collectors.toList()) : null)
                                                .isSelectedQuestion(
                                                        Objects.nonNull(score.getIsSelectedQuestion()) ? score.getIsSelectedQuestion() : Boolean.FALSE)
                                                .build()).collect(Collectors.toList()))
                                .build()).collect(Collectors.toList())
                ).build();

    }


    /**
     * Maps every one of the fifteen query fields of PersonInfoApiReq onto PersonInfoReq, including
     * total, scoreSegmentEnums, statisticsType, statisticsRule and rankType. The same feign type
     * is also built by adaptPersonSingleAfterSelect and adaptPersonTotalAfterSelect, which fix
     * examMode instead of copying it.
     */
    public static PersonInfoReq adaptPersonInfoReq(PersonInfoApiReq request) {
        // Field names match on both sides, so each setter takes the getter of the same name with
        // no conversion or defaulting.
        return PersonInfoReq.builder()
                .examId(request.getExamId())
                .subjectCode(request.getSubjectCode())
                .gradeCode(request.getGradeCode())
                .schoolCode(request.getSchoolCode())
                .type(request.getType())
                .pageSize(request.getPageSize())
                .current(request.getCurrent())
                .total(request.getTotal())
                .classCode(request.getClassCode())
                .examMode(request.getExamMode())
                .classType(request.getClassType())
                .scoreSegmentEnums(request.getScoreSegmentEnums())
                .statisticsType(request.getStatisticsType())
                .statisticsRule(request.getStatisticsRule())
                .rankType(request.getRankType())
                .build();
    }

    /**
     * Converts per-class, per-subject rank-rate rows into the Api shape, keeping the top-level
     * paging values. Each row carries a list of rank buckets with rate and title.
     */
    public static PersonRateApiResp adaptPersonRate(PersonRateResp queryPersonRateRankInfo) {
        // Inside each bucket, the feign count is renamed to totalCount on the Api side. Both the
        // row list and each bucket list go through Safes.of before streaming.
        return PersonRateApiResp.builder().pageSize(queryPersonRateRankInfo.getPageSize())
                .current(queryPersonRateRankInfo.getCurrent())
                .total(queryPersonRateRankInfo.getTotal())
                .rateVoList(Safes.of(queryPersonRateRankInfo.getRateVoList()).stream()
                        .map(info -> PersonRateApiResp.PersonRateApiVo.builder()
                                .classCode(info.getClassCode())
                                .className(info.getClassName())
                                .subjectCode(info.getSubjectCode())
                                .subjectName(info.getSubjectName())
                                .examCount(info.getExamCount())
                                .rankApiInfoList(Safes.of(info.getRankInfoList()).stream()
                                        .map(rankInfo -> PersonRateApiResp.PersonRateApiVo.RankApiInfo.builder()
                                                .rate(rankInfo.getRate())
                                                .title(rankInfo.getTitle())
                                                .totalCount(rankInfo.getCount())
                                                .build()).collect(Collectors.toList()))
                                .build()).collect(Collectors.toList()))
                .build();
    }

    /**
     * Same two-level shape as adaptPersonRate, applied to score segments: rows per class and
     * subject, each with segment buckets of rate, count and title.
     */
    public static ScoreSegmentApiResp adaptSegmentApi(ScoreSegmentResp queryScoreSegmentInfo) {
        // Unlike the rank-rate adapter, count keeps its name here. Paging fields are copied
        // unchanged from the feign response.
        return ScoreSegmentApiResp.builder()
                .pageSize(queryScoreSegmentInfo.getPageSize())
                .current(queryScoreSegmentInfo.getCurrent())
                .total(queryScoreSegmentInfo.getTotal())
                .segmentVoList(Safes.of(queryScoreSegmentInfo.getSegmentVoList()).stream()
                        .map(info -> ScoreSegmentApiResp.ScoreSegmentApiVo.builder()
                                .classCode(info.getClassCode())
                                .className(info.getClassName())
                                .subjectCode(info.getSubjectCode())
                                .subjectName(info.getSubjectName())
                                .examCount(info.getExamCount())
                                .segmentApiInfoList(Safes.of(info.getSegmentInfoList()).stream()
                                        .map(segmentInfo -> ScoreSegmentApiResp.ScoreSegmentApiVo.SegmentApiInfo.builder()
                                                .rate(segmentInfo.getRate())
                                                .count(segmentInfo.getCount())
                                                .title(segmentInfo.getTitle())
                                                .build()).collect(Collectors.toList()))
                                .build()).collect(Collectors.toList()))
                .build();
    }

    /**
     * Converts school score-ranking rows, again class and subject rows with nested buckets of
     * rate, count and title, and carries over pageSize, current and total.
     */
    public static SchoolScoreRankingApiResp adaptScoreRankingApi(SchoolScoreRankingResp schoolScoreRankingResp) {
        // The nested list keeps the name rankInfoList on the Api side while its element type
        // becomes RankingApiInfo. Both levels stream through Safes.of.
        return SchoolScoreRankingApiResp.builder()
                .pageSize(schoolScoreRankingResp.getPageSize())
                .current(schoolScoreRankingResp.getCurrent())
                .total(schoolScoreRankingResp.getTotal())
                .rankVoList(Safes.of(schoolScoreRankingResp.getRankVoList()).stream()
                        .map(info -> SchoolScoreRankingApiResp.SchoolScoreRankApiVo.builder()
                                .classCode(info.getClassCode())
                                .className(info.getClassName())
                                .subjectCode(info.getSubjectCode())
                                .subjectName(info.getSubjectName())
                                .examCount(info.getExamCount())
                                .rankInfoList(Safes.of(info.getRankInfoList()).stream()
                                        .map(rankingInfo -> SchoolScoreRankingApiResp.SchoolScoreRankApiVo.RankingApiInfo.builder()
                                                .rate(rankingInfo.getRate())
                                                .count(rankingInfo.getCount())
                                                .title(rankingInfo.getTitle())
                                                .build()).collect(Collectors.toList()))
                                .build()).collect(Collectors.toList()))
                .build();
    }

    /**
     * Copies the eleven score-query fields one to one, paging and total included. ScoreInfoReq is
     * also produced by adaptScoreTotalAfterSelect and adaptScoreSingleAfterSelect, which set a
     * fixed examMode and a different field subset.
     */
    public static ScoreInfoReq adaptScoreInfoReq(ScoreInfoApiReq req) {
        // No value is transformed. A null getter result is passed to the builder as null.
        return ScoreInfoReq.builder()
                .examId(req.getExamId())
                .gradeCode(req.getGradeCode())
                .schoolCode(req.getSchoolCode())
                .type(req.getType())
                .pageSize(req.getPageSize())
                .total(req.getTotal())
                .current(req.getCurrent())
                .classCode(req.getClassCode())
                .classType(req.getClassType())
                .examMode(req.getExamMode())
                .subjectCode(req.getSubjectCode())
                .build();
    }

    /**
     * Builds the class score report. It has a single optional difficulty block, then rows per
     * class with an optional group-score block and a list of per-subject statistics: average,
     * lowest, highest, dValue, zero-score persons, teacher and average class rank.
     */
    public static BaseClassScoreDetailApiResp adaptClassScoreDetail(BaseClassScoreDetailResp queryClassSubjectReport) {
        // degreeOfDifficulty is mapped only when the feign value is non-null, otherwise the Api
        // field is null. The getter is called once per copied field, so it must return the same
        // object each time. Each row's groupScoreVo follows the same null rule, and
        // subjectInfoList streams through Safes.of.
        return BaseClassScoreDetailApiResp.builder()
                .current(queryClassSubjectReport.getCurrent())
                .pageSize(queryClassSubjectReport.getPageSize())
                .total(queryClassSubjectReport.getTotal())
                .degreeOfDifficulty(Objects.nonNull(queryClassSubjectReport.getDegreeOfDifficulty()) ? BaseClassScoreDetailApiResp.DegreeOfDifficulty.builder()
                        .difficulty(queryClassSubjectReport.getDegreeOfDifficulty().getDifficulty())
                        .discriminativePower(queryClassSubjectReport.getDegreeOfDifficulty().getDiscriminativePower())
                        .median(queryClassSubjectReport.getDegreeOfDifficulty().getMedian())
                        .mode(queryClassSubjectReport.getDegreeOfDifficulty().getMode())
                        .standardDeviation(queryClassSubjectReport.getDegreeOfDifficulty().getStandardDeviation())
                        .build() : null)
                .detailVoList(Safes.of(queryClassSubjectReport.getDetailVoList()).stream()
                        .map(info -> BaseClassScoreDetailApiResp.BaseClassScoreDetailApiVo.builder()
                                .classCode(info.getClassCode())
                                .className(info.getClassName())
                                .totalCount(info.getTotalCount())
                                .managerTeacherName(info.getManagerTeacherName())
                                .groupScoreVo(Objects.nonNull(info.getGroupScoreVo()) ? BaseClassScoreDetailApiResp.BaseClassScoreDetailApiVo.GroupScoreApiVo.builder()
                                        .groupSubjectCode(info.getGroupScoreVo().getGroupSubjectCode())
                                        .groupSubjectName(info.getGroupScoreVo().getGroupSubjectName())
                                        .avgScore(info.getGroupScoreVo().getAvgScore())
                                        .lowestScore(info.getGroupScoreVo().getLowestScore())
                                        .highestScore(info.getGroupScoreVo().getHighestScore())
                                        .dValue(info.getGroupScoreVo().getDValue())
                                        .teacherName(info.getGroupScoreVo().getTeacherName())
                                        .zeroScorePersons(info.getGroupScoreVo().getZeroScorePersons())
                                        .avgClassRank(info.getGroupScoreVo().getAvgClassRank())
                                        .build() : null)
                                .subjectInfoApiList(Safes.of(info.getSubjectInfoList()).stream()
                                        .map(subjectInfo -> BaseClassScoreDetailApiResp.BaseClassScoreDetailApiVo.SubjectInfoApiList.builder()
                                                .avgScore(subjectInfo.getAvgScore())
                                                .subjectName(subjectInfo.getSubjectName())
                                                .subjectCode(subjectInfo.getSubjectCode())
                                                .lowestScore(subjectInfo.getLowestScore())
                                                .highestScore(subjectInfo.getHighestScore())
                                                .dValue(subjectInfo.getDValue())
                                                .zeroScorePersons(subjectInfo.getZeroScorePersons())
                                                .teacherName(subjectInfo.getTeacherName())
                                                .avgClassRank(subjectInfo.getAvgClassRank())
                                                .build()).collect(Collectors.toList()))
                                .build()).collect(Collectors.toList()))

                .build();
    }

    /**
     * Converts per-student subject detail and rank rows. Each row holds nine-, three- and
     * six-subject totals with class, school and alliance ranks, selected-group data, group scores
     * and a per-subject score list.
     */
    public static SubjectDetailAndRankApiResp adaptSubjectDetailVo(SubjectDetailAndRankResp querySubjectRankInfo) {
        // Two group-score sources map to the same GroupSubjectScoreApiVo type. The single
        // groupScoreVo is mapped only when non-null. The list groupScoreVoNew becomes null when
        // the source is null or empty, because of CollectionUtils.isNotEmpty. Each per-subject
        // entry copies ranks, assignPoint and score.
        return SubjectDetailAndRankApiResp.builder()
                .pageSize(querySubjectRankInfo.getPageSize())
                .current(querySubjectRankInfo.getCurrent())
                .total(querySubjectRankInfo.getTotal())
                .rankVoList(Safes.of(querySubjectRankInfo.getRankVoList()).stream()
                        .map(info -> SubjectDetailAndRankApiResp.SubjectDetailAndRankApiVo.builder()
                                .classCode(info.getClassCode())
                                .nineAssignPoint(info.getNineAssignPoint())
                                .className(info.getClassName())
                                .studentExamCode(info.getStudentExamCode())
                                .studentId(info.getStudentId())
                                .studentName(info.getStudentName())
                                .nineAllianceRank(info.getNineAllianceRank())
                                .nineSchoolRank(info.getNineSchoolRank())
                                .nineClassRank(info.getNineClassRank())
                                .nineTotalScore(info.getNineTotalScore())
                                .threeTotalScore(info.getThreeTotalScore())
                                .threeAllianceRank(info.getThreeAllianceRank())
                                .threeClassRank(info.getThreeClassRank())
                                .threeSchoolRank(info.getThreeSchoolRank())
                                .sixSchoolRank(info.getSixSchoolRank())
                                .sixAllianceRank(info.getSixAllianceRank())
                                .selectGroupName(info.getSelectGroupName())
                                .selectGroupCode(info.getSelectGroupCode())
                                .selectGroupCount(info.getSelectGroupCount())
                                .groupScoreVo(Objects.nonNull(info.getGroupScoreVo()) ? SubjectDetailAndRankApiResp.SubjectDetailAndRankApiVo.GroupSubjectScoreApiVo.builder()
                                        .allianceRank(info.getGroupScoreVo().getAllianceRank())
                                        .classRank(info.getGroupScoreVo().getClassRank())
                                        .schoolRank(info.getGroupScoreVo().getSchoolRank())
                                        .totalScore(info.getGroupScoreVo().getTotalScore())
                                        .groupSubjectPersons(info.getGroupScoreVo().getGroupSubjectPersons())
                                        .groupSubjectCode(info.getGroupScoreVo().getGroupSubjectCode())
                                        .build() : null)
                                .groupScoreVoNew(CollectionUtils.isNotEmpty(info.getGroupScoreVoNew()) ? Safes.of(info.getGroupScoreVoNew()).stream().map(groupSubject ->
                                        SubjectDetailAndRankApiResp.SubjectDetailAndRankApiVo.GroupSubjectScoreApiVo.builder()
                                                .groupSubjectPersons(groupSubject.getGroupSubjectPersons())
                                                .groupSubjectCode(groupSubject.getGroupSubjectCode())
                                                .allianceRank(groupSubject.getAllianceRank())
                                                .classRank(groupSubject.getClassRank())
                                                .schoolRank(groupSubject.getSchoolRank())
                                                .totalScore(groupSubject.getTotalScore())
                                                .build()).collect(Collectors.toList()) : null)
                                .sixClassRank(info.getSixClassRank())
                                .sixTotalScore(info.getSixTotalScore())
                                .scoreList(Safes.of(info.getScoreList()).stream()
                                        .map(score -> SubjectDetailAndRankApiResp.SubjectDetailAndRankApiVo.SubjectScoreApiList.builder()
                                                .allianceRank(score.getAllianceRank())
                                                .subjectCode(score.getSubjectCode())
                                                .subjectName(score.getSubjectName())
                                                .classRank(score.getClassRank())
                                                .schoolRank(score.getSchoolRank())
                                                .assignPoint(score.getAssignPoint())
                                                .score(score.getScore())
                                                .build()).collect(Collectors.toList()))
                                .build()).collect(Collectors.toList()))
                .build();
    }

    /**
     * Builds the volunteer-info query from seven fields: paging (total, pageSize, current),
     * examId, schoolCode, type and classCode.
     */
    public static VolunteerInfoReq adaptVolunteerReq(VolunteerInfoApiReq request) {
        // Names match on both sides, so the copy is direct and unset feign fields stay at their
        // builder defaults.
        return VolunteerInfoReq.builder()
                .total(request.getTotal())
                .pageSize(request.getPageSize())
                .current(request.getCurrent())
                .examId(request.getExamId())
                .schoolCode(request.getSchoolCode())
                .type(request.getType())
                .classCode(request.getClassCode())
                .build();
    }

    /**
     * Flattens each per-student volunteer row into the Api row. It copies the first and second
     * volunteer choices, their six-subject totals, per-subject and league scores, and the
     * combination totals named totalScore followed by letter codes.
     */
    public static VolunteerCountApiResp adaptVolunteerCountVo(VolunteerCountResp queryVolunteerAspirationInfo) {
        // Paging values come straight from the feign response. The row list streams through
        // Safes.of, and each Api setter takes the getter of the same name.
        return VolunteerCountApiResp.builder()
                .pageSize(queryVolunteerAspirationInfo.getPageSize())
                .total(queryVolunteerAspirationInfo.getTotal())
                .current(queryVolunteerAspirationInfo.getCurrent())
                .voList(Safes.of(queryVolunteerAspirationInfo.getVoList()).stream()
                        .map(info -> VolunteerCountApiResp.VolunteerCountApiVo.builder()
                                .firstVolunteer(info.getFirstVolunteer())
                                .biologyScore(info.getBiologyScore())
                                .className(info.getClassName())
                                .biologyLeagueScore(info.getBiologyLeagueScore())
                                .chemistryLeagueScore(info.getChemistryLeagueScore())
                                .biologyScore(info.getBiologyScore())
                                .chemistryScore(info.getChemistryScore())
                                .chineseScore(info.getChineseScore())
                                .firstVolunteerSixSubjectTotalScore(info.getFirstVolunteerSixSubjectTotalScore())
                                .geographyLeagueScore(info.getGeographyLeagueScore())
                                .geographyScore(info.getGeographyScore())
                                .historyScore(info.getHistoryScore())
                                .mathScore(info.getMathScore())
                                .englishScore(info.getEnglishScore())
                                .physicsScore(info.getPhysicsScore())
                                .politicsLeagueScore(info.getPoliticsLeagueScore())
                                .politicsScore(info.getPoliticsScore())
                                .secondVolunteer(info.getSecondVolunteer())
                                .secondVolunteerSixSubjectTotalScore(info.getSecondVolunteerSixSubjectTotalScore())
                                .studentExamCode(info.getStudentExamCode())
                                .studentName(info.getStudentName())
                                .studentNumber(info.getStudentNumber())
                                .totalScoreHBG(info.getTotalScoreHBG())
                                .totalScoreHBP(info.getTotalScoreHBP())
                                .totalScoreHCB(info.getTotalScoreHCB())
                                .totalScoreHCG(info.getTotalScoreHCG())
                                .totalScoreHCP(info.getTotalScoreHCP())
                                .totalScoreHGP(info.getTotalScoreHGP())
                                .totalScoreLeagueOfNine(info.getTotalScoreLeagueOfNine())
                                .totalScoreOfNine(info.getTotalScoreOfNine())
                                .totalScoreOfThree(info.getTotalScoreOfThree())
                                .totalScorePBP(info.getTotalScorePBP())
                                .totalScorePCB(info.getTotalScorePCB())
                                .totalScorePCP(info.getTotalScorePCP())
                                .totalScorePGP(info.getTotalScorePGP())
                                .totalScorePyBG(info.getTotalScorePyBG())
                                .totalScorePyCG(info.getTotalScorePyCG())
                                .studentName(info.getStudentName())
                                .build()).collect(Collectors.toList()))
                .build();
    }


    /**
     * Only examId and schoolCode are carried into MultipleReportReq; the Api request is not read
     * for anything else.
     */
    public static MultipleReportReq adaptMultipleReportReq(MultipleReportApiReq request) {
        return MultipleReportReq.builder().examId(request.getExamId()).schoolCode(request.getSchoolCode()).build();
    }

    /**
     * Maps each rate entry to an Api entry with physicRate, historyRate, title and titleCode. The
     * response has no paging fields, and the list streams through Safes.of.
     */
    public static VolunteerRateApiResp adaptVolunteerRateVo(VolunteerRateResp queryVolunteerRateInfo) {
        return VolunteerRateApiResp.builder()
                .rateInfoList(Safes.of(queryVolunteerRateInfo.getRateInfoList()).stream()
                        .map(info -> VolunteerRateApiResp.VolunteerRateApiInfo.builder()
                                .historyRate(info.getHistoryRate())
                                .physicRate(info.getPhysicRate())
                                .title(info.getTitle())
                                .titleCode(info.getTitleCode())
                                .build()).collect(Collectors.toList()))
                .build();
    }

    /**
     * Builds two parallel histogram blocks, one from historyList and one from physicsList. Each
     * block copies total and expectedNumberOfUndergraduate and maps its wave points to addValue
     * and accumulation.
     */
    public static SubjectWaveApiResp adaptWaveVo(SubjectWaveResp subjectWaveResp) {
        // getHistoryList() and getPhysicsList() are dereferenced without a null check, so both
        // must be present or a NullPointerException follows. Their inner wave lists go through
        // Safes.of, so only the inner lists get that wrapper.
        return SubjectWaveApiResp.builder()
                .historyList(SubjectWaveApiResp.HistogramApiInfo.builder()
                        .total(subjectWaveResp.getHistoryList().getTotal())
                        .waveApiInfoList(Safes.of(subjectWaveResp.getHistoryList().getWaveInfoList()).stream()
                                .map(info -> SubjectWaveApiResp.WaveApiInfo.builder()
                                        .addValue(info.getAddValue())
                                        .accumulation(info.getAccumulation())
                                        .build()).collect(Collectors.toList()))
                        .expectedNumberOfUndergraduate(subjectWaveResp.getHistoryList().getExpectedNumberOfUndergraduate())
                        .build()).physicsList(SubjectWaveApiResp.HistogramApiInfo.builder()
                        .total(subjectWaveResp.getPhysicsList().getTotal())
                        .waveApiInfoList(Safes.of(subjectWaveResp.getPhysicsList().getWaveInfoList()).stream()
                                .map(info -> SubjectWaveApiResp.WaveApiInfo.builder()
                                        .addValue(info.getAddValue())
                                        .accumulation(info.getAccumulation())
                                        .build()).collect(Collectors.toList()))
                        .expectedNumberOfUndergraduate(subjectWaveResp.getPhysicsList().getExpectedNumberOfUndergraduate())
                        .build()
                ).build();
    }

    /**
     * BasicAnalyseInfoReq receives only the examId; no other request data is forwarded.
     */
    public static BasicAnalyseInfoReq adaptBasicAnalyseReq(BasicAnalyseInfoApiReq req) {
        return BasicAnalyseInfoReq.builder().examId(req.getExamId()).build();
    }

    /**
     * Forwards examId, studentCode and scoreType into ComboRankingReq for the per-student
     * combination ranking query.
     */
    public static ComboRankingReq adaptStudentSubjectWishReq(ComboRankingApiReq req) {
        return ComboRankingReq.builder().examId(req.getExamId()).studentCode(req.getStudentCode()).scoreType(req.getScoreType())
                .build();
    }

    /**
     * Maps each combination entry: group code, name and type, total score, and class, school and
     * league rank counts.
     */
    public static ComboRankingApiResp adaptComboRank(ComboRankingResp comboRankingResp) {
        // getComboRankingVos() is streamed directly, so a null list throws NullPointerException
        // rather than yielding an empty result.
        return ComboRankingApiResp.builder().comboRankingApiVoList(comboRankingResp.getComboRankingVos().stream()
                .map(info -> ComboRankingApiResp.ComboRankingApiVo.builder()
                        .classRankCount(info.getClassRankCount())
                        .groupCode(info.getGroupCode())
                        .groupName(info.getGroupName())
                        .groupType(info.getGroupType())
                        .leagueRankCount(info.getLeagueRankCount())
                        .schoolRankCount(info.getSchoolRankCount())
                        .totalScore(info.getTotalScore())
                        .build()).collect(Collectors.toList())).build();
    }

    /**
     * Forwards the same three keys as the combination request, examId, studentCode and scoreType,
     * into SingleRankingReq.
     */
    public static SingleRankingReq adaptStudentSingleRank(SingleRankApiReq req) {
        return SingleRankingReq.builder().examId(req.getExamId()).studentCode(req.getStudentCode()).scoreType(req.getScoreType()).build();
    }

    /**
     * Maps each per-subject ranking: subject code, name and score, plus class, school and league
     * rank counts. getSingleRankingVos() must be non-null because it is streamed without a guard.
     */
    public static SingleRankApiResp adaptSingleRank(SingleRankingResp singleRankingResp) {
        return SingleRankApiResp.builder().singleRankApiVos(singleRankingResp.getSingleRankingVos().stream()
                .map(info -> SingleRankApiResp.SingleRankApiVo.builder()
                        .classRankCount(info.getClassRankCount())
                        .leagueRankCount(info.getLeagueRankCount())
                        .schoolRankCount(info.getSchoolRankCount())
                        .subjectCode(info.getSubjectCode())
                        .subjectName(info.getSubjectName())
                        .subjectScore(info.getSubjectScore())
                        .build()).collect(Collectors.toList())).build();
    }

    /**
     * Carries the exam id list, studentCode and scoreType into the multi-exam score-rank request.
     */
    public static StudentScoreRankReq adaptScoreRankReq(StudentScoreRankApiReq request) {
        return StudentScoreRankReq.builder().examIdList(request.getExamIdList()).studentCode(request.getStudentCode()).scoreType(request.getScoreType()).build();
    }


    /**
     * Converts per-exam rank data. Each exam entry holds a group-score list and a subject-score
     * list, and both copy area, class and school ranks, the three matching defeat rates, standard
     * score and total score.
     */
    public static StudentScoreRankApiRes adaptScoreRankRes(StudentScoreRankRes scoreRankResResult) {
        // All three lists, the exams and the two nested lists per exam, stream through Safes.of.
        // The group entries are keyed by group subject code and name, the subject entries by
        // subject code and name.
        return StudentScoreRankApiRes.builder().infoList(Safes.of(scoreRankResResult.getInfoList()).stream()
                .map(info -> StudentScoreRankApiRes.ScoreApiInfoList.builder()
                        .examStartTime(info.getExamStartTime())
                        .examId(info.getExamId())
                        .examName(info.getExamName())
                        .groupScoreInfoList(Safes.of(info.getGroupScoreInfoList()).stream()
                                .map(group -> StudentScoreRankApiRes.GroupScoreInfo.builder()
                                        .groupSubjectCode(group.getGroupSubjectCode())
                                        .groupSubjectName(group.getGroupSubjectName())
                                        .areaRank(group.getAreaRank())
                                        .classRank(group.getClassRank())
                                        .schoolRank(group.getSchoolRank())
                                        .classDefeatRate(group.getClassDefeatRate())
                                        .schoolDefeatRate(group.getSchoolDefeatRate())
                                        .areaDefeatRate(group.getAreaDefeatRate())
                                        .standardScore(group.getStandardScore())
                                        .totalScore(group.getTotalScore())
                                        .build()).collect(Collectors.toList()))
                        .subjectScoreList(Safes.of(info.getSubjectScoreList()).stream()
                                .map(subject -> StudentScoreRankApiRes.ScoreApiInfo.builder()
                                        .subjectCode(subject.getSubjectCode())
                                        .subjectName(subject.getSubjectName())
                                        .areaRank(subject.getAreaRank())
                                        .classRank(subject.getClassRank())
                                        .schoolRank(subject.getSchoolRank())
                                        .classDefeatRate(subject.getClassDefeatRate())
                                        .schoolDefeatRate(subject.getSchoolDefeatRate())
                                        .areaDefeatRate(subject.getAreaDefeatRate())
                                        .standardScore(subject.getStandardScore())
                                        .totalScore(subject.getTotalScore())
                                        .build()).collect(Collectors.toList()))
                        .build()).collect(Collectors.toList()))
                .build();
    }

    /**
     * Copies seven scalar fields and rebuilds subjectInfo as the feign request's own nested
     * SubjectApiInfo, carrying only its subjectCode.
     */
    public static StudentScoreAnalysisReq adaptAnalysisReq(StudentScoreAnalysisApiReq request) {
        // subjectInfo is always built here. With a null request subjectInfo, the feign request
        // still gets a SubjectApiInfo whose subjectCode is null, unlike adaptHistogramReq, which
        // leaves subjectInfo itself null.
        return StudentScoreAnalysisReq.builder()
                .examId(request.getExamId())
                .schoolCode(request.getSchoolCode())
                .subjectType(request.getSubjectType())
                .studentCode(request.getStudentCode())
                .classType(request.getClassType())
                .examMode(request.getExamMode())
                .scoreType(request.getScoreType())
                    .subjectInfo(StudentScoreAnalysisReq.SubjectApiInfo.builder().subjectCode(Objects.nonNull(request.getSubjectInfo()) ? request.getSubjectInfo().getSubjectCode() : null).build())
                .build();
    }

    /**
     * Converts the score-difference result: subject type, the student's own score,
     * diffWithHighest, an optional subject descriptor and a list of reference scores.
     */
    public static StudentScoreAnalysisApiRes adaptAnalysisRes(StudentScoreAnalysisRes queryScoreDiff) {
        // subjectInfo is mapped only when non-null, taking name and code. Each scoreList entry
        // carries the point type, score type, region type and score, streamed through Safes.of.
        return StudentScoreAnalysisApiRes.builder()
                .subjectType(queryScoreDiff.getSubjectType())
                .myScore(queryScoreDiff.getMyScore())
                .subjectInfo(Objects.nonNull(queryScoreDiff.getSubjectInfo()) ? StudentScoreAnalysisApiRes.SubjectApiInfo.builder()
                        .subjectName(queryScoreDiff.getSubjectInfo().getSubjectName())
                        .subjectCode(queryScoreDiff.getSubjectInfo().getSubjectCode()).build() : null)
                .scoreList(Safes.of(queryScoreDiff.getScoreList()).stream()
                        .map(info -> StudentScoreAnalysisApiRes.ScoreApiInfo.builder()
                                .pointTypeEnums(info.getPointTypeEnums())
                                .score(info.getScore())
                                .scoreTypeEnums(info.getScoreTypeEnums())
                                .regionType(info.getRegionType())
                                .build()).collect(Collectors.toList()))
                .diffWithHighest(queryScoreDiff.getDiffWithHighest())
                .build();
    }

    /**
     * Builds the histogram query from ten scalar fields plus an optional subject descriptor.
     */
    public static StudentHistogramReq adaptHistogramReq(StudentHistogramApiReq request) {
        // When the request's subjectInfo is null, the feign subjectInfo is left null. When it is
        // present, only its subjectCode is copied into a new StudentHistogramReq.SubjectApiInfo.
        return StudentHistogramReq.builder()
                .examId(request.getExamId())
                .schoolCode(request.getSchoolCode())
                .subjectType(request.getSubjectType())
                .areaCode(request.getAreaCode())
                .classType(request.getClassType())
                .examMode(request.getExamMode())
                .classCode(request.getClassCode())
                .studentCode(request.getStudentCode())
                .subjectInfo(Objects.nonNull(request.getSubjectInfo()) ? StudentHistogramReq.SubjectApiInfo.builder().subjectCode(request.getSubjectInfo().getSubjectCode()).build() : null)
                .scoreType(request.getScoreType())
                .regionType(request.getRegionType())
                .build();
    }

    /**
     * Copies the identifying fields (examId, schoolCode, studentCode), the student's score and
     * regionType, then maps each histogram bucket.
     */
    public static StudentHistogramApiRes adaptHistogramRes(StudentHistogramRes studentHistogramRes) {
        // Each bucket keeps startScore, endScore and persons, plus the twoChooseOne code and name.
        // The bucket list streams through Safes.of.
        return StudentHistogramApiRes.builder()
                .examId(studentHistogramRes.getExamId())
                .schoolCode(studentHistogramRes.getSchoolCode())
                .studentCode(studentHistogramRes.getStudentCode())
                .myScore(studentHistogramRes.getMyScore())
                .regionType(studentHistogramRes.getRegionType())
                .histogramApiInfoList(
                        Safes.of(studentHistogramRes.getHistogramApiInfoList()).stream()
                                .map(info -> StudentHistogramApiRes.ScoreHistogramApiInfo.builder()
                                        .endScore(info.getEndScore())
                                        .startScore(info.getStartScore())
                                        .persons(info.getPersons())
                                        .twoChooseOneCode(info.getTwoChooseOneCode())
                                        .twoChooseOneName(info.getTwoChooseOneName())
                                        .build()
                                ).collect(Collectors.toList())
                ).build();
    }

    /**
     * Forwards schoolCode, examId, subjectCode and studentCode for the per-question analysis
     * query.
     */
    public static StudentQuestionAnalysisReq adaptQuestionAnalysisReq(StudentQuestionAnalysisApiReq request) {
        return StudentQuestionAnalysisReq.builder().schoolCode(request.getSchoolCode()).examId(request.getExamId())
                .subjectCode(request.getSubjectCode()).studentCode(request.getStudentCode()).build();
    }

    /**
     * Converts per-question-type analysis for one subject. Each question entry carries the
     * student's score, score rate and total score, and a list of region score rates.
     */
    public static StudentQuestionAnalysisApiRes adaptQuestionAnalysisRes(StudentQuestionAnalysisRes studentQuestionAnalysisRes) {
        // Both the question list and each nested score list go through Safes.of. The nested getter
        // getScoreInfoList feeds the Api field scoreApiInfoList.
        return StudentQuestionAnalysisApiRes.builder().subjectCode(studentQuestionAnalysisRes.getSubjectCode())
                .subjectName(studentQuestionAnalysisRes.getSubjectName())
                .questionList(Safes.of(studentQuestionAnalysisRes.getQuestionList()).stream()
                        .map(info -> StudentQuestionAnalysisApiRes.QuestionApiInfo.builder()
                                .questionType(info.getQuestionType())
                                .myScore(info.getMyScore())
                                .myScoreRate(info.getMyScoreRate())
                                .scoreApiInfoList(Safes.of(info.getScoreInfoList()).stream()
                                        .map(score -> StudentQuestionAnalysisApiRes.QuestionApiInfo.ScoreApiInfo.builder()
                                                .regionType(score.getRegionType())
                                                .scoreRate(score.getScoreRate())
                                                .build()).collect(Collectors.toList())
                                )
                                .totalScore(info.getTotalScore())
                                .build()
                        ).collect(Collectors.toList())).build();
    }

    /**
     * Forwards exam, school, subject, student and the list of question ids to narrow the question
     * query.
     */
    public static StudentQuestionReq adaptQuestionReq(StudentQuestionApiReq request) {
        return StudentQuestionReq.builder().examId(request.getExamId())
                .schoolCode(request.getSchoolCode())
                .subjectCode(request.getSubjectCode())
                .questionIdList(request.getQuestionIdList())
                .studentCode(request.getStudentCode())
                .build();
    }

    /**
     * Maps each question to its number, total score and the student's score, plus per-region
     * scores in scoreApiInfoList. Both levels stream through Safes.of.
     */
    public static StudentQuestionApiRes adaptQuestionRes(StudentQuestionRes studentQuestionRes) {
        return StudentQuestionApiRes.builder()
                .questionList(Safes.of(studentQuestionRes.getQuestionList()).stream()
                        .map(info -> StudentQuestionApiRes.QuestionApiInfo.builder()
                                .questionNo(info.getQuestionNo())
                                .questionTotalScore(info.getQuestionTotalScore())
                                .myScore(info.getMyScore())
                                .scoreApiInfoList(Safes.of(info.getScoreInfoList()).stream()
                                        .map(score -> StudentQuestionApiRes.QuestionApiInfo.ScoreApiInfo.builder()
                                                .score(score.getScore())
                                                .regionType(score.getRegionType())
                                                .build()).collect(Collectors.toList()))
                                .build()).collect(Collectors.toList()))
                .build();
    }


    /**
     * Forwards examId, schoolCode, studentCode and scoreType for the after-selection rank query.
     */
    public static StudentRankAfterSelectReq adaptRankAfterSelectReq(StudentRankAfterSelectApiReq request) {
        return StudentRankAfterSelectReq.builder().examId(request.getExamId()).schoolCode(request.getSchoolCode())
                .studentCode(request.getStudentCode()).scoreType(request.getScoreType()).build();

    }


    /**
     * Converts two optional selection snapshots, bestSelect and preSelect, through the same field
     * mapping: area, class and school ranks, six-subject total, group subject code, weakest
     * subject code and subject code.
     */
    public static StudentRankAfterSelectApiRes adaptRankAfterSelectRes(StudentRankAfterSelectRes studentRankAfterSelectRes) {
        // Each snapshot is null-checked on its own. If the feign response has bestSelect but no
        // preSelect, the Api result carries a filled bestSelect and a null preSelect.
        return StudentRankAfterSelectApiRes.builder().bestSelect(Objects.nonNull(studentRankAfterSelectRes.getBestSelect()) ?
                StudentRankAfterSelectApiRes.SelectApiInfo.builder()
                        .areaRank(studentRankAfterSelectRes.getBestSelect().getAreaRank())
                        .classRank(studentRankAfterSelectRes.getBestSelect().getClassRank())
                        .schoolRank(studentRankAfterSelectRes.getBestSelect().getSchoolRank())
                        .sixTotalScore(studentRankAfterSelectRes.getBestSelect().getSixTotalScore())
                        .groupSubjectCode(studentRankAfterSelectRes.getBestSelect().getGroupSubjectCode())
                        .weakestSubjectCode(studentRankAfterSelectRes.getBestSelect().getWeakestSubjectCode())
                        .subjectCode(studentRankAfterSelectRes.getBestSelect().getSubjectCode())
                        .build() : null)
                .preSelect(Objects.nonNull(studentRankAfterSelectRes.getPreSelect()) ? StudentRankAfterSelectApiRes.SelectApiInfo.builder()
                        .areaRank(studentRankAfterSelectRes.getPreSelect().getAreaRank())
                        .classRank(studentRankAfterSelectRes.getPreSelect().getClassRank())
                        .schoolRank(studentRankAfterSelectRes.getPreSelect().getSchoolRank())
                        .sixTotalScore(studentRankAfterSelectRes.getPreSelect().getSixTotalScore())
                        .groupSubjectCode(studentRankAfterSelectRes.getPreSelect().getGroupSubjectCode())
                        .weakestSubjectCode(studentRankAfterSelectRes.getPreSelect().getWeakestSubjectCode())
                        .subjectCode(studentRankAfterSelectRes.getPreSelect().getSubjectCode())
                        .build() : null)
                .build();
    }


    /**
     * Copies the five report keys: exam, exam mode, grade, paper type and school.
     */
    public static ReportClazzReq adaptReportClazzReq(ReportClazzApiReq req) {
        return ReportClazzReq.builder()
                .examId(req.getExamId())
                .examMode(req.getExamMode())
                .gradeCode(req.getGradeCode())
                .paperType(req.getPaperType())
                .schoolCode(req.getSchoolCode())
                .build();
    }

    /**
     * Maps each class average total score entry to its code, name and average.
     * getClassAverageTotalScoreList() is streamed directly and must not be null.
     */
    public static ReportClazzApiResp adaptReportClazz(ReportClazzResp reportClazzResp) {
        return ReportClazzApiResp.builder().classAverageTotalScoreList(
                reportClazzResp.getClassAverageTotalScoreList().stream().map(info -> ReportClazzApiResp.ClazzAvgScore.builder()
                        .avgScore(info.getAvgScore())
                        .classCode(info.getClassCode())
                        .className(info.getClassName())
                        .build()).collect(Collectors.toList())).build();
    }

    /**
     * Copies the fourteen grade-book query fields, including class, student and subject filter
     * lists, sort settings (order, orderBy, orderRange) and paging through pageNum and pageSize
     * rather than current.
     */
    public static StudentGradeReq adaptStudentGradeBookReq(StudentGradeApiReq req) {
        // Names match on both sides, so no paging conversion happens. pageNum goes through as it
        // is.
        return StudentGradeReq.builder().examId(req.getExamId())
                .examMode(req.getExamMode())
                .gradeCode(req.getGradeCode())
                .paperType(req.getPaperType())
                .schoolCode(req.getSchoolCode())
                .classCodes(req.getClassCodes())
                .order(req.getOrder())
                .orderBy(req.getOrderBy())
                .pageNum(req.getPageNum())
                .pageSize(req.getPageSize())
                .orderRange(req.getOrderRange())
                .studentCodeList(req.getStudentCodeList())
                .subjectCodeList(req.getSubjectCodeList())
                .twoChooseOneSubjectCode(req.getTwoChooseOneSubjectCode())
                .build();
    }

    /**
     * Builds the grade-book response from a transcript page and a list of student group
     * selections. The page copies curNum, pages and total, and maps each student score row with
     * class, school and league ranks and averages.
     */
    public static StudentGradeApiResp adaptStudentGradeBook(StudentGradeResp studentGradeResp) {
        // getTranscriptPageInfo() is dereferenced without a guard, so it must be non-null. The
        // page's list and groupInfoList both stream through Safes.of.
        return StudentGradeApiResp.builder()
                .transcriptPageInfo(StudentGradeApiResp.TranscriptPageInfo.builder().curNum(studentGradeResp.getTranscriptPageInfo().getCurNum())
                        .pages(studentGradeResp.getTranscriptPageInfo().getPages())
                        .total(studentGradeResp.getTranscriptPageInfo().getTotal())
                        .list(Safes.of(studentGradeResp.getTranscriptPageInfo().getList()).stream().map(info -> StudentGradeApiResp.StudentListResp.builder()
                                .classCode(info.getClassCode())
                                .className(info.getClassName())
                                .classRank(info.getClassRank())
                                .examRegistrationNo(info.getExamRegistrationNo())
                                .leagueRank(info.getLeagueRank())
                                .schoolRank(info.getSchoolRank())
                                .score(info.getScore())
                                .studentCode(info.getStudentCode())
                                .studentName(info.getStudentName())
                                .subjectCode(info.getSubjectCode())
                                .subjectName(info.getSubjectName())
                                .groupSubjectCode(info.getGroupSubjectCode())
                                .rank(info.getRank())
                                .classAverageScore(info.getClassAverageScore())
                                .schoolAverageScore(info.getSchoolAverageScore())
                                .build()).collect(Collectors.toList()))
                        .build())
                .groupInfoList(Safes.of(studentGradeResp.getGroupInfoList()).stream().map(info -> StudentGradeApiResp.StudentSelectGroupInfo.builder()
                        .groupSubjectCode(info.getGroupSubjectCode())
                        .groupSubjectName(info.getGroupSubjectName())
                        .studentCode(info.getStudentCode())
                        .build()).collect(Collectors.toList()))
                .build();
    }

    /**
     * Copies the multi-exam class analysis keys, with examIds as a list, clazzCode for the class,
     * and paper type, grade, school and subject.
     */
    public static AnalyzeReportClazzReq adaptAnalyzeReportClazzReq(AnalyzeReportClazzApiReq req) {
        return AnalyzeReportClazzReq.builder()
                .examIds(req.getExamIds())
                .examMode(req.getExamMode())
                .gradeCode(req.getGradeCode())
                .paperType(req.getPaperType())
                .schoolCode(req.getSchoolCode())
                .subjectCode(req.getSubjectCode())
                .clazzCode(req.getClazzCode())
                .build();
    }

    /**
     * Maps each data row: class, exam, subject, standard score and the three averages (avgScore,
     * clazzAvgScore, examAvgScore). getDataList() is streamed directly and must not be null.
     */
    public static AnalyzeReportClazzApiResp adaptAnalyzeReportClazz(AnalyzeReportClazzResp analyzeReportClazzResp) {
        return AnalyzeReportClazzApiResp.builder().dataList(
                        analyzeReportClazzResp.getDataList().stream()
                                .map(info -> AnalyzeReportClazzApiResp.DataApiVo.builder()
                                        .classCode(info.getClassCode())
                                        .className(info.getClassName())
                                        .examId(info.getExamId())
                                        .examName(info.getExamName())
                                        .standardScore(info.getStandardScore())
                                        .subjectCode(info.getSubjectCode())
                                        .subjectName(info.getSubjectName())
                                        .avgScore(info.getAvgScore())
                                        .clazzAvgScore(info.getClazzAvgScore())
                                        .examAvgScore(info.getExamAvgScore())
                                        .build()).collect(Collectors.toList()))
                .build();
    }

    /**
     * Copies the seven average-analysis keys, including twoChooseOneCode.
     */
    public static AnalyzeAverageClazzReq adaptAverageScoreAnalysisReq(AnalyzeAverageClazzApiReq req) {
        return AnalyzeAverageClazzReq.builder()
                .examId(req.getExamId())
                .examMode(req.getExamMode())
                .gradeCode(req.getGradeCode())
                .paperType(req.getPaperType())
                .schoolCode(req.getSchoolCode())
                .subjectCode(req.getSubjectCode())
                .twoChooseOneCode(req.getTwoChooseOneCode())
                .build();
    }

    /**
     * Maps each class entry: class, school and league averages, examinee count, scoreDiff and
     * subject. getClassAverageScoreList() must be non-null because it is streamed without a guard.
     */
    public static AnalyzeAverageClazzApiResp adaptAverageScoreAnalysis(AnalyzeAverageClazzResp analyzeAverageClazzResp) {
        return AnalyzeAverageClazzApiResp.builder().classAverageScoreList(
                analyzeAverageClazzResp.getClassAverageScoreList().stream()
                        .map(info -> AnalyzeAverageClazzApiResp.AverageScoreApiVo.builder()
                                .classAverageScore(info.getClassAverageScore())
                                .classCode(info.getClassCode())
                                .className(info.getClassName())
                                .examineeCount(info.getExamineeCount())
                                .leagueAverageScore(info.getLeagueAverageScore())
                                .schoolAverageScore(info.getSchoolAverageScore())
                                .scoreDiff(info.getScoreDiff())
                                .subjectCode(info.getSubjectCode())
                                .subjectName(info.getSubjectName())
                                .build()).collect(Collectors.toList())
        ).build();
    }

    /**
     * Converts score-trend points, one per exam and subject with the score. When the source list
     * is null or empty, the Api list is set to null, not an empty list, because
     * CollectionUtils.isNotEmpty gates the mapping.
     */
    public static StudentScoreTrendApiResp adaptStudentScoreTrends(StudentScoreTrendResp studentScoreTrendResp) {
        return StudentScoreTrendApiResp.builder().subjectScoreApiVos(CollectionUtils.isNotEmpty(studentScoreTrendResp.getSubjectScoreVos()) ?
                studentScoreTrendResp.getSubjectScoreVos().stream().map(info -> StudentScoreTrendApiResp.SubjectScoreApiVo.builder()
                        .examId(info.getExamId())
                        .examName(info.getExamName())
                        .score(info.getScore())
                        .subjectCode(info.getSubjectCode())
                        .subjectName(info.getSubjectName())
                        .build()).collect(Collectors.toList()) : null)
                .build();
    }

    /**
     * Copies the ten trend-query fields, including the comparison exam list and subject code list.
     */
    public static StudentScoreTrendReq adaptStudentScoreTrendsReq(StudentScoreTrendApiReq req) {
        return StudentScoreTrendReq.builder()
                .clazzCode(req.getClazzCode())
                .comparisonExamList(req.getComparisonExamList())
                .examId(req.getExamId())
                .gradeCode(req.getGradeCode())
                .schoolCode(req.getSchoolCode())
                .subjectCodes(req.getSubjectCodes())
                .studentCode(req.getStudentCode())
                .examMode(req.getExamMode())
                .paperType(req.getPaperType())
                .twoChooseOneCode(req.getTwoChooseOneCode())
                .build();
    }

    /**
     * Builds the common official query from gradeCode, officialCode and the term. getTermApiInfo()
     * is dereferenced twice without a check, so it must be non-null. termId and yearTermId are
     * rebuilt into the feign TermInfo type.
     */
    public static OfficialCommonReq adaptOfficialCommonReq(OfficialCommonApiRequest req) {
        return OfficialCommonReq.builder().gradeCode(req.getGradeCode()).officialCode(req.getOfficialCode())
                .termInfo(TermInfo.builder().termId(req.getTermApiInfo().getTermId()).yearTermId(req.getTermApiInfo().getYearTermId()).build()).build();
    }

    /**
     * Copies the three official summary figures: exam count and the average examinee and school
     * counts. No lists are involved.
     */
    public static OfficialCoreApiRes adaptQueryOfficialExamCoreInfo(OfficialCoreResp resp) {
        return OfficialCoreApiRes.builder().avgNumberOfExaminations(resp.getAvgNumberOfExaminations())
                .avgSchoolOfExaminations(resp.getAvgSchoolOfExaminations()).examCount(resp.getExamCount())
                .build();
    }

    /**
     * Maps each exam's participation statistics: school and student counts, their percentages, and
     * the student, subject and school figures. getInfoList() is streamed directly and must be
     * non-null.
     */
    public static OfficialStatisticsApiRes adaptQueryExamInfoByOfficial(OfficialStatisticsResp resp) {
        return OfficialStatisticsApiRes.builder()
                .infoList(resp.getInfoList().stream().map(info -> OfficialStatisticsApiRes.ExamApiInfo.builder()
                                .examId(info.getExamId())
                                .examName(info.getExamName())
                                .countSchoolOfExaminations(info.getCountSchoolOfExaminations())
                                .countStudentOfExaminations(info.getCountStudentOfExaminations())
                                .percentageSchoolOfExaminations(info.getPercentageSchoolOfExaminations())
                                .percentageStudentOfExaminations(info.getPercentageStudentOfExaminations())
                                .studentOfExaminations(info.getStudentOfExaminations())
                                .subjectOfExaminations(info.getSubjectOfExaminations())
                                .schoolOfExaminations(info.getSchoolOfExaminations())
                                .build()).collect(Collectors.toList()))
                .build();
    }

    /**
     * Maps each frequency bucket to count and schoolNumber and carries officialCode across.
     * getFrequencyInfoList() must be non-null.
     */
    public static ParticipateFrequencyApiRes adaptQueryFrequencyOfParticipateExamInfo(ParticipateFrequencyResp resp) {
        return ParticipateFrequencyApiRes.builder()
                .frequencyApiInfoList(resp.getFrequencyInfoList().stream().map(info -> ParticipateFrequencyApiRes.FrequencyApiInfo.builder()
                        .count(info.getCount()).schoolNumber(info.getSchoolNumber())
                        .build()).collect(Collectors.toList()))
                .officialCode(resp.getOfficialCode())
                .build();
    }

    /**
     * Builds the volunteer distribution query from a fill-rate Api request. The term is rebuilt as
     * a TermApiInfo, the client-side term type that VolunteerDistributeReq holds, and
     * getTermApiInfo() must be non-null.
     */
    public static VolunteerDistributeReq adaptQueryDistributeInfoReq(VolunteerFillRateApiReq req) {
        return VolunteerDistributeReq.builder().gradeCode(req.getGradeCode())
                .termApiInfo(TermApiInfo.builder().yearTermId(req.getTermApiInfo().getYearTermId()).termId(req.getTermApiInfo().getTermId()).build())
                .officialCode(req.getOfficialCode()).subjectType(req.getSubjectType())
                .build();
    }

    /**
     * Copies examIds, gradeCode and officialCode, and rebuilds the term as the feign TermInfo from
     * yearTermId and termId. A null term info throws NullPointerException.
     */
    public static VolunteerDistributeRateReq adaptVolunteerDistributeRateApiReq(VolunteerDistributeRateApiReq req) {
        return VolunteerDistributeRateReq.builder().examIds(req.getExamIds()).gradeCode(req.getGradeCode())
                .officialCode(req.getOfficialCode()).termInfo(TermInfo.builder()
                        .yearTermId(req.getTermApiInfo().getYearTermId())
                        .termId(req.getTermApiInfo().getTermId()).build()).build();
    }

    /**
     * Forwards examId, officialCode and paging (current, pageSize); no term is involved here.
     */
    public static VolunteerDistributeDetailReq adaptVolunteerDistributeDetailApiReq(VolunteerDistributeDetailApiReq req) {
        return VolunteerDistributeDetailReq.builder()
                .examId(req.getExamId())
                .officialCode(req.getOfficialCode()).current(req.getCurrent()).pageSize(req.getPageSize())
                .build();
    }

    /**
     * Builds two independent lists: per-exam fill rates, and per-exam, per-subject group counts.
     * Both source lists are streamed directly, so either being null throws NullPointerException.
     */
    public static VolunteerFillRateApiRes adaptQueryDistributeInfo(VolunteerFillRateResp resp) {
        return VolunteerFillRateApiRes.builder().volunteerApiInfoList(resp.getVolunteerInfoList().stream()
                        .map(info -> VolunteerFillRateApiRes.VolunteerApiInfo.builder()
                                .examId(info.getExamId())
                                .examName(info.getExamName())
                                .rate(info.getRate())
                                .build()).collect(Collectors.toList()))
                .volunteerGroupApiInfoList(resp.getVolunteerGroupInfoList().stream().map(info -> VolunteerFillRateApiRes.VolunteerGroupApiInfo.builder()
                        .examId(info.getExamId())
                        .examName(info.getExamName())
                        .groupNum(info.getGroupNum())
                        .subjectCode(info.getSubjectCode())
                        .subjectName(info.getSubjectName())
                        .build()).collect(Collectors.toList()))
                .build();
    }

    /**
     * Builds two lists: subject-choice type proportions per exam with volunteer name, rate and
     * student count, and physics/history rates per exam and subject type. Both getters must return
     * non-null lists.
     */
    public static VolunteerDistributeApiRes adaptVolunteerDistributeApiRes(VolunteerDistributeResp resp) {
        return VolunteerDistributeApiRes.builder().chooseSubTypeProportionList(
                resp.getChooseSubTypeProportionList().stream().map(info -> VolunteerDistributeApiRes.ChooseSubTypeProportion.builder()
                        .examId(info.getExamId())
                        .examName(info.getExamName())
                        .rate(info.getRate())
                        .studentNum(info.getStudentNum())
                        .volunteerName(info.getVolunteerName())
                        .build()).collect(Collectors.toList())
        ).physicsHistoryRateList(resp.getPhysicsHistoryRateList().stream().map(info -> VolunteerDistributeApiRes.PhysicsHistoryRate.builder()
                .examId(info.getExamId())
                .examName(info.getExamName())
                .rate(info.getRate())
                .subjectType(info.getSubjectType())
                .build()).collect(Collectors.toList())).build();
    }

    /**
     * Maps per-school subject choice counts and copies paging (current, pageSize, total).
     * getSchoolChooseSubDetailList() must be non-null.
     */
    public static VolunteerDistributeDetailApiRes adaptVolunteerDistributeDetailApiRes(VolunteerDistributeDetailRes resp) {
        return VolunteerDistributeDetailApiRes.builder().schoolChooseSubDetailList(resp.getSchoolChooseSubDetailList().stream()
                .map(info -> VolunteerDistributeDetailApiRes.SchoolChooseSubDetail.builder()
                        .schoolCode(info.getSchoolCode())
                        .schoolName(info.getSchoolName())
                        .subjectCode(info.getSubjectCode())
                        .subjectName(info.getSubjectName())
                        .subjectType(info.getSubjectType())
                        .personNum(info.getPersonNum())
                        .build()).collect(Collectors.toList()))
                .current(resp.getCurrent()).pageSize(resp.getPageSize()).total(resp.getTotal())
                .build();
    }

    /**
     * Copies classType, diffExamIds, examMode, officialCode and gradeCode, and rebuilds the term
     * as TermApiInfo. getTermApiInfo() must be non-null.
     */
    public static ScoreDistributeReq adaptScoreDistributeApiReqReq(ScoreDistributeApiReq req) {
        return ScoreDistributeReq.builder().classType(req.getClassType()).diffExamIds(req.getDiffExamIds())
                .examMode(req.getExamMode()).officialCode(req.getOfficialCode()).gradeCode(req.getGradeCode())
                .termApiInfo(TermApiInfo.builder().yearTermId(req.getTermApiInfo().getYearTermId()).termId(req.getTermApiInfo().getTermId()).build())
                .build();
    }

    /**
     * Converts current and comparison histograms, which share one item shape: exam id and name,
     * persons and onScale. It also carries endScore.
     */
    public static ScoreDistributeApiRes adaptScoreHistogramInfoList(ScoreDistributeResp resp) {
        // Both lists are streamed without guards, so each must be non-null. The two mappings are
        // identical apart from the source list.
        return ScoreDistributeApiRes.builder()
                .currentHistogramList(resp.getCurrentHistogramList().stream().map(info -> ScoreDistributeApiRes.ScoreHistogramInfo.builder()
                        .examId(info.getExamId())
                        .examName(info.getExamName())
                        .persons(info.getPersons())
                        .onScale(info.getOnScale())
                        .build()).collect(Collectors.toList()))
                .diffHistogramList(resp.getDiffHistogramList().stream().map(info -> ScoreDistributeApiRes.ScoreHistogramInfo.builder()
                        .examId(info.getExamId())
                        .examName(info.getExamName())
                        .persons(info.getPersons())
                        .onScale(info.getOnScale())
                        .build()).collect(Collectors.toList()))
                .endScore(resp.getEndScore())
                .build();

    }

    /**
     * Copies classType, examMode, officialCode and gradeCode, and rebuilds the term as TermApiInfo
     * from termId and yearTermId. A null term info throws NullPointerException.
     */
    public static ExamLineDetailReq adaptQueryScoreOnlineDetailInfoReq(ExamLineDetailApiReq req) {
        return ExamLineDetailReq.builder().classType(req.getClassType())
                .examMode(req.getExamMode())
                .officialCode(req.getOfficialCode())
                .gradeCode(req.getGradeCode())
                .termApiInfo(TermApiInfo.builder().termId(req.getTermApiInfo().getTermId()).yearTermId(req.getTermApiInfo().getYearTermId()).build())
                .build();
    }

    /**
     * Maps each score-line entry per exam: online type, rate and persons, the critical band counts
     * and bounds, scoreLine and examMode. getUpLineInfos() feeds upLineApiInfoList and must be
     * non-null.
     */
    public static ExamLineDetailApiRes adaptQueryScoreOnlineDetailInfo(ExamLineDetailResp resp) {
        return ExamLineDetailApiRes.builder()
                .officialCode(resp.getOfficialCode())
                .upLineApiInfoList(resp.getUpLineInfos().stream().map(info -> ExamLineDetailApiRes.UpLineApiInfo.builder()
                        .onlineType(info.getOnlineType())
                        .onlineRate(info.getOnlineRate())
                        .onlinePersons(info.getOnlinePersons())
                        .examId(info.getExamId())
                        .examName(info.getExamName())
                        .criticalOnlineRate(info.getCriticalOnlineRate())
                        .criticalOnlinePersons(info.getCriticalOnlinePersons())
                        .criticalPointDown(info.getCriticalPointDown())
                        .criticalPointUp(info.getCriticalPointUp())
                        .scoreLine(info.getScoreLine())
                        .examMode(info.getExamMode())
                        .build()).collect(Collectors.toList()))
                .build();
    }

    /**
     * Forwards examId, officialCode, subjectType and paging for the per-school line detail query.
     */
    public static ExamLineSchoolDetailReq adaptQueryExamDetailBySchoolReq(ExamLineSchoolDetailApiReq req) {
        return ExamLineSchoolDetailReq.builder().examId(req.getExamId())
                .officialCode(req.getOfficialCode())
                .subjectType(req.getSubjectType())
                .current(req.getCurrent())
                .pageSize(req.getPageSize())
                .build();
    }

    /**
     * Maps per-school online figures with the same line fields as the exam-level adapter, plus
     * school code and name, then copies examId, officialCode and paging. getDetailInfoList() must
     * be non-null.
     */
    public static ExamLineSchoolDetailApiRes adaptQueryExamDetailBySchool(ExamLineSchoolDetailResp resp) {
        return ExamLineSchoolDetailApiRes.builder().
                detailInfoList(resp.getDetailInfoList().stream().map(info -> ExamLineSchoolDetailApiRes.SchoolOnlineDetailApiInfo.builder()
                        .criticalOnlinePersons(info.getCriticalOnlinePersons())
                        .criticalOnlineRate(info.getCriticalOnlineRate())
                        .onlinePersons(info.getOnlinePersons())
                        .onlineRate(info.getOnlineRate())
                        .onlineType(info.getOnlineType())
                        .schoolCode(info.getSchoolCode())
                        .schoolName(info.getSchoolName())
                        .criticalPointDown(info.getCriticalPointDown())
                        .criticalPointUp(info.getCriticalPointUp())
                        .scoreLine(info.getScoreLine())
                        .build()).collect(Collectors.toList()))
                .examId(resp.getExamId())
                .officialCode(resp.getOfficialCode())
                .current(resp.getCurrent())
                .pageSize(resp.getPageSize())
                .total(resp.getTotal())
                .build();
    }

    /**
     * Maps each student detail row: class, school, group, subject, rank and total score. It then
     * copies examId and paging (current, pageSize, total). getDetailInfoList() is streamed
     * directly.
     */
    public static NormalExamStudentDetailApiRes adaptQueryNormalExamStudentDetail(NormalExamStudentDetailResp resp) {
        return NormalExamStudentDetailApiRes.builder().
                detailInfoList(resp.getDetailInfoList().stream().map(info -> NormalExamStudentDetailApiRes.StudentDetailApiInfo.builder()
                        .classCode(info.getClassCode())
                        .className(info.getClassName())
                        .rank(info.getRank())
                        .studentCode(info.getStudentCode())
                        .studentExamCode(info.getStudentExamCode())
                        .studentName(info.getStudentName())
                        .totalScore(info.getTotalScore())
                        .groupCode(info.getGroupCode())
                        .groupName(info.getGroupName())
                        .schoolCode(info.getSchoolCode())
                        .schoolName(info.getSchoolName())
                        .subjectCode(info.getSubjectCode())
                        .subjectName(info.getSubjectName())
                        .build()).collect(Collectors.toList()))
                .examId(resp.getExamId())
                .current(resp.getCurrent())
                .pageSize(resp.getPageSize())
                .total(resp.getTotal())
                .build();
    }

    /**
     * Forwards examId, schoolCode and the paging trio current, pageSize and total.
     */
    public static ExamStudentDetailReq adaptQueryNormalExamStudentDetailReq(ExamStudentDetailApiReq req) {
        return ExamStudentDetailReq.builder().examId(req.getExamId()).schoolCode(req.getSchoolCode())
                .current(req.getCurrent()).pageSize(req.getPageSize()).total(req.getTotal()).build();
    }

    /**
     * Maps comparison exam details per exam and subject: average, high and low scores.
     * officialCode is copied, and getDiffExamDetail() must be non-null.
     */
    public static ExamAnalysisApiRes adaptExamAnalysisApiRes(ExamAnalysisResp resp) {
        return ExamAnalysisApiRes.builder().officialCode(resp.getOfficialCode())
                .diffExamDetail(resp.getDiffExamDetail().stream().map(info -> ExamAnalysisApiRes.ExamDetailApiVo.builder()
                        .examId(info.getExamId())
                        .examName(info.getExamName())
                        .avgScore(info.getAvgScore())
                        .highScore(info.getHighScore())
                        .lowScore(info.getLowScore())
                        .subjectCode(info.getSubjectCode())
                        .subjectName(info.getSubjectName())
                        .build()).collect(Collectors.toList())).build();
    }

    /**
     * Copies diffExamIds, officialCode, subjectCode, gradeCode and examId, and rebuilds the term
     * as TermApiInfo. getTermApiInfo() must be non-null.
     */
    public static ExamAnalysisReq adaptExamAnalysisApiReq(ExamAnalysisApiReq req) {
        return ExamAnalysisReq.builder().diffExamIds(req.getDiffExamIds())
                .officialCode(req.getOfficialCode())
                .subjectCode(req.getSubjectCode())
                .gradeCode(req.getGradeCode())
                .examId(req.getExamId())
                .termApiInfo(TermApiInfo.builder().termId(req.getTermApiInfo().getTermId()).yearTermId(req.getTermApiInfo().getYearTermId()).build())
                .build();
    }

    /**
     * Maps each drop-down exam entry: id, name, type, the three status flags and the year-term id
     * and name. getExamListTypeList() is streamed directly.
     */
    public static ExamDropDownBoxApiRes adaptExamDropDownBoxRes(ExamDropDownBoxRes res) {
        return ExamDropDownBoxApiRes.builder().examListApiTypeList(res.getExamListTypeList().stream().map(info -> ExamDropDownBoxApiRes.ExamListApiType.builder()
                .examId(info.getExamId())
                .examName(info.getExamName())
                .examType(info.getExamType())
                .artsScienceStatus(info.getArtsScienceStatus())
                .classStatus(info.getClassStatus())
                .subjectStatus(info.getSubjectStatus())
                .yearTermId(info.getYearTermId())
                .yearTermName(info.getYearTermName())
                .build()).collect(Collectors.toList())).build();
    }

    /**
     * Builds a PersonInfoReq for the single-subject after-selection report. examMode is fixed to
     * COMPREHENSIVE_EXAM_AFTER_SELECTIVE's mode code whatever the caller sends. classCode takes
     * the request's class code list, and type takes reportRequestType.
     */
    public static PersonInfoReq adaptPersonSingleAfterSelect(PersonSingleAfterSelectApiReq request) {
        // Unlike adaptPersonInfoReq, gradeCode, classType, total and statisticsType are not set
        // here, so they stay at the builder defaults. subjectCode and rankType come from the
        // request.
        return PersonInfoReq.builder()
                .classCode(request.getClassCodeList())
                .examMode(ExamModeEnums.COMPREHENSIVE_EXAM_AFTER_SELECTIVE.getModeCode())
                .schoolCode(request.getSchoolCode())
                .scoreSegmentEnums(request.getScoreSegmentEnums())
                .pageSize(request.getPageSize())
                .current(request.getCurrent())
                .statisticsRule(request.getStatisticsRule())
                .type(request.getReportRequestType())
                .subjectCode(request.getSubjectCode())
                .examId(request.getExamId())
                .rankType(request.getRankType())
                .build();
    }

    /**
     * Builds a PersonInfoReq for the total-score after-selection report, with the same fixed
     * examMode. It adds subjectChooseList and statisticsType instead of a single subjectCode.
     */
    public static PersonInfoReq adaptPersonTotalAfterSelect(PersonTotalAfterSelectApiReq request) {
        // classCode again takes getClassCodeList() and type takes getReportRequestType(), so the
        // feign side sees the same field names as the plain person-info query.
        return PersonInfoReq.builder()
                .classCode(request.getClassCodeList())
                .examMode(ExamModeEnums.COMPREHENSIVE_EXAM_AFTER_SELECTIVE.getModeCode())
                .schoolCode(request.getSchoolCode())
                .scoreSegmentEnums(request.getScoreSegmentEnums())
                .pageSize(request.getPageSize())
                .current(request.getCurrent())
                .rankType(request.getRankType())
                .statisticsRule(request.getStatisticsRule())
                .statisticsType(request.getStatisticsType())
                .type(request.getReportRequestType())
                .subjectChooseList(request.getSubjectChooseList())
                .examId(request.getExamId())
                .build();
    }

    /**
     * Builds a ScoreInfoReq for the total-score after-selection query, with examMode fixed to the
     * after-selective mode code. It carries subjectChooseList and statisticsType and leaves
     * subjectCode unset.
     */
    public static ScoreInfoReq adaptScoreTotalAfterSelect(ScoreTotalAfterSelectApiReq req) {
        // classCode comes from getClassCodeList() and type from getReportRequestType(). gradeCode,
        // classType and total are not set.
        return ScoreInfoReq.builder()
                .examMode(ExamModeEnums.COMPREHENSIVE_EXAM_AFTER_SELECTIVE.getModeCode())
                .pageSize(req.getPageSize())
                .current(req.getCurrent())
                .schoolCode(req.getSchoolCode())
                .examId(req.getExamId())
                .subjectChooseList(req.getSubjectChooseList())
                .statisticsType(req.getStatisticsType())
                .classCode(req.getClassCodeList())
                .type(req.getReportRequestType())
                .build();
    }

    /**
     * Single-subject counterpart of adaptScoreTotalAfterSelect. It uses the same fixed examMode
     * and paging, but sets subjectCode and omits subjectChooseList and statisticsType.
     */
    public static ScoreInfoReq adaptScoreSingleAfterSelect(ScoreSingleAfterSelectApiReq req) {
        // A request routed here with a subject choice list loses it, because only the subject code
        // reaches ScoreInfoReq.
        return ScoreInfoReq.builder()
                .examMode(ExamModeEnums.COMPREHENSIVE_EXAM_AFTER_SELECTIVE.getModeCode())
                .pageSize(req.getPageSize())
                .current(req.getCurrent())
                .schoolCode(req.getSchoolCode())
                .examId(req.getExamId())
                .type(req.getReportRequestType())
                .classCode(req.getClassCodeList())
                .subjectCode(req.getSubjectCode())
                .build();
    }

    /**
     * Forwards the online-student detail filters: exam, school, online type, exam mode, class
     * type, official code and paging. The flag is read through isLjs() and passed to the builder's
     * isLjs setter.
     */
    public static StudentOnlineDetailReq adaptOnlineStudentDetailReq(StudentOnlineDetailApiReq request) {
        return StudentOnlineDetailReq.builder()
                .examId(request.getExamId())
                .isLjs(request.isLjs())
                .schoolCode(request.getSchoolCode())
                .onlineType(request.getOnlineType())
                .examMode(request.getExamMode())
                .classType(request.getClassType())
                .pageSize(request.getPageSize())
                .current(request.getCurrent())
                .officialCode(request.getOfficialCode())
                .build();
    }

    /**
     * Copies exam id, mode and paging, then maps each student row: class, name, exam and score
     * codes, aliasRank, school, total score and group. The detail list streams through Safes.of.
     */
    public static StudentOnlineDetailApiRes adaptOnlineStudentDetailRes(StudentOnlineDetailRes res) {
        return StudentOnlineDetailApiRes.builder()
                .examId(res.getExamId())
                .examMode(res.getExamMode())
                .pageSize(res.getPageSize())
                .current(res.getCurrent())
                .total(res.getTotal())
                .detailList(Safes.of(res.getDetailList()).stream()
                        .map(info -> StudentOnlineDetailApiRes.StudentScoreDetailApi.builder()
                                .className(info.getClassName())
                                .studentName(info.getStudentName())
                                .studentExamCode(info.getStudentExamCode())
                                .studentScoreCode(info.getStudentScoreCode())
                                .aliasRank(info.getAliasRank())
                                .schoolCode(info.getSchoolCode())
                                .schoolName(info.getSchoolName())
                                .totalScore(info.getTotalScore())
                                .groupName(info.getGroupName())
                                .build()).collect(Collectors.toList())
                ).build();

    }

    /**
     * Copies six fields: exam, school, subject, exam type, subject type and unitedType.
     */
    public static GradeDistributionReq adaptGradeDistributionReq(GradeDistributionApiReq req) {
        return GradeDistributionReq.builder()
                .examId(req.getExamId())
                .schoolCode(req.getSchoolCode())
                .subjectCode(req.getSubjectCode())
                .examType(req.getExamType())
                .subjectType(req.getSubjectType())
                .unitedType(req.getUnitedType())
                .build();
    }

    /**
     * Maps each distribution band to startScore, endScore and examineeCount. The source list
     * streams through Safes.of.
     */
    public static GradeDistributionApiResp adaptGradeDistributionResp(GradeDistributionResp resp) {
        return GradeDistributionApiResp.builder()
                .gradeDistributionInfoList(Safes.of(resp.getGradeDistributionInfoList()).stream()
                        .map(info -> GradeDistributionApiResp.GradeDistributionInfo.builder()
                                .startScore(info.getStartScore())
                                .endScore(info.getEndScore())
                                .examineeCount(info.getExamineeCount())
                                .build()).collect(Collectors.toList()))
                .build();
    }

    /**
     * Uses Hutool's CglibUtil property copy instead of an explicit builder. Properties are matched
     * by name between the Api and feign types, and a property that has no match keeps the value
     * set by the target's no-arg constructor.
     */
    public static SchoolDataInfoReq adaptSchoolDataInfoReq(SchoolDataInfoApiReq req) {
        SchoolDataInfoReq schoolDataInfoReq = new SchoolDataInfoReq();
        // The copy fills the freshly constructed target. Renaming a property on only one side
        // makes it drop silently from this conversion, with no compile-time error.
        CglibUtil.copy(req, schoolDataInfoReq);
        return schoolDataInfoReq;
    }

    /**
     * Reverse of adaptSchoolDataInfoReq. The feign response is copied by property name into a new
     * Api response.
     */
    public static SchoolDataInfoApiResp adaptSchoolDataInfoResp(SchoolDataInfoResp resp) {
        SchoolDataInfoApiResp schoolDataInfoApiResp = new SchoolDataInfoApiResp();
        // As with the other CglibUtil adapters, only matching properties transfer, so this mapping
        // is not checked at compile time.
        CglibUtil.copy(resp, schoolDataInfoApiResp);
        return schoolDataInfoApiResp;
    }


    /**
     * Property copy from StudentDataInfoApiReq into a new StudentDataInfoReq. The local variable's
     * name does not change what is built.
     */
    public static StudentDataInfoReq adaptStudentDataInfoReq(StudentDataInfoApiReq req) {
        StudentDataInfoReq schoolDataInfoReq = new StudentDataInfoReq();
        // Fields with no same-named counterpart on StudentDataInfoReq are left at their
        // constructor defaults.
        CglibUtil.copy(req, schoolDataInfoReq);
        return schoolDataInfoReq;
    }

    /**
     * Property copy of the student data response into its Api counterpart, following the same
     * CglibUtil pattern.
     */
    public static StudentDataInfoApiResp adaptStudentDataInfoResp(StudentDataInfoResp resp) {
        StudentDataInfoApiResp studentDataInfoApiResp = new StudentDataInfoApiResp();
        CglibUtil.copy(resp, studentDataInfoApiResp);
        return studentDataInfoApiResp;
    }

    /**
     * Property copy from ExamBaseApiReq into a new ExamBaseReq.
     */
    public static ExamBaseReq adaptExamBaseReq(ExamBaseApiReq apiReq) {
        ExamBaseReq req = new ExamBaseReq();
        // Any mismatch in property names between the two types loses that value silently.
        CglibUtil.copy(apiReq, req);
        return req;
    }

    /**
     * Property copy of the exam base response into a new ExamBaseApiResp.
     */
    public static ExamBaseApiResp adaptExamBaseResp(ExamBaseResp resp) {
        ExamBaseApiResp apiResp = new ExamBaseApiResp();
        CglibUtil.copy(resp, apiResp);
        return apiResp;
    }

    /**
     * Property copy from ExamSubjectApiReq into a new ExamSubjectReq. The local is named resp but
     * holds the request.
     */
    public static ExamSubjectReq adaptExamSubjectReq(ExamSubjectApiReq apiReq) {
        ExamSubjectReq resp = new ExamSubjectReq();
        CglibUtil.copy(apiReq, resp);
        return resp;
    }

    /**
     * Property copy of the exam subject response into a new ExamSubjectApiResp.
     */
    public static ExamSubjectApiResp adaptExamSubjectResp(ExamSubjectResp resp) {
        ExamSubjectApiResp apiResp = new ExamSubjectApiResp();
        CglibUtil.copy(resp, apiResp);
        return apiResp;
    }

    /**
     * Property copy from ExamTotalScoreApiReq into a new ExamTotalScoreReq.
     */
    public static ExamTotalScoreReq adaptExamTotalScoreReq(ExamTotalScoreApiReq apiReq) {
        ExamTotalScoreReq resp = new ExamTotalScoreReq();
        CglibUtil.copy(apiReq, resp);
        return resp;
    }

    /**
     * Property copy of the exam total score response into a new ExamTotalScoreApiResp.
     */
    public static ExamTotalScoreApiResp adaptExamTotalScoreResp(ExamTotalScoreResp resp) {
        ExamTotalScoreApiResp apiResp = new ExamTotalScoreApiResp();
        CglibUtil.copy(resp, apiResp);
        return apiResp;
    }

    /**
     * Only examCode is carried into ReportExamBaseReq.
     */
    public static ReportExamBaseReq adaptReportExamBaseReq(ReportExamBaseApiReq req) {
        return ReportExamBaseReq.builder().examCode(req.getExamCode()).build();
    }

    /**
     * The only response adapter here with an explicit null guard. A null feign response yields a
     * null Api response instead of a NullPointerException.
     */
    public static ReportExamBaseApiResp adaptReportExamBase(ReportExamBaseResp resp) {
        if (resp == null) {
            return null;
        }
        // Copies exam identity and mode, organisation, term code and name, grade, and the school,
        // class, student and subject counts.
        return ReportExamBaseApiResp.builder()
                .examCode(resp.getExamCode())
                .examName(resp.getExamName())
                .examMode(resp.getExamMode())
                .orgCode(resp.getOrgCode())
                .termCode(resp.getTermCode())
                .termName(resp.getTermName())
                .gradeCode(resp.getGradeCode())
                .schoolNum(resp.getSchoolNum())
                .classNum(resp.getSchoolNum())
                .classNum(resp.getClassNum())
                .studentNum(resp.getStudentNum())
                .subjectNum(resp.getSubjectNum())
                .build();
    }

    /**
     * Copies examCode, schoolCode, classType and threeOneTwoSubjectCode for the grade director
     * report query.
     */
    public static ReportGradeDirectorReq adaptReportGradeDirectorReq(ReportGradeDirectorApiReq req) {
        return ReportGradeDirectorReq.builder()
                .examCode(req.getExamCode())
                .schoolCode(req.getSchoolCode())
                .classType(req.getClassType())
                .threeOneTwoSubjectCode(req.getThreeOneTwoSubjectCode())
                .build();
    }

    /**
     * Maps each subject average to avgScore, subjectCode and subjectName. getAverageScoreList() is
     * streamed directly and must be non-null.
     */
    public static ReportGradeDirectorApiResp adaptReportGradeDirectorResp(ReportGradeDirectorResp resp) {
        return ReportGradeDirectorApiResp.builder()
                .averageScoreList(resp.getAverageScoreList().stream().map(averageScoreVo ->
                        ReportGradeDirectorApiResp.GradeAverageScoreVo.builder()
                                .avgScore(averageScoreVo.getAvgScore())
                                .subjectCode(averageScoreVo.getSubjectCode())
                                .subjectName(averageScoreVo.getSubjectName())
                                .build()
                ).collect(Collectors.toList())).build();
    }

    /**
     * Same keys as the grade director request plus subjectCode.
     */
    public static ReportTeacherQualityAnalysisReq adaptReportTeacherQualityAnalysisReq(ReportTeacherQualityAnalysisApiReq req) {
        return ReportTeacherQualityAnalysisReq.builder()
                .examCode(req.getExamCode())
                .schoolCode(req.getSchoolCode())
                .classType(req.getClassType())
                .subjectCode(req.getSubjectCode())
                .threeOneTwoSubjectCode(req.getThreeOneTwoSubjectCode())
                .build();
    }

    /**
     * Maps per-class, per-subject averages with examinee counts. getClassAverageScoreList() must
     * be non-null.
     */
    public static ReportTeacherQualityAnalysisApiResp adaptReportTeacherQualityAnalysisResp(ReportTeacherQualityAnalysisResp resp) {
        return ReportTeacherQualityAnalysisApiResp.builder()
                .classAverageScoreList(resp.getClassAverageScoreList().stream().map(classAverageScoreVo ->
                        ReportTeacherQualityAnalysisApiResp.ClassAverageScoreVo.builder()
                                .classCode(classAverageScoreVo.getClassCode())
                                .className(classAverageScoreVo.getClassName())
                                .subjectCode(classAverageScoreVo.getSubjectCode())
                                .subjectName(classAverageScoreVo.getSubjectName())
                                .avgScore(classAverageScoreVo.getAvgScore())
                                .examineeCount(classAverageScoreVo.getExamineeCount())
                                .build()
                ).collect(Collectors.toList())).build();
    }

    /**
     * Copies the six class-report keys, including classMode alongside classType and
     * threeOneTwoSubjectCode.
     */
    public static ReportClazzV2Req adaptReportClazzV2Req(ReportClazzV2ApiReq req) {
        return ReportClazzV2Req.builder()
                .examCode(req.getExamCode())
                .schoolCode(req.getSchoolCode())
                .classType(req.getClassType())
                .subjectCode(req.getSubjectCode())
                .threeOneTwoSubjectCode(req.getThreeOneTwoSubjectCode())
                .classMode(req.getClassMode())
                .build();
    }

    /**
     * Maps each class average total score to code, name and average, with the same item shape as
     * adaptReportClazz but into the V2 types. The source list must be non-null.
     */
    public static ReportClazzV2ApiResp adaptReportClazzV2(ReportClazzV2Resp queryReportClazzV2) {
        return ReportClazzV2ApiResp.builder().classAverageTotalScoreList(
                        queryReportClazzV2.getClassAverageTotalScoreList().stream().map(info -> ReportClazzV2ApiResp.ClazzAvgScore.builder()
                                .avgScore(info.getAvgScore())
                                .classCode(info.getClassCode())
                                .className(info.getClassName())
                                .build()).collect(Collectors.toList()))
                .build();
    }

    /**
     * Copies examId, leagueCode, schoolCode, subjectCode, type and wlType for the general grade
     * director report.
     */
    public static ReportGradeDirectorGeneralReq adaptReportGradeDirectorGeneralReq(ReportGradeDirectorGeneralApiReq req) {
        return ReportGradeDirectorGeneralReq.builder()
                .examId(req.getExamId())
                .leagueCode(req.getLeagueCode())
                .schoolCode(req.getSchoolCode())
                .subjectCode(req.getSubjectCode())
                .type(req.getType())
                .wlType(req.getWlType())
                .build();
    }

    /**
     * Maps per-subject distribution statistics: average, middle, mode, minimum and maximum scores,
     * examinee count and standard deviation. getReportSchoolList() is streamed without a guard.
     */
    public static ReportGradeDirectorGeneralApiResp adaptReportGradeDirectorGeneralResp(ReportGradeDirectorGeneralResp resp) {
        return ReportGradeDirectorGeneralApiResp.builder()
                .reportSchoolList(
                        resp.getReportSchoolList().stream().map(reportSchoolVo ->
                                ReportGradeDirectorGeneralApiResp.ReportSchoolVo.builder()
                                        .subjectCode(reportSchoolVo.getSubjectCode())
                                        .subjectName(reportSchoolVo.getSubjectName())
                                        .avgScore(reportSchoolVo.getAvgScore())
                                        .middleScore(reportSchoolVo.getMiddleScore())
                                        .modeScore(reportSchoolVo.getModeScore())
                                        .miniScore(reportSchoolVo.getMiniScore())
                                        .maxScore(reportSchoolVo.getMaxScore())
                                        .examineeCount(reportSchoolVo.getExamineeCount())
                                        .standardDeviation(reportSchoolVo.getStandardDeviation())
                                        .build()
                        ).collect(Collectors.toList())
                ).build();
    }

    /**
     * Copies the weak-subject report keys, including the list of class codes, classMode and
     * threeOneTwoSubjectCode.
     */
    public static ReportGradeDirectorWeakReq adaptReportGradeDirectorWeakReq(ReportGradeDirectorWeakApiReq req) {
        return ReportGradeDirectorWeakReq.builder()
                .examCode(req.getExamCode())
                .schoolCode(req.getSchoolCode())
                .classType(req.getClassType())
                .classMode(req.getClassMode())
                .classCodes(req.getClassCodes())
                .subjectCode(req.getSubjectCode())
                .threeOneTwoSubjectCode(req.getThreeOneTwoSubjectCode())
                .build();
    }

    /**
     * Builds three lists from one response: per-class, per-subject averages against school and
     * union averages, the class list with type and mode, and the subject list. All three getters
     * are streamed directly, so each must be non-null.
     */
    public static ReportGradeDirectorWeakApiResp adaptReportGradeDirectorWeakResp(ReportGradeDirectorWeakResp resp) {
        return ReportGradeDirectorWeakApiResp.builder()
                .subjectClazzScoreList(resp.getSubjectClazzScoreList().stream().map(subjectClazzScoreVo ->
                        ReportGradeDirectorWeakApiResp.SubjectClazzScoreVo.builder()
                                .classCode(subjectClazzScoreVo.getClassCode())
                                .className(subjectClazzScoreVo.getClassName())
                                .subjectCode(subjectClazzScoreVo.getSubjectCode())
                                .subjectName(subjectClazzScoreVo.getSubjectName())
                                .clazzAvgScore(subjectClazzScoreVo.getClazzAvgScore())
                                .schoolAvgScore(subjectClazzScoreVo.getSchoolAvgScore())
                                .unionAvgScore(subjectClazzScoreVo.getUnionAvgScore())
                                .build()
                ).collect(Collectors.toList()))
                .clazzList(resp.getClazzList().stream().map(clazzVo ->
                        ReportGradeDirectorWeakApiResp.ClazzVo.builder()
                                .classCode(clazzVo.getClassCode())
                                .className(clazzVo.getClassName())
                                .classType(clazzVo.getClassType())
                                .classMode(clazzVo.getClassMode())
                                .build()
                ).collect(Collectors.toList()))
                .subjectList(resp.getSubjectList().stream().map(subjectVo ->
                        ReportGradeDirectorWeakApiResp.SubjectVo.builder()
                                .subjectCode(subjectVo.getSubjectCode())
                                .subjectName(subjectVo.getSubjectName())
                                .build()
                        ).collect(Collectors.toList())
                ).build();
    }

    /**
     * Same six keys as adaptReportGradeDirectorGeneralReq, built into ReportSchoolReq.
     */
    public static ReportSchoolReq adaptReportSchoolReq(ReportSchoolApiReq req) {
        return ReportSchoolReq.builder()
                .examId(req.getExamId())
                .leagueCode(req.getLeagueCode())
                .schoolCode(req.getSchoolCode())
                .subjectCode(req.getSubjectCode())
                .type(req.getType())
                .wlType(req.getWlType())
                .build();
    }

    /**
     * Maps each school report row. Besides the statistics shared with the general grade director
     * report, it carries exam, league, school and subject identity, type and wlType.
     * getReportSchoolList() must be non-null.
     */
    public static ReportSchoolApiResp adaptReportSchoolResp(ReportSchoolResp resp) {
        return ReportSchoolApiResp.builder()
                .reportSchoolList(resp.getReportSchoolList().stream().map(reportSchoolVo ->
                        ReportSchoolApiResp.ReportSchoolVo.builder()
                                .examId(reportSchoolVo.getExamId())
                                .examName(reportSchoolVo.getExamName())
                                .leagueCode(reportSchoolVo.getLeagueCode())
                                .leagueName(reportSchoolVo.getLeagueName())
                                .schoolCode(reportSchoolVo.getSchoolCode())
                                .schoolName(reportSchoolVo.getSchoolName())
                                .subjectCode(reportSchoolVo.getSubjectCode())
                                .subjectName(reportSchoolVo.getSubjectName())
                                .type(reportSchoolVo.getType())
                                .avgScore(reportSchoolVo.getAvgScore())
                                .middleScore(reportSchoolVo.getMiddleScore())
                                .modeScore(reportSchoolVo.getModeScore())
                                .miniScore(reportSchoolVo.getMiniScore())
                                .maxScore(reportSchoolVo.getMaxScore())
                                .examineeCount(reportSchoolVo.getExamineeCount())
                                .standardDeviation(reportSchoolVo.getStandardDeviation())
                                .wlType(reportSchoolVo.getWlType())
                                .build()
                ).collect(Collectors.toList())).build();
    }

    /**
     * Copies examId, schoolCode, type, wlType and subjectCom for the school histogram query.
     */
    public static ReportSchoolHistogramReq adaptReportSchoolHistogramReq(ReportSchoolHistogramApiReq req) {
        return ReportSchoolHistogramReq.builder()
                .examId(req.getExamId())
                .schoolCode(req.getSchoolCode())
                .type(req.getType())
                .wlType(req.getWlType())
                .subjectCom(req.getSubjectCom())
                .build();
    }

    /**
     * Maps each histogram band to startScore, endScore and examineeCount. The feign type
     * ReportSchoolHistogramResp comes from the client res package, and its list must be non-null.
     */
    public static ReportSchoolHistogramApiResp adaptReportSchoolHistogramResp(ReportSchoolHistogramResp resp) {
        return ReportSchoolHistogramApiResp.builder()
                .reportSchoolHistogramList(resp.getReportSchoolHistogramList().stream().map(reportSchoolHistogramVo ->
                        ReportSchoolHistogramApiResp.ReportSchoolHistogramVo.builder()
                                .startScore(reportSchoolHistogramVo.getStartScore())
                                .endScore(reportSchoolHistogramVo.getEndScore())
                                .examineeCount(reportSchoolHistogramVo.getExamineeCount())
                                .build()
                ).collect(Collectors.toList())).build();
    }

    /**
     * Copies the student report filters: exam, school, subject, scoreLine, class type, type, the
     * student code list and the score range startScore to endScore.
     */
    public static ReportStudentReq adaptReportStudentReq(ReportStudentApiReq req) {
        return ReportStudentReq.builder()
                .examId(req.getExamId())
                .schoolCode(req.getSchoolCode())
                .subjectCode(req.getSubjectCode())
                .scoreLine(req.getScoreLine())
                .classType(req.getClassType())
                .type(req.getType())
                .studentCodeList(req.getStudentCodeList())
                .startScore(req.getStartScore())
                .endScore(req.getEndScore())
                .build();
    }

    /**
     * Maps each student row with league, school, grade and class identity, class sequence, exam
     * registration number, subject, class/school/league ranks, standard, total and subjective
     * scores, type and class type. getReportStudentList() is streamed directly and must not be
     * null.
     */
    public static ReportStudentApiResp adaptReportStudentResp(ReportStudentResp resp) {
        return ReportStudentApiResp.builder()
                .reportStudentList(resp.getReportStudentList().stream().map(reportStudentVo ->
                        ReportStudentApiResp.ReportStudentVo.builder()
                                .examId(reportStudentVo.getExamId())
                                .leagueCode(reportStudentVo.getLeagueCode())
                                .leagueName(reportStudentVo.getLeagueName())
                                .schoolCode(reportStudentVo.getSchoolCode())
                                .schoolName(reportStudentVo.getSchoolName())
                                .gradeCode(reportStudentVo.getGradeCode())
                                .gradeName(reportStudentVo.getGradeName())
                                .classCode(reportStudentVo.getClassCode())
                                .className(reportStudentVo.getClassName())
                                .classSequence(reportStudentVo.getClassSequence())
                                .studentCode(reportStudentVo.getStudentCode())
                                .studentName(reportStudentVo.getStudentName())
                                .examRegistrationNo(reportStudentVo.getExamRegistrationNo())
                                .subjectCode(reportStudentVo.getSubjectCode())
                                .subjectName(reportStudentVo.getSubjectName())
                                .classRank(reportStudentVo.getClassRank())
                                .schoolRank(reportStudentVo.getSchoolRank())
                                .leagueRank(reportStudentVo.getLeagueRank())
                                .standardScore(reportStudentVo.getStandardScore())
                                .score(reportStudentVo.getScore())
                                .subjectiveScore(reportStudentVo.getSubjectiveScore())
                                .type(reportStudentVo.getType())
                                .classType(reportStudentVo.getClassType())
                                .build()
                ).collect(Collectors.toList()))
                .build();
    }

}
