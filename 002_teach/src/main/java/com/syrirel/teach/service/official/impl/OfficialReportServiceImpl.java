/*
 * Builds the region-level exam reports: each overridden query method runs an anonymous BizTemplate
 * whose checkParams may rewrite fields of the request and whose process reads that same request
 * object, queries one or two of the injected DAOs and maps the rows into a builder-made response.
 * Rows are keyed by year-term, term, official code, grade or exam id, then grouped, deduplicated
 * through TreeSets, summed or turned into rates before mapping. Rates are multiplied by 100 with
 * movePointRight(2) and set to two decimals. STUDENT_EXAM_DETAIL_MAP is shared state that init()
 * fills after injection and queryNormalExamStudentDetail reads. Two private helpers are shared:
 * buildDistributeResult serves the score histogram, and getAdsDatamartRegionGroupSubjectInfos
 * narrows group-subject rows to elective-subject exams for both volunteer reports.
 */
package com.syrirel.teach.service.official.impl;

import com.aliyun.openservices.shade.com.google.common.collect.Maps;
import com.common.util.enums.SubjectChooseEnum;
import com.syrirel.teach.commons.model.Pager;
import com.google.common.collect.Lists;
import com.syrirel.teach.client.enums.ClassType;
import com.syrirel.teach.client.enums.ExamModeEnums;
import com.syrirel.teach.client.enums.GroupSubjectCode;
import com.syrirel.teach.client.enums.ScoreLineEnums;
import com.syrirel.teach.client.enums.SubjectTypeEnums;
import com.syrirel.teach.client.enums.VolunteerTypeEnums;
import com.syrirel.teach.commons.util.BizTemplate;
import com.syrirel.teach.commons.util.PagerResult;
import com.syrirel.teach.commons.util.Safes;
import com.syrirel.teach.feign.model.req.ExamAnalysisReq;
import com.syrirel.teach.feign.model.req.ExamLineDetailReq;
import com.syrirel.teach.feign.model.req.ExamLineSchoolDetailReq;
import com.syrirel.teach.feign.model.req.ExamStudentDetailReq;
import com.syrirel.teach.feign.model.req.OfficialCommonReq;
import com.syrirel.teach.feign.model.req.ScoreDistributeReq;
import com.syrirel.teach.feign.model.req.VolunteerDistributeReq;
import com.syrirel.teach.feign.model.req.official.StudentOnlineDetailReq;
import com.syrirel.teach.feign.model.req.official.VolunteerDistributeDetailReq;
import com.syrirel.teach.feign.model.req.official.VolunteerDistributeRateReq;
import com.syrirel.teach.feign.model.res.ExamAnalysisResp;
import com.syrirel.teach.feign.model.res.ExamLineDetailResp;
import com.syrirel.teach.feign.model.res.ExamLineSchoolDetailResp;
import com.syrirel.teach.feign.model.res.NormalExamStudentDetailResp;
import com.syrirel.teach.feign.model.res.OfficialCoreResp;
import com.syrirel.teach.feign.model.res.OfficialStatisticsResp;
import com.syrirel.teach.feign.model.res.ParticipateFrequencyResp;
import com.syrirel.teach.feign.model.res.ScoreDistributeResp;
import com.syrirel.teach.feign.model.res.VolunteerFillRateResp;
import com.syrirel.teach.feign.model.res.official.ExamDropDownBoxRes;
import com.syrirel.teach.feign.model.res.official.StudentOnlineDetailRes;
import com.syrirel.teach.feign.model.res.official.VolunteerDistributeDetailRes;
import com.syrirel.teach.feign.model.res.official.VolunteerDistributeResp;
import com.syrirel.teach.repository.dao.AdsDatamarRegionConfigDaoImpl;
import com.syrirel.teach.repository.dao.AdsDatamartRegionGroupOnScaleSubjectInfoDaoImpl;
import com.syrirel.teach.repository.dao.AdsDatamartRegionGroupSubjectInfoDaoImpl;
import com.syrirel.teach.repository.dao.AdsDatamartRegionGroupSubjectInfoImpl;
import com.syrirel.teach.repository.dao.AdsDatamartRegionInfoDaoImpl;
import com.syrirel.teach.repository.dao.AdsDatamartRegionOnScaleSubjectInfoDaoImpl;
import com.syrirel.teach.repository.dao.AdsDatamartRegionSubjectInfoDaoImpl;
import com.syrirel.teach.repository.dao.AdsDatamartSchoolGroupSubjectInfoDaoImpl;
import com.syrirel.teach.repository.dao.AdsDatamartStudentGroupListDaoImpl;
import com.syrirel.teach.repository.dao.AdsStudentGroupListDaoImpl;
import com.syrirel.teach.repository.model.auto.AdsDatamartRegionConfig;
import com.syrirel.teach.repository.model.auto.AdsDatamartRegionGroupOnScaleSubjectInfo;
import com.syrirel.teach.repository.model.auto.AdsDatamartRegionGroupSubjectInfo;
import com.syrirel.teach.repository.model.auto.AdsDatamartRegionInfo;
import com.syrirel.teach.repository.model.auto.AdsDatamartRegionSubjectInfo;
import com.syrirel.teach.repository.model.auto.AdsDatamartSchoolGroupSubjectInfo;
import com.syrirel.teach.repository.model.auto.AdsDatamartStudentGroupList;
import com.syrirel.teach.repository.model.auto.AdsStudentGroupList;
import com.syrirel.teach.service.official.OfficialReportService;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.TreeSet;
import java.util.function.Function;
import java.util.stream.Collector;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

/**
 * description : 教育委改造报表service实现类
 */
@Service
@SuppressWarnings("all")
public class OfficialReportServiceImpl implements OfficialReportService {

    /**
     * Region summary DAO. Only queryOfficialExamCoreInfo reads it, for per-region exam averages.
     */
    @Resource
    private AdsDatamartRegionInfoDaoImpl officialReportDao;
    /**
     * A different DAO class from adsDatamartRegionGroupSubjectInfoDao, despite the similar name.
     * Only queryExamInfoByOfficial uses it.
     */
    @Resource
    private AdsDatamartRegionGroupSubjectInfoImpl adsDatamartRegionGroupSubjectDao;
    @Resource
    private AdsDatamartRegionOnScaleSubjectInfoDaoImpl adsDatamartRegionOnScaleSubjectInfoDao;
    /**
     * School-level group-subject DAO. It backs the participation-frequency report, the paged
     * school online detail and the paged school subject-choice detail.
     */
    @Resource
    private AdsDatamartSchoolGroupSubjectInfoDaoImpl adsDatamartSchoolGroupSubjectInfoDao;
    /**
     * Region group-subject DAO. It backs the volunteer fill rate, the online-line detail and the
     * volunteer distribution rate reports.
     */
    @Resource
    private AdsDatamartRegionGroupSubjectInfoDaoImpl adsDatamartRegionGroupSubjectInfoDao;
    /**
     * Student group list DAO. It is used to find an exam's mode and by the three student-detail
     * handlers registered in init().
     */
    @Resource
    private AdsDatamartStudentGroupListDaoImpl adsDatamartStudentGroupListDao;
    /**
     * Exam configuration DAO. It supplies the elective-subject exam list, the per-exam mode and
     * selection flag, and the drop-down exam list.
     */
    @Resource
    private AdsDatamarRegionConfigDaoImpl adsDatamarRegionConfigDao;
    /**
     * Region per-subject score DAO. Only queryExamAnalysisInfo uses it.
     */
    @Resource
    private AdsDatamartRegionSubjectInfoDaoImpl adsDatamartRegionSubjectInfoDao;
    /**
     * Region score-band DAO. The histogram report uses it twice: once for the most recent exam,
     * then for the band rows of that exam and the comparison exams.
     */
    @Resource
    private AdsDatamartRegionGroupOnScaleSubjectInfoDaoImpl adsDatamartRegionGroupOnScaleSubjectInfoDao;
    /**
     * Student online-detail DAO. It has one query per supported exam mode, and findResultFromDb
     * picks among them.
     */
    @Resource
    private AdsStudentGroupListDaoImpl adsStudentGroupListDao;

    /**
     * Maps an exam mode code to the handler that builds the student detail page. It is filled only
     * in init(), so only the modes registered there have an entry, and it is only read after
     * that.
     */
    private Map<Integer, Function<ExamStudentDetailReq, NormalExamStudentDetailResp>> STUDENT_EXAM_DETAIL_MAP
            = Maps.newHashMap();

    /**
     * Returns the region's average exams per student, average per school and exam count for one
     * year-term, term, official code and grade. getTermInfo() is read twice, so it must be
     * non-null.
     */
    @Override
    public OfficialCoreResp queryOfficialExamCoreInfo(OfficialCommonReq req) {

        return new BizTemplate<OfficialCoreResp>() {
            @Override
            protected void checkParams() {
                //do nothing
            }


            @Override
            protected OfficialCoreResp process() {
                AdsDatamartRegionInfo adsDatamartRegionInfo = officialReportDao.
                        queryRegionCore(req.getTermInfo().getYearTermId(), req.getTermInfo().getTermId(), req.getOfficialCode(), req.getGradeCode());
                return buildResult(adsDatamartRegionInfo);
            }
        }.execute();
    }

    /**
     * Turns the single region row into the core response. A null row gives a response with only
     * builder defaults, so callers get an object rather than null.
     */
    private OfficialCoreResp buildResult(AdsDatamartRegionInfo info) {
        if (ObjectUtils.isEmpty(info)) {
            return OfficialCoreResp.builder().build();
        }
        return OfficialCoreResp.builder()
                .avgNumberOfExaminations(info.getStudentAvgNum())
                .avgSchoolOfExaminations(info.getSchoolAvgNum())
                .examCount(info.getExamNum())
                .build();
    }

    /**
     * Lists, for each exam row of the region and term, how many students and schools took part,
     * the totals they are measured against, the subject count and both participation percentages.
     */
    @Override
    public OfficialStatisticsResp queryExamInfoByOfficial(OfficialCommonReq req) {
        return new BizTemplate<OfficialStatisticsResp>() {
            @Override
            protected void checkParams() {
                //do nothing
            }

            @Override
            protected OfficialStatisticsResp process() {
                List<AdsDatamartRegionGroupSubjectInfo> subjectInfos = adsDatamartRegionGroupSubjectDao.
                        queryExamInfoByOfficial(req.getTermInfo().getYearTermId(), req.getTermInfo().getTermId(), req.getOfficialCode(), req.getGradeCode());
                // The student rate is scaled without a default, while a missing school count or
                // school rate becomes 0. For example, a rate of 0.85674 moves to 85.674 and rounds
                // HALF_UP to 85.67.
                return OfficialStatisticsResp.builder()
                        .officialCode(req.getOfficialCode())
                        .infoList(Safes.of(subjectInfos).stream().map(
                                info -> OfficialStatisticsResp.ExamInfo.builder().examId(info.getExamCode())
                                        .examName(info.getExamName()).studentOfExaminations(info.getTakeStudentNum())
                                        .countStudentOfExaminations(info.getStudentNum())
                                        .schoolOfExaminations(info.getTakeSchoolNum())
                                        .countSchoolOfExaminations(Optional.ofNullable(info.getOrgSchoolNum()).orElse(0).longValue())
                                        .subjectOfExaminations(info.getExamSubjectNum())
                                        .percentageStudentOfExaminations(info.getTaskStudentRate().movePointRight(2)
                                                .setScale(2, RoundingMode.HALF_UP))
                                        .percentageSchoolOfExaminations(Optional.ofNullable(info.getOrgSchoolRate())
                                                .orElse(new BigDecimal(0)).movePointRight(2)
                                                .setScale(2, RoundingMode.HALF_UP))
                                        .build()).collect(Collectors.toList()))
                        .build();
            }
        }.execute();
    }

    /**
     * Counts how many schools took part in each number of exams, giving a frequency table for the
     * region and term.
     */
    @Override
    public ParticipateFrequencyResp queryFrequencyOfParticipateExamInfo(OfficialCommonReq req) {
        return new BizTemplate<ParticipateFrequencyResp>() {
            @Override
            protected void checkParams() {
                //do nothing
            }

            @Override
            protected ParticipateFrequencyResp process() {
                List<AdsDatamartSchoolGroupSubjectInfo> infos = adsDatamartSchoolGroupSubjectInfoDao.
                        queryExamFrequency(req.getOfficialCode(), req.getTermInfo().getTermId(),
                                req.getTermInfo().getYearTermId(), req.getGradeCode());
                // Rows are grouped by school code, so each school's exam rows end up in one list.
                Map<Long, List<AdsDatamartSchoolGroupSubjectInfo>> listMap = Safes.of(infos)
                        .stream().collect(Collectors.groupingBy(AdsDatamartSchoolGroupSubjectInfo::getSchoolCode));
                Map<Long, Long> map = new HashMap<>();
                listMap.forEach((schoolCode, v) -> {
                    // Only rows with a non-empty exam code are counted, and rows rather than
                    // distinct exam codes are counted. A school with no such rows still gets an
                    // entry with count 0.
                    long count = v.stream().filter(info -> !ObjectUtils.isEmpty(info.getExamCode())).count();
                    map.put(schoolCode, count);
                });

                // Inverts the per-school counts: the key is an exam count and the list size is the
                // number of schools with that count. For example, A=3, B=3, C=1 gives {3:[3,3],
                // 1:[1]}, which becomes (count 3, schools 2) and (count 1, schools 1).
                Map<Long, List<Long>> longListMap = Safes.of(map.values()).stream()
                        .collect(Collectors.groupingBy(Long::longValue));
                List<ParticipateFrequencyResp.FrequencyInfo> list = new ArrayList<>();
                // Entries are added in HashMap iteration order, so the frequency list is not
                // sorted by count.
                longListMap.forEach((k, v) -> {
                    ParticipateFrequencyResp.FrequencyInfo frequencyInfo = new ParticipateFrequencyResp.FrequencyInfo();
                    frequencyInfo.setCount(k.intValue());
                    frequencyInfo.setSchoolNumber(v.size());
                    list.add(frequencyInfo);
                });
                return ParticipateFrequencyResp.builder()
                        .frequencyInfoList(list)
                        .officialCode(req.getOfficialCode())
                        .build();
            }
        }.execute();
    }

    /**
     * Builds two lists for the elective-subject exams: fill counts per exam and subject group, and
     * one fill rate per exam.
     */
    @Override
    public VolunteerFillRateResp queryDistributeInfo(VolunteerDistributeReq req) {
        return new BizTemplate<VolunteerFillRateResp>() {
            @Override
            protected void checkParams() {
                //do nothing
            }

            @Override
            protected VolunteerFillRateResp process() {
                // Fetches group summaries filtered by grade, official code, subject type and term.
                // These rows are the only input the helper narrows.
                List<AdsDatamartRegionGroupSubjectInfo> regionGroupSubjectInfos = adsDatamartRegionGroupSubjectInfoDao
                        .queryGroupSummary(req.getGradeCode(),
                                req.getOfficialCode(),
                                req.getSubjectType(),
                                req.getTermApiInfo().getYearTermId(),
                                req.getTermApiInfo().getTermId());

                // Passing the non-null 1L makes the helper keep rows of every elective-subject
                // exam, not just the first. The value 1 is never compared with exam codes.
                List<AdsDatamartRegionGroupSubjectInfo> list =
                        getAdsDatamartRegionGroupSubjectInfos(1L, req.getGradeCode(),
                                req.getOfficialCode(),
                                req.getTermApiInfo().getYearTermId(),
                                req.getTermApiInfo().getTermId(), regionGroupSubjectInfos);

                // A TreeSet keyed on exam code keeps the first row met for each exam and drops the
                // rest. The ArrayList that comes out is sorted ascending by exam code, and this
                // list feeds the per-exam rates.
                List<AdsDatamartRegionGroupSubjectInfo> collect = Safes.of(list).stream().collect(
                        Collectors.collectingAndThen(
                                Collectors.toCollection(
                                        () -> new TreeSet<>(Comparator.comparing(AdsDatamartRegionGroupSubjectInfo::getExamCode))), ArrayList::new)
                );
                // Deduplicates on the string "examCode;groupSubjectCode", giving one row per exam
                // and subject group. The order is by string comparison, so "10;3" sorts before
                // "9;3".
                List<AdsDatamartRegionGroupSubjectInfo> collect1 = Safes.of(list).stream().collect(
                        Collectors.collectingAndThen(
                                Collectors.toCollection(
                                        () -> new TreeSet<>(Comparator.comparing((AdsDatamartRegionGroupSubjectInfo s) -> s.getExamCode()
                                                + ";" + s.getGroupSubjectCode()))), ArrayList::new)
                );
                // Group rows come from the pair-deduplicated list and rate rows from the
                // exam-deduplicated list. getGroupFillNum is narrowed with intValue, and a fill
                // rate such as 0.4567 becomes 45.67.
                return VolunteerFillRateResp.builder()
                        .volunteerGroupInfoList(
                                Safes.of(collect1).stream().map(
                                        info -> VolunteerFillRateResp.VolunteerGroupInfo.builder()
                                                .examId(info.getExamCode()).examName(info.getExamName())
                                                .groupNum(info.getGroupFillNum().intValue())
                                                .subjectCode(String.valueOf(info.getGroupSubjectCode()))
                                                .subjectName(info.getGroupSubjectName())
                                                .build()).collect(Collectors.toList())
                        ).volunteerInfoList(
                        Safes.of(collect).stream().map(
                                info -> VolunteerFillRateResp.VolunteerInfo.builder().examId(info.getExamCode())
                                        .examName(info.getExamName())
                                        .rate(info.getTakeFillRate().movePointRight(2).setScale(2, RoundingMode.HALF_UP))
                                        .build()).collect(Collectors.toList())
                ).build();
            }
        }.execute();
    }

    /**
     * Returns score-band histograms for the most recent exam matching the filters, plus the bands
     * of any comparison exams, split into two lists.
     */
    @Override
    public ScoreDistributeResp queryScoreHistogramInfoList(ScoreDistributeReq req) {
        return new BizTemplate<ScoreDistributeResp>() {
            @Override
            protected void checkParams() {
                // getExamMode() is unboxed through equals, so it must be non-null. For
                // comprehensive exams, classType picks the subject group type (WK gives history,
                // LK gives physics, anything else gives no subject) and is then reset to 0.
                // process therefore queries with classType 0 and that subject group type.
                if (req.getExamMode().equals(ExamModeEnums.COMPREHENSIVE_EXAM.getModeCode())) {
                    if (req.getClassType().equals(ClassType.WK.getType())) {
                        req.setSubjectGroupType(SubjectTypeEnums.HISTORY_TYPE.getType());
                    } else if (req.getClassType().equals(ClassType.LK.getType())) {
                        req.setSubjectGroupType(SubjectTypeEnums.PHYSICS_TYPE.getType());
                    } else {
                        req.setSubjectGroupType(SubjectTypeEnums.NO_SUBJECT_TYPE.getType());
                    }
                    req.setClassType(0);
                }

                // 2122 学年的普通考试按综合考试模式取数
                if (req.getExamMode().equals(ExamModeEnums.NORMAL.getModeCode())
                        && req.getTermApiInfo().getYearTermId().equals(2122L)) {
                    req.setExamMode(ExamModeEnums.COMPREHENSIVE_EXAM.getModeCode());
                }
            }

            @Override
            protected ScoreDistributeResp process() {
                // A copy of the request's comparison exams (or a fresh list) is added to, so the
                // request's list stays as it is.
                List<Long> diffExamIds = CollectionUtils.isEmpty(req.getDiffExamIds()) ? new ArrayList<>()
                        : new ArrayList<>(req.getDiffExamIds());
                // The most recent matching exam is looked up and queried together with the
                // comparison exams; its rows go to currentHistogramList, the others' to
                // diffHistogramList.
                AdsDatamartRegionGroupOnScaleSubjectInfo queryRecentExam = adsDatamartRegionGroupOnScaleSubjectInfoDao
                        .queryRecentExam(req.getExamMode(), req.getOfficialCode(), req.getClassType(), req.getGradeCode(), req.getTermApiInfo().getTermId(),
                                req.getTermApiInfo().getYearTermId(), req.getSubjectGroupType());
                // No recent exam means no bands to show, so the response has only builder defaults
                // and the second query is skipped.
                if (Objects.isNull(queryRecentExam)) {
                    return ScoreDistributeResp.builder().build();
                }
                // If the recent exam is already among the comparison ids, it appears twice in the
                // id list passed to the DAO.
                diffExamIds.add(queryRecentExam.getExamCode());
                List<AdsDatamartRegionGroupOnScaleSubjectInfo> list = adsDatamartRegionGroupOnScaleSubjectInfoDao.
                        queryRegionOnScale(req.getExamMode(), req.getOfficialCode(), diffExamIds, req.getClassType(),req.getSubjectGroupType());
                // The recent exam's code is what buildDistributeResult later uses to tell the
                // current histogram from the comparison ones.
                return buildDistributeResult(list, Optional.ofNullable(queryRecentExam.getExamCode()).orElse(null),
                        req.getExamMode(), req.getTermApiInfo().getYearTermId());
            }
        }.execute();
    }

    /**
     * Splits band rows into the current exam's histogram and the comparison histograms. For
     * comprehensive mode in year-term 2122, which includes normal exams rewritten by checkParams,
     * rows that share a band are merged first.
     */
    private ScoreDistributeResp buildDistributeResult(List<AdsDatamartRegionGroupOnScaleSubjectInfo> infos,
                                                      Long examId, Integer examMode, Long yearTermId) {
        List<AdsDatamartRegionGroupOnScaleSubjectInfo> list = new ArrayList<>();
        // Both arguments are compared with equals on the receiver, so examMode and yearTermId must
        // be non-null.
        if (examMode.equals(ExamModeEnums.COMPREHENSIVE_EXAM.getModeCode()) && yearTermId.equals(2122L)) {
            // Rows are grouped by exam, then by onScale, and each band collapses into one row. The
            // merged rows are appended in HashMap order, not sorted by band.
            infos.stream().collect(Collectors.groupingBy(AdsDatamartRegionGroupOnScaleSubjectInfo::getExamCode))
                    .forEach((k, v) -> list.addAll(
                            v.stream().collect(Collectors.groupingBy(AdsDatamartRegionGroupOnScaleSubjectInfo::getOnScale,
                                    Collector.of(() -> AdsDatamartRegionGroupOnScaleSubjectInfo.builder().build(), (o, p) -> {
                                        // The fresh builder leaves onScaleNum null, and
                                        // copyProperties skips it. It is therefore set to 0 before
                                        // the first addition would unbox it.
                                        o.setOnScaleNum(Optional.ofNullable(o.getOnScaleNum()).orElse(0));
                                        BeanUtils.copyProperties(p, o, "onScaleNum");
                                        o.setOnScaleNum(o.getOnScaleNum() + p.getOnScaleNum());
                                    }, (o, p) -> o)
                            )).values()));
        } else {
            list.addAll(infos);
        }

        // Rows whose exam code equals examId go to the current list and all others to the diff
        // list. Long.equals compares values, so boxed codes above the cache range still match.
        return ScoreDistributeResp.builder()
                .currentHistogramList(Safes.of(list).stream().filter(info -> info.getExamCode().equals(examId))
                        .map(info -> ScoreDistributeResp.ScoreHistogramInfo.builder()
                                .onScale(info.getOnScale()).persons(info.getOnScaleNum().longValue())
                                .examId(info.getExamCode()).examName(info.getExamName()).build()).collect(Collectors.toList()))
                .diffHistogramList(Safes.of(list).stream().filter(info -> !info.getExamCode().equals(examId))
                        .map(info -> ScoreDistributeResp.ScoreHistogramInfo.builder()
                                .onScale(info.getOnScale()).persons(info.getOnScaleNum().longValue())
                                .examId(info.getExamCode()).examName(info.getExamName()).build()).collect(Collectors.toList()))
                .endScore(Optional.ofNullable(list.get(0).getFullScore()).orElse(new BigDecimal(0)))
                .build();
    }

    /**
     * Reports, per exam and score-line type, how many students reached the line and how many are
     * near it, with rates, for the region and term.
     */
    @Override
    public ExamLineDetailResp queryScoreOnlineDetailInfo(ExamLineDetailReq req) {
        return new BizTemplate<ExamLineDetailResp>() {

            @Override
            protected void checkParams() {
                // Same rewriting as the histogram request: for comprehensive mode, WK, LK or other
                // class type sets the subject group type, classType becomes 0, and the 2122
                // normal-exam switch runs afterwards without deriving a subject group.
                if (req.getExamMode().equals(ExamModeEnums.COMPREHENSIVE_EXAM.getModeCode())) {
                    if (req.getClassType().equals(ClassType.WK.getType())) {
                        req.setSubjectGroupType(SubjectTypeEnums.HISTORY_TYPE.getType());
                    } else if (req.getClassType().equals(ClassType.LK.getType())) {
                        req.setSubjectGroupType(SubjectTypeEnums.PHYSICS_TYPE.getType());
                    } else {
                        req.setSubjectGroupType(SubjectTypeEnums.NO_SUBJECT_TYPE.getType());
                    }
                    req.setClassType(0);
                }

                // 2122 学年的普通考试按综合考试模式取数
                if (req.getExamMode().equals(ExamModeEnums.NORMAL.getModeCode())
                        && req.getTermApiInfo().getYearTermId().equals(2122L)) {
                    req.setExamMode(ExamModeEnums.COMPREHENSIVE_EXAM.getModeCode());
                }
            }

            @Override
            protected ExamLineDetailResp process() {
                // Fetches the region's line rows for every matching exam. There can be several
                // rows per exam and line type, and these are merged below.
                List<AdsDatamartRegionGroupSubjectInfo> infos = adsDatamartRegionGroupSubjectInfoDao.
                        queryExamNums(req.getClassType(), req.getExamMode(), req.getOfficialCode(),
                                req.getGradeCode(), req.getTermApiInfo().getTermId(),
                                req.getTermApiInfo().getYearTermId(), req.getSubjectGroupType());
                // With no rows, the response carries only builder defaults and the officialCode is
                // not set.
                if (CollectionUtils.isEmpty(infos)) {
                    return ExamLineDetailResp.builder().build();
                }
                // The rows are grouped by exam before the list is emptied, so the grouping holds
                // the only references to them.
                Map<Long, List<AdsDatamartRegionGroupSubjectInfo>> collect =
                        infos.stream().collect(Collectors.groupingBy(AdsDatamartRegionGroupSubjectInfo::getExamCode));
                // The DAO's list is reused as the output buffer, so it must be mutable. It is
                // refilled with one merged row per exam and line type.
                infos.clear();
                // Each exam's rows are grouped by line type and summed into one row. For example,
                // rows with 40/5 and 30/3 up-line/borderline counts become 70/8. Other fields such
                // as takeStudentNum come from the last row copied. A null count on an input row
                // throws on unboxing.
                collect.forEach((examCode, v) -> infos.addAll(v.stream()
                        .collect(Collectors.groupingBy(AdsDatamartRegionGroupSubjectInfo::getLineTypeCode,
                                Collector.of(() -> AdsDatamartRegionGroupSubjectInfo.builder().build(), (o, p) -> {
                                    // The empty row starts with null counts that copyProperties
                                    // does not overwrite, so both counts are set to 0 before
                                    // adding.
                                    o.setUpLineNum(Optional.ofNullable(o.getUpLineNum()).orElse(0L));
                                    o.setBorderlineNum(Optional.ofNullable(o.getBorderlineNum()).orElse(0L));
                                    String[] ignore = new String[]{"upLineNum", "borderlineNum"};
                                    BeanUtils.copyProperties(p, o, ignore);
                                    o.setUpLineNum(o.getUpLineNum() + p.getUpLineNum());
                                    o.setBorderlineNum(o.getBorderlineNum() + p.getBorderlineNum());
                                }, (o, p) -> o)
                        )).values()));

                infos.forEach(info -> {
                    // The up-line and borderline rates are recomputed from the summed counts over the
                    // take-student count of the last merged row, at four decimals with HALF_UP. For
                    // example, 123 / 456 gives 0.2697, shown later as 26.97. A zero take-student
                    // count makes the division throw.
                    info.setUpLineRate(new BigDecimal(info.getUpLineNum())
                            .divide(new BigDecimal(info.getTakeStudentNum()), 4, RoundingMode.HALF_UP));
                    // The borderline rate uses the same four-decimal HALF_UP division, over the
                    // same take-student count as the up-line rate.
                    info.setBorderlineRate(new BigDecimal(info.getBorderlineNum())
                            .divide(new BigDecimal(info.getTakeStudentNum()), 4, RoundingMode.HALF_UP));
                });

                // Missing-line rows stay in infos and get rates, but the filter below keeps them
                // out of the response.
                return ExamLineDetailResp.builder()
                        .officialCode(req.getOfficialCode())
                        .upLineInfos(Safes.of(infos).stream()
                                //上线人数不需要缺考
                                .filter(info -> !ScoreLineEnums.MISSING_LINE.getLineType().equals(info.getLineTypeCode()))
                                .map(info -> ExamLineDetailResp.UpLineInfo.builder()
                                        .examId(info.getExamCode()).examName(info.getExamName())
                                        .onlinePersons(info.getUpLineNum())
                                        .onlineRate(info.getUpLineRate().movePointRight(2)
                                                .setScale(2, RoundingMode.UP))
                                        .criticalOnlinePersons(info.getBorderlineNum())
                                        .criticalOnlineRate(info.getBorderlineRate().movePointRight(2)
                                                .setScale(2, RoundingMode.UP))
                                        .onlineType(info.getLineTypeCode())
                                        .scoreLine(info.getScoreLine())
                                        .criticalPointUp(info.getBorderUpLine())
                                        .criticalPointDown(info.getBorderDownLine())
                                        .examMode(Objects.nonNull(info.getExamMode())? info.getExamMode().intValue() : null)
                                        .build())
                                .collect(Collectors.toList()))
                        .build();
            }
        }.execute();
    }

    /**
     * Returns a page of per-school online counts and rates for one exam, the official code and a
     * subject group derived from the request's subject type.
     */
    @Override
    public ExamLineSchoolDetailResp queryExamDetailBySchool(ExamLineSchoolDetailReq req) {
        return new BizTemplate<ExamLineSchoolDetailResp>() {
            @Override
            protected void checkParams() {
                // The incoming subject type is a class-type number as a string: WK maps to the
                // history/politics/geography group, LK to physics/chemistry/biology, and any other
                // value to the total-score group.
                if (req.getSubjectType().equals(String.valueOf(ClassType.WK.getType()))) {
                    req.setSubjectType(GroupSubjectCode.HIS_POLITICS_GEOGRAPHY.getGroupCode());
                } else if (req.getSubjectType().equals(String.valueOf(ClassType.LK.getType()))) {
                    req.setSubjectType(GroupSubjectCode.PHYSICS_CHEMISTRY_BIOLOGY.getGroupCode());
                } else {
                    req.setSubjectType(GroupSubjectCode.TOTAL_SCORE.getGroupCode());
                }
                //专业选考特殊处理
                AdsDatamartRegionConfig adsDatamartRegionConfig = adsDatamarRegionConfigDao.queryExam(req.getExamId());
                if (adsDatamartRegionConfig.getExamMode().equals(Long.valueOf(ExamModeEnums.COMPREHENSIVE_EXAM.getModeCode()))
                        && adsDatamartRegionConfig.getSelectSubject() == 2) {
                    req.setSubjectType(GroupSubjectCode.TOTAL_SCORE.getGroupCode());
                }

            }

            @Override
            protected ExamLineSchoolDetailResp process() {
                // The request's current and pageSize go to the DAO in a Pager. The response echoes
                // the pager the DAO returns, so its page values may differ from the request.
                PagerResult<AdsDatamartSchoolGroupSubjectInfo> pagerResult = adsDatamartSchoolGroupSubjectInfoDao.
                        queryExamNums(req.getExamId(), req.getOfficialCode(), req.getSubjectType(),
                                Pager.builder().current(req.getCurrent()).pageSize(req.getPageSize()).build());
                return ExamLineSchoolDetailResp.builder()
                        .examId(req.getExamId())
                        .current(pagerResult.getPager().getCurrent())
                        .pageSize(pagerResult.getPager().getPageSize())
                        .total(pagerResult.getPager().getTotal())
                        .officialCode(req.getOfficialCode())
                        .detailInfoList(Safes.of(pagerResult.getResult()).stream()
                                .map(info -> ExamLineSchoolDetailResp.SchoolOnlineDetailInfo.builder()
                                        .schoolCode(info.getSchoolCode())
                                        .schoolName(info.getSchoolName())
                                        .onlinePersons(info.getNumOnline().longValue())
                                        .onlineRate(Optional.ofNullable(info.getProportionOnline()).orElse(new BigDecimal(0)).movePointRight(2).setScale(2, RoundingMode.UP))
                                        .criticalOnlinePersons(Optional.ofNullable(info.getNumCritical()).orElse(0).longValue())
                                        .criticalOnlineRate(Optional.ofNullable(info.getProportionCritical()).orElse(new BigDecimal(0)).movePointRight(2).setScale(2, RoundingMode.UP))
                                        .onlineType(info.getCutOffPointCode())
                                        .scoreLine(info.getCutOffPoint())
                                        .criticalPointUp(info.getCriticalUpInterval())
                                        .criticalPointDown(info.getCriticalDownInterval())
                                        .build())
                                .collect(Collectors.toList())).build();
            }
        }.execute();
    }


    /**
     * Returns a page of student details for one exam. The layout depends on the exam's stored
     * mode, not on anything the request says about the mode.
     */
    @Override
    public NormalExamStudentDetailResp queryNormalExamStudentDetail(ExamStudentDetailReq req) {
        return new BizTemplate<NormalExamStudentDetailResp>() {
            @Override
            protected void checkParams() {
                //do nothing
            }

            @Override
            protected NormalExamStudentDetailResp process() {
                // A null result means the exam has no student rows, and the response then carries
                // only builder defaults without calling a handler.
                AdsDatamartStudentGroupList examInfo = adsDatamartStudentGroupListDao
                        .queryByExamCode(req.getExamId());
                if (Objects.isNull(examInfo)) {
                    return NormalExamStudentDetailResp.builder().build();
                }
                return getResult(examInfo.getExamMode());

            }

            public NormalExamStudentDetailResp getResult(Integer examMode) {
                // The exam mode comes from the first stored row of the exam, not from the request.
                // A mode with no entry in STUDENT_EXAM_DETAIL_MAP gets an empty response.
                return STUDENT_EXAM_DETAIL_MAP.getOrDefault(examMode, r -> NormalExamStudentDetailResp.builder().build()).apply(req);
            }
        }.execute();
    }

    /**
     * Runs once after the DAOs are injected, so the method references stored here can use them.
     * The map is written only in this method.
     */
    @PostConstruct
    public void init() {
        STUDENT_EXAM_DETAIL_MAP.put(ExamModeEnums.NORMAL.getModeCode(), this::normalExam);
        STUDENT_EXAM_DETAIL_MAP.put(ExamModeEnums.COMPREHENSIVE_ARTS_SCIENCES.getModeCode(), this::comprehensiveArtExam);
        // Two modes share comprehensiveExam. Four mode codes are registered, and any other mode
        // falls back to the empty response in getResult.
        STUDENT_EXAM_DETAIL_MAP.put(ExamModeEnums.COMPREHENSIVE_EXAM.getModeCode(), this::comprehensiveExam);
        STUDENT_EXAM_DETAIL_MAP.put(ExamModeEnums.COMPREHENSIVE_EXAM_AFTER_SELECTIVE.getModeCode(), this::comprehensiveExam);
    }


    /**
     * Student detail for normal exams. Its DAO call passes the list ["0"] and null as the last two
     * arguments, which is the only difference from the other two handlers.
     */
    public NormalExamStudentDetailResp normalExam(ExamStudentDetailReq req) {
        PagerResult<AdsDatamartStudentGroupList> studentGroupListPagerResult = adsDatamartStudentGroupListDao.queryStudentList(req.getExamId(), req.getSchoolCode(), req.getCurrent(), req.getPageSize(),
                Lists.newArrayList("0"), null);
        // The page values come from the DAO's pager. The row mapping is the same as in
        // comprehensiveArtExam and comprehensiveExam, so a field change must be made in all three.
        return NormalExamStudentDetailResp.builder()
                .current(studentGroupListPagerResult.getPager().getCurrent())
                .pageSize(studentGroupListPagerResult.getPager().getPageSize())
                .total(studentGroupListPagerResult.getPager().getTotal())
                .examId(req.getExamId())
                .detailInfoList(Safes.of(studentGroupListPagerResult.getResult()).stream()
                        .map(info -> NormalExamStudentDetailResp.StudentDetailInfo.builder()
                                .studentName(info.getStudentName())
                                .studentCode(info.getStudentCode())
                                .studentExamCode(Long.valueOf(info.getCandidateNumber()))
                                .schoolCode(String.valueOf(info.getSchoolCode()))
                                .schoolName(info.getSchoolName())
                                .classCode(info.getClassCode())
                                .className(info.getClassName())
                                .groupCode(Integer.valueOf(info.getGroupSubjectCode()))
                                .groupName(info.getGroupSubjectName())
                                .rank(info.getRankSchool())
                                .totalScore(info.getTotalScore()).build()).collect(Collectors.toList()))
                .build();
    }


    /**
     * Student detail for comprehensive arts/sciences exams. It passes the two SubjectChooseEnum
     * codes, turned into strings by concatenation, and null as the last two DAO arguments.
     */
    public NormalExamStudentDetailResp comprehensiveArtExam(ExamStudentDetailReq req) {
        PagerResult<AdsDatamartStudentGroupList> studentGroupListPagerResult = adsDatamartStudentGroupListDao.queryStudentList(req.getExamId(), req.getSchoolCode(), req.getCurrent(), req.getPageSize(),
                Lists.newArrayList(SubjectChooseEnum.PHYSICS_CHEMISTRY_BIOLOGY.getCode() + "",
                        SubjectChooseEnum.HISTORY_GEOGRAPHY_POLITICS.getCode() + ""), null);
        return NormalExamStudentDetailResp.builder()
                .current(studentGroupListPagerResult.getPager().getCurrent())
                .pageSize(studentGroupListPagerResult.getPager().getPageSize())
                .total(studentGroupListPagerResult.getPager().getTotal())
                .examId(req.getExamId())
                .detailInfoList(Safes.of(studentGroupListPagerResult.getResult()).stream()
                        .map(info -> NormalExamStudentDetailResp.StudentDetailInfo.builder()
                                .studentName(info.getStudentName())
                                .studentCode(info.getStudentCode())
                                .studentExamCode(Long.valueOf(info.getCandidateNumber()))
                                .schoolCode(String.valueOf(info.getSchoolCode()))
                                .schoolName(info.getSchoolName())
                                .classCode(info.getClassCode())
                                .className(info.getClassName())
                                .groupCode(Integer.valueOf(info.getGroupSubjectCode()))
                                .groupName(info.getGroupSubjectName())
                                .rank(info.getRankSchool())
                                .totalScore(info.getTotalScore()).build()).collect(Collectors.toList()))
                .build();
    }


    /**
     * Student detail for both comprehensive exam modes. It passes null and Boolean.TRUE as the
     * last two DAO arguments, where the other handlers pass a code list and null.
     */
    public NormalExamStudentDetailResp comprehensiveExam(ExamStudentDetailReq req) {
        PagerResult<AdsDatamartStudentGroupList> studentGroupListPagerResult = adsDatamartStudentGroupListDao.queryStudentList(req.getExamId(), req.getSchoolCode(), req.getCurrent(), req.getPageSize(),
                null, Boolean.TRUE);
        return NormalExamStudentDetailResp.builder()
                .current(studentGroupListPagerResult.getPager().getCurrent())
                .pageSize(studentGroupListPagerResult.getPager().getPageSize())
                .total(studentGroupListPagerResult.getPager().getTotal())
                .examId(req.getExamId())
                .detailInfoList(Safes.of(studentGroupListPagerResult.getResult()).stream()
                        .map(info -> NormalExamStudentDetailResp.StudentDetailInfo.builder()
                                .studentName(info.getStudentName())
                                .studentCode(info.getStudentCode())
                                .studentExamCode(Long.valueOf(info.getCandidateNumber()))
                                .schoolCode(String.valueOf(info.getSchoolCode()))
                                .schoolName(info.getSchoolName())
                                .classCode(info.getClassCode())
                                .className(info.getClassName())
                                .groupCode(Integer.valueOf(info.getGroupSubjectCode()))
                                .groupName(info.getGroupSubjectName())
                                .rank(info.getRankSchool())
                                .totalScore(info.getTotalScore()).build()).collect(Collectors.toList()))
                .build();
    }


    /**
     * Returns average, highest and lowest scores per exam and subject for the requested exam and
     * its comparison exams. Each DAO row becomes one entry, and nothing is merged or sorted here.
     */
    @Override
    public ExamAnalysisResp queryExamAnalysisInfo(ExamAnalysisReq req) {
        return new BizTemplate<ExamAnalysisResp>() {
            @Override
            protected void checkParams() {
                //do nothing
            }

            @Override
            protected ExamAnalysisResp process() {
                List<AdsDatamartRegionSubjectInfo> list = adsDatamartRegionSubjectInfoDao.
                        queryExamDetailInfo(req.getTermApiInfo().getYearTermId(), req.getTermApiInfo().getTermId(),
                                req.getSubjectCode(), req.getGradeCode(),
                                req.getDiffExamIds(), req.getOfficialCode(), req.getExamId());

                return ExamAnalysisResp.builder()
                        .officialCode(req.getOfficialCode())
                        .diffExamDetail(Safes.of(list).stream().map(
                                info -> ExamAnalysisResp.ExamDetailVo.builder()
                                        .avgScore(info.getAvgScore())
                                        .examId(info.getExamCode())
                                        .examName(info.getExamName())
                                        .highScore(info.getMaxScore())
                                        .lowScore(info.getMinScore())
                                        .subjectCode(info.getSubjectCode())
                                        .subjectName(info.getSubjectName()).build())
                                .collect(Collectors.toList())).build();
            }
        }.execute();
    }

    /**
     * Builds two rate lists for the given exams: the share of students per volunteer choose type,
     * and the physics/history two-choose-one share, excluding the no-subject code.
     */
    @Override
    public VolunteerDistributeResp queryDistributeRateInfo(VolunteerDistributeRateReq req) {
        return new BizTemplate<VolunteerDistributeResp>() {
            @Override
            protected void checkParams() {
                //do nothing
            }

            @Override
            protected VolunteerDistributeResp process() {
                // All later filtering starts from the rows of the requested exam ids. An empty or
                // null id list is handed to the DAO unchanged.
                List<AdsDatamartRegionGroupSubjectInfo> regionGroupSubjectInfos = adsDatamartRegionGroupSubjectInfoDao
                        .queryVolunteerTypeRate(req.getExamIds());

                // Only whether an id exists matters, not its value. A null id makes the helper
                // keep rows of the first elective exam only, and a non-null id makes it keep rows
                // of every elective exam.
                List<AdsDatamartRegionGroupSubjectInfo> list =
                        getAdsDatamartRegionGroupSubjectInfos(!CollectionUtils.isEmpty(req.getExamIds()) ?
                                        req.getExamIds().get(0) : null
                                , req.getGradeCode(),
                                req.getOfficialCode(),
                                req.getTermInfo().getYearTermId(),
                                req.getTermInfo().getTermId(), regionGroupSubjectInfos);

                // The non-null 1L selects every elective exam, so list2 holds the same rows as
                // list whenever examIds is non-empty.
                List<AdsDatamartRegionGroupSubjectInfo> list2 =
                        getAdsDatamartRegionGroupSubjectInfos(1L, req.getGradeCode(),
                                req.getOfficialCode(),
                                req.getTermInfo().getYearTermId(),
                                req.getTermInfo().getTermId(), regionGroupSubjectInfos);


                // One row per choose type and exam survives, namely the first met for each
                // "chooseType;examCode" key, ordered by string comparison of that key.
                List<AdsDatamartRegionGroupSubjectInfo> collect = list.stream().collect(Collectors.collectingAndThen(
                        Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing((AdsDatamartRegionGroupSubjectInfo info)
                                -> info.getChooseType() + ";" + info.getExamCode()))), ArrayList::new)
                );

                // list2 is deduplicated on "twoChooseOneCode;examCode", giving one row per
                // two-choose-one code and exam.
                List<AdsDatamartRegionGroupSubjectInfo> collect1 = list2.stream().collect(Collectors.collectingAndThen(
                        Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing((AdsDatamartRegionGroupSubjectInfo info)
                                -> info.getTwoChooseOneCode() + ";" + info.getExamCode()))), ArrayList::new)
                );


                return VolunteerDistributeResp.builder()
                        .chooseSubTypeProportionList(Safes.of(collect).stream().map(
                                        info -> VolunteerDistributeResp.ChooseSubTypeProportion.builder()
                                                .examId(info.getExamCode()).examName(info.getExamName())
                                                .rate(BigDecimal.valueOf(info.getChooseTypeNum())
                                                        .divide(BigDecimal.valueOf(info.getTakeStudentNum()), 4, RoundingMode.HALF_UP)
                                                        .movePointRight(2).setScale(2, RoundingMode.HALF_UP))
                                                .studentNum(info.getChooseTypeNum().intValue())
                                                .volunteerName(VolunteerTypeEnums.parseCode(info.getChooseType().intValue()).getDesc())
                                                .build()).collect(Collectors.toList())
                        ).physicsHistoryRateList(Safes.of(collect1).stream()
                        .filter(info -> !SubjectTypeEnums.NO_SUBJECT_TYPE.getType().equals(String.valueOf(info.getTwoChooseOneCode())))
                        .map(info -> VolunteerDistributeResp.PhysicsHistoryRate.builder()
                                .examId(info.getExamCode()).examName(info.getExamName())
                                .rate(BigDecimal.valueOf(info.getTwoChooseOneCodeNum())
                                        .divide(BigDecimal.valueOf(info.getTakeFillNum()), 4, RoundingMode.HALF_UP)
                                        .movePointRight(2).setScale(2, RoundingMode.HALF_UP))
                                .subjectType(info.getTwoChooseOneCode()).build()).collect(Collectors.toList())
                ).build();
            }
        }.execute();
    }

    /**
     * Keeps only rows belonging to elective-subject exams that the config lists for the grade,
     * official code and term. It re-queries that config on every call.
     */
    private List<AdsDatamartRegionGroupSubjectInfo> getAdsDatamartRegionGroupSubjectInfos(Long examId, Long gradeCode, String officialCode,
                                                                                          Long yearTermId, Integer termId, List<AdsDatamartRegionGroupSubjectInfo> regionGroupSubjectInfos) {
        List<Long> examCode = adsDatamarRegionConfigDao.queryElectiveSubjectExam(gradeCode, officialCode, yearTermId,
                        termId).stream()
                .map(AdsDatamartRegionConfig::getExamCode).collect(Collectors.toList());
        // ObjectUtils.isEmpty is true for a null Long only. A null examId keeps rows of the first
        // configured exam. get(0) is evaluated inside the filter, so an empty config list throws
        // only when there are rows to test.
        if (ObjectUtils.isEmpty(examId)) {
            return regionGroupSubjectInfos.stream().filter(info -> examCode.get(0).equals(info.getExamCode()))
                    .collect(Collectors.toList());
        }
        // With a non-null examId, a row is kept if its exam code appears anywhere in the config
        // list. The examId itself is not compared.
        return regionGroupSubjectInfos.stream().filter(info -> examCode.contains(info.getExamCode()))
                .collect(Collectors.toList());
    }

    /**
     * Returns a page of per-school subject-group choice counts for one exam and official code,
     * with null as the DAO's last filter argument.
     */
    @Override
    public VolunteerDistributeDetailRes queryDistributeSchoolDetail(VolunteerDistributeDetailReq req) {
        return new BizTemplate<VolunteerDistributeDetailRes>() {
            @Override
            protected void checkParams() {
                //do nothing
            }

            @Override
            protected VolunteerDistributeDetailRes process() {
                PagerResult<AdsDatamartSchoolGroupSubjectInfo> pagerResult = adsDatamartSchoolGroupSubjectInfoDao
                        .querySubjectDetailInfo(req.getExamId(), req.getOfficialCode(),
                                Pager.builder().current(req.getCurrent()).pageSize(req.getPageSize()).build(), null);
                // The current page and page size are echoed from the request, unlike the other
                // paged reports, while the total comes from the DAO's pager. A missing group count
                // is reported as 0.
                return VolunteerDistributeDetailRes.builder().schoolChooseSubDetailList(
                                Safes.of(pagerResult.getResult()).stream().map(
                                                info -> VolunteerDistributeDetailRes.SchoolChooseSubDetail.builder()
                                                        .schoolCode(info.getSchoolCode()).schoolName(info.getSchoolName())
                                                        .subjectCode(info.getGroupSubjectCode())
                                                        .subjectName(info.getGroupSubjectName())
                                                        .subjectType(info.getSelectSubjectCode())
                                                        .personNum(Optional.ofNullable(info.getGroupSubjectNum()).orElse(0))
                                                        .build())
                                        .collect(Collectors.toList())
                        ).current(req.getCurrent()).pageSize(req.getPageSize())
                        .total(pagerResult.getPager().getTotal()).build();

            }
        }.execute();
    }

    /**
     * Lists the region's exams for the grade and term, ordered for a selection box.
     */
    @Override
    public ExamDropDownBoxRes queryExamDropDownBox(OfficialCommonReq req) {

        return new BizTemplate<ExamDropDownBoxRes>() {
            @Override
            protected void checkParams() {
                //do nothing
            }

            @Override
            protected ExamDropDownBoxRes process() {
                // Sorting is ascending by start time. Comparator.comparing does not accept nulls,
                // so a null start time throws.
                List<AdsDatamartRegionConfig> list = adsDatamarRegionConfigDao
                        .queryExamList(req.getOfficialCode(), req.getGradeCode(),
                                req.getTermInfo().getTermId(), req.getTermInfo().getYearTermId()).stream()
                        .sorted(Comparator.comparing(AdsDatamartRegionConfig::getExamStartTime))
                        .collect(Collectors.toList());
                // artsScienceStatus and classStatus are both taken from getDivClass.
                // String.valueOf on a null boxed value yields the text "null", not a null field.
                return ExamDropDownBoxRes.builder()
                        .examListTypeList(Safes.of(list).stream().map(
                                info -> ExamDropDownBoxRes.ExamListType.builder()
                                        .examId(info.getExamCode())
                                        .examName(info.getExamName())
                                        .artsScienceStatus(String.valueOf(info.getDivClass()))
                                        .classStatus(String.valueOf(info.getDivClass()))
                                        .subjectStatus(String.valueOf(info.getSelectSubject()))
                                        .examType(String.valueOf(info.getExamMode()))
                                        .yearTermId(info.getYeartremCode())
                                        .yearTermName(info.getYeartremName()).build()).collect(Collectors.toList()))
                        .build();
            }
        }.execute();
    }

    /**
     * Returns a page of per-student online details for one school and exam, choosing the DAO query
     * by the request's exam mode.
     */
    @Override
    public StudentOnlineDetailRes queryExamStudentDetailBySchool(StudentOnlineDetailReq req) {
        return new BizTemplate<StudentOnlineDetailRes>() {
            @Override
            protected void checkParams() {
                //do nothing
            }

            @Override
            protected StudentOnlineDetailRes process() {
                PagerResult<AdsStudentGroupList> detailList = findResultFromDb(req);
                return buildResult(detailList);
            }

            private PagerResult<AdsStudentGroupList> findResultFromDb(StudentOnlineDetailReq req) {
                PagerResult<AdsStudentGroupList> findResult;
                // The two comprehensive modes share one query, matching how init() maps them to
                // one handler. Any unlisted mode gets an empty page after the error log.
                if (req.getExamMode().equals(ExamModeEnums.NORMAL.getModeCode())) {
                    findResult = adsStudentGroupListDao.queryStudentNormalExamOnlineDetail(req.getSchoolCode(), req.getExamId(),
                            fillLjsType(req.isLjs()), req.getOnlineType(), req.getClassType(), req.getLimit(),
                            req.getOffset(), req.getCurrent(), req.getOfficialCode()
                    );
                    // 综合改革要区分选考、具体考试的模式存在差异
                } else if (req.getExamMode().equals(ExamModeEnums.COMPREHENSIVE_EXAM.getModeCode()) || req.getExamMode().equals(ExamModeEnums.COMPREHENSIVE_EXAM_AFTER_SELECTIVE.getModeCode())) {
                    findResult = adsStudentGroupListDao.queryStudentComprehensiveExamOnlineDetail(req.getSchoolCode(), req.getExamId(),
                            fillLjsType(req.isLjs()), req.getOnlineType(), req.getClassType(), req.getLimit(),
                            req.getOffset(), req.getCurrent(), req.getOfficialCode()
                    );
                } else if (req.getExamMode().equals(ExamModeEnums.COMPREHENSIVE_ARTS_SCIENCES.getModeCode())) {
                    findResult = adsStudentGroupListDao.queryStudentArtExamOnlineDetail(req.getSchoolCode(), req.getExamId(),
                            fillLjsType(req.isLjs()), req.getOnlineType(), req.getClassType(), req.getLimit(),
                            req.getOffset(), req.getCurrent(), req.getOfficialCode()
                    );
                } else {
                    logger.error("查询的考试类型不支持 -> examMode : {}", req.getExamMode());
                    findResult = PagerResult.emptyResult();
                }
                return findResult;
            }

            // Page values come from the DAO's pager, while examId and examMode are echoed from the
            // request. studentCode becomes a string and rankJoin a long, and both stay null when
            // missing.
            private StudentOnlineDetailRes buildResult(PagerResult<AdsStudentGroupList> detailList) {
                return StudentOnlineDetailRes.builder()
                        .examId(req.getExamId())
                        .examMode(req.getExamMode())
                        .current(detailList.getPager().getCurrent())
                        .pageSize(detailList.getPager().getPageSize())
                        .total(detailList.getPager().getTotal())
                        .detailList(Safes.of(detailList.getResult()).stream()
                                .map(info -> StudentOnlineDetailRes.StudentScoreDetail.builder()
                                        .studentExamCode(info.getCandidateNumber())
                                        .studentScoreCode(Objects.nonNull(info.getStudentCode()) ? String.valueOf(info.getStudentCode()) : null)
                                        .studentName(info.getStudentName())
                                        .className(info.getClassName())
                                        .aliasRank(Objects.nonNull(info.getRankJoin()) ? info.getRankJoin().longValue() : null)
                                        .schoolCode(info.getSchoolCode())
                                        .schoolName(info.getSchoolName())
                                        .totalScore(info.getTotalScore())
                                        .className(info.getClassName())
                                        .groupName(info.getGroupSubjectName())
                                        .build()).collect(Collectors.toList())).build();
            }

            // When ljs is true, the query's third argument repeats the online type that is also
            // passed separately. When it is false, that argument is null.
            private Integer fillLjsType(boolean ljs) {
                if (ljs) {
                    return req.getOnlineType();
                } else {
                    return null;
                }
            }
        }.execute();
    }

}
