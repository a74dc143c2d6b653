/*
 * Builds two score reports from pre-aggregated result tables: per-class subject statistics for a
 * class report, and per-student scores and ranks for a ranking report. Each public method returns
 * the result of an anonymous BizTemplate whose checkParams may rewrite the shared request's paging
 * and whose process queries one DAO and maps rows into response builders. The class report puts
 * exam-wide rows first, then the school row, then the paged class rows, and for a single class
 * with a subject adds difficulty statistics. The student report picks combined-group scores by
 * exam mode, class type and statistics type, all read from the same request object.
 */
package com.syrirel.teach.service.score.impl;

import com.common.util.enums.SubjectNineEnum;
import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.commons.model.Pager;
import com.google.common.collect.Lists;
import com.syrirel.teach.client.enums.ClassType;
import com.syrirel.teach.client.enums.ExamModeEnums;
import com.syrirel.teach.client.enums.GroupSubjectCode;
import com.syrirel.teach.client.util.ReportRequestType;
import com.syrirel.teach.commons.util.BizTemplate;
import com.syrirel.teach.commons.util.PagerResult;
import com.syrirel.teach.commons.util.Safes;
import com.syrirel.teach.feign.model.req.ScoreInfoReq;
import com.syrirel.teach.feign.model.res.BaseClassScoreDetailResp;
import com.syrirel.teach.feign.model.res.SubjectDetailAndRankResp;
import com.syrirel.teach.repository.dao.AdsJcfxBjgxkfstjClassConditionDaoImpl;
import com.syrirel.teach.repository.dao.AdsJcfxBjgxkfstjDaoImpl;
import com.syrirel.teach.repository.dao.AdsJcfxXsgxkfsmxjpmDaoImpl;
import com.syrirel.teach.repository.model.auto.AdsJcfxBjgxkfstj;
import com.syrirel.teach.repository.model.auto.AdsJcfxBjgxkfstjClassCondition;
import com.syrirel.teach.repository.model.auto.AdsJcfxXsgxkfsmxjpm;
import com.syrirel.teach.service.score.ScoreService;
import com.syrirel.teach.util.DataErrorTypeEnums;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * @description: 成绩信息相关表的查询
 **/
@Service
public class ScoreServiceImpl implements ScoreService {
    /**
     * DAO for the class-level statistics table: the paged class query, the school count, and the
     * exam-wide and school-wide rows that go in front of the class rows.
     */
    @Resource
    private AdsJcfxBjgxkfstjDaoImpl adsJcfxBjgxkfstjDao;

    /**
     * DAO for the student-level score and rank table, used only by the paged query in
     * querySubjectRankInfo.
     */
    @Resource
    private AdsJcfxXsgxkfsmxjpmDaoImpl adsJcfxXsgxkfsmxjpmDao;

    /**
     * DAO for per-class condition statistics, read only when difficulty figures are built for a
     * single class and a subject.
     */
    @Resource
    private AdsJcfxBjgxkfstjClassConditionDaoImpl adsJcfxBjgxkfstjClassConditionDao;

    /**
     * 班级各学科报告 班级排名
     */
    @Override
    public BaseClassScoreDetailResp queryClassSubjectReport(ScoreInfoReq req) throws BusinessException {
        // The overridden hooks capture req, so changes checkParams makes to req (paging for
        // downloads) are what process later sends to the DAO.
        return new BizTemplate<BaseClassScoreDetailResp>() {
            protected void checkParams() {
                // The request type is compared case-insensitively with the DOWNLOAD enum name, and
                // a null type throws here. For a download, the page size becomes Integer.MAX_VALUE
                // and the page 1, so the whole result comes back as one page.
                if (req.getType().equalsIgnoreCase(ReportRequestType.DOWNLOAD.name())) {
                    // 下载
                    req.setPageSize(Integer.MAX_VALUE);
                    // Setting current to 1 together with the maximum page size keeps the offset at
                    // zero; any other page would skip rows of the download.
                    req.setCurrent(1);
                }
            }

            @Override
            protected BaseClassScoreDetailResp process() {
                // The school code is passed through String.valueOf while exam, classes, exam mode
                // and class type pass unchanged. In this DAO exam mode comes before class type,
                // which is the reverse of the student DAO call below.
                PagerResult<AdsJcfxBjgxkfstj> resultFromDb = adsJcfxBjgxkfstjDao
                        .selectPageBySchoolExamId(Pager.builder()
                                        .pageSize(req.getPageSize())
                                        .current(req.getCurrent())
                                        .build(),
                                String.valueOf(req.getSchoolCode()), req.getExamId(), req.getClassCode(), req.getExamMode(), req.getClassType());

                // When the paged class query finds nothing, an empty response is returned at once.
                // The exam and school rows are not queried, and no pager fields or difficulty data
                // are set.
                if (resultFromDb.getResult().isEmpty()) {
                    return BaseClassScoreDetailResp.builder().build();
                } else {
                    // 由于数据表根据年级学校 班级  3种粒度维度均存在，该接口支持的查询排序规则为   年级---学校---班级 顺序，所以需要将年级、学校数据加到班级的前面
                    Integer count = adsJcfxBjgxkfstjDao
                            .querySchoolCount(req.getExamId(), req.getClassType());
                    // querySchoolCount returns an Integer that is unboxed by the comparison count
                    // > 1, so a null count would throw. With one school or none, examDetail stays
                    // an empty list and no exam-wide row is added.
                    List<AdsJcfxBjgxkfstj> examDetail = new ArrayList<>();
                    // 是否是年级、多学校场景 , 年级、多学校、多班级  时需要  查询年级
                    if (count > 1) {
                        // Queries the exam-wide rows for this exam and class type only when more
                        // than one school is counted.
                        examDetail = adsJcfxBjgxkfstjDao.queryExamByExamId(req.getExamId(), req.getClassType());
                    }
                    // Queries the row for the requested school, which is always placed between any
                    // exam rows and the class rows.
                    List<AdsJcfxBjgxkfstj> schoolDetail = adsJcfxBjgxkfstjDao.querySchoolByExamId(req.getExamId(), req.getClassType(), req.getSchoolCode());

                    // A fresh list is built so the order is fixed: exam rows, then school rows,
                    // then the paged class rows. For example, 1 exam row, 1 school row and 10
                    // class rows give 12 entries in that order.
                    List<AdsJcfxBjgxkfstj> list = new ArrayList<>();
                    // CollectionUtils.isEmpty is true both for the untouched empty list and for
                    // null, so the exam rows are added only when the query ran and found some.
                    if (!CollectionUtils.isEmpty(examDetail)) {
                        list.addAll(examDetail);
                    }
                    list.addAll(schoolDetail);
                    list.addAll(resultFromDb.getResult());
                    // Only the result list is replaced. The current, pageSize and total values
                    // read in buildResult come from the pager object that the class query filled.
                    resultFromDb.setResult(list);
                    // Maps the combined rows, so the exam and school rows get the same per-subject
                    // mapping as the class rows.
                    return buildResult(resultFromDb);
                }

            }

            // Copies the paging values and maps every row into a detail entry with its subject
            // list and optional group score. The difficulty block is set once for the whole
            // response, not once per row.
            private BaseClassScoreDetailResp buildResult(PagerResult<AdsJcfxBjgxkfstj> resultFromDb) {
                BaseClassScoreDetailResp response = BaseClassScoreDetailResp.builder()
                        .current(resultFromDb.getPager().getCurrent())
                        .pageSize(resultFromDb.getPager().getPageSize())
                        .total(resultFromDb.getPager().getTotal())
                        .detailVoList(Safes.of(resultFromDb.getResult()).stream().map(info -> {
                                    // A blank class id becomes 0. Any other id must parse as a
                                    // long, or Long.parseLong throws NumberFormatException and the
                                    // whole response fails.
                                    return BaseClassScoreDetailResp.BaseClassScoreDetailVo.builder()
                                            .classCode(StringUtils.isNotBlank(info.getClassId()) ? Long.parseLong(info.getClassId()) : 0L)
                                            .className(info.getClassName())
                                            .totalCount(info.getPopulation())
                                            .managerTeacherName(info.getClazzTeachTeacherName())
                                            .subjectInfoList(buildSubjectList(info))
                                            .groupScoreVo(buildGroupScore(info))
                                            .build();
                                }
                        ).collect(Collectors.toList()))
                        .build();
                // The difficulty block depends only on the request, not on the rows, so it is
                // filled after the list is built and may be null.
                response.setDegreeOfDifficulty(buildDegreeOfDifficulty());

                return response;
            }

            // Returns null unless exactly one class code and a subject code are given. It returns
            // an empty object when the lookup finds no record, and a filled object otherwise.
            private BaseClassScoreDetailResp.DegreeOfDifficulty buildDegreeOfDifficulty() {
                // 不属于单班级 返回一个null
                if (CollectionUtils.isEmpty(req.getClassCode()) || req.getClassCode().size() > 1) {
                    // Both an empty class list and more than one class give null, so callers
                    // cannot tell "not single class" apart from "no classes".
                    return null;
                } else if (Objects.isNull(req.getSubjectCode())) {
                    // Without a subject code there is no subject to look up difficulty for, so
                    // null is returned before the DAO is called.
                    return null;
                } else {
                    // 是单班级需要查询详情
                    AdsJcfxBjgxkfstjClassCondition degreeOfDifficultyInfo = adsJcfxBjgxkfstjClassConditionDao
                            .queryDegreeOfDifficultyInfo(req.getClassCode(), req.getExamId(), req.getSubjectCode());
                    // A single class with a subject but no stored row gives an empty object
                    // instead of null, which separates "no data" from "not applicable".
                    if (Objects.isNull(degreeOfDifficultyInfo)) {
                        // 数据库没记录  返回空对象
                        return BaseClassScoreDetailResp.DegreeOfDifficulty.builder().build();
                    }
                    // 找到数据  拼装
                    return BaseClassScoreDetailResp.DegreeOfDifficulty.builder()
                            .difficulty(degreeOfDifficultyInfo.getDifficulty())
                            .discriminativePower(degreeOfDifficultyInfo.getDiscrimination())
                            .median(degreeOfDifficultyInfo.getMedian())
                            .standardDeviation(degreeOfDifficultyInfo.getStandardDeviation())
                            .mode(degreeOfDifficultyInfo.getMode())
                            .build();
                }
            }

            // Gives a combined-group score only in the arts/sciences comprehensive exam mode and
            // null in any other mode. The exam mode is read with equals, so a null exam mode
            // throws here.
            private BaseClassScoreDetailResp.GroupScoreApiVo buildGroupScore(AdsJcfxBjgxkfstj info) {

                if (!req.getExamMode().equals(ExamModeEnums.COMPREHENSIVE_ARTS_SCIENCES.getModeCode())) {
                    //不是文理综合的的直接返回null
                    return null;
                }
                // Only the LK class type picks the Lzh fields. Every other class type, null
                // included, falls to the Wzh fields in the else branch.
                if (Objects.equals(req.getClassType(), ClassType.LK.getType())) {
                    // Science group: the average, minimum, maximum, gap, teacher, zero-score count
                    // and rank all come from the Lzh columns and are tagged with the
                    // physics-chemistry-biology group code.
                    return BaseClassScoreDetailResp.GroupScoreApiVo.builder()
                            .avgScore(info.getLzhAvgScore())
                            .groupSubjectCode(GroupSubjectCode.PHYSICS_CHEMISTRY_BIOLOGY.getGroupCode())
                            .groupSubjectName(GroupSubjectCode.PHYSICS_CHEMISTRY_BIOLOGY.getDesc())
                            .lowestScore(info.getLzhMinScore())
                            .highestScore(info.getLzhMaxScore())
                            .dValue(info.getLzhScoreGap())
                            .teacherName(info.getLzhRkjs())
                            .zeroScorePersons(info.getLzhCountZero())
                            .avgClassRank(info.getLzhAvgSchoolRank()).build();
                } else {
                    // Humanities group: the same layout read from the Wzh columns and tagged with
                    // the history-politics-geography group code.
                    return BaseClassScoreDetailResp.GroupScoreApiVo.builder()
                            .avgScore(info.getWzhAvgScore())
                            .groupSubjectCode(GroupSubjectCode.HIS_POLITICS_GEOGRAPHY.getGroupCode())
                            .groupSubjectName(GroupSubjectCode.HIS_POLITICS_GEOGRAPHY.getDesc())
                            .lowestScore(info.getWzhMinScore())
                            .highestScore(info.getWzhMaxScore())
                            .dValue(info.getWzhScoreGap())
                            .teacherName(info.getWzhRkjs())
                            .zeroScorePersons(info.getWzhCountZero())
                            .avgClassRank(info.getWzhAvgSchoolRank()).build();
                }
            }

            // With no subject code, all nine subjects are returned in a fixed order: Chinese,
            // math, English, physics, history, chemistry, biology, politics, geography. With a
            // subject code, each block compares String.valueOf of that code with the enum code,
            // ignoring case. A matching code gives a one-entry list and an unknown code gives an
            // empty list.
            private List<BaseClassScoreDetailResp.BaseClassScoreDetailVo.SubjectInfoList> buildSubjectList(AdsJcfxBjgxkfstj info) {
                List<BaseClassScoreDetailResp.BaseClassScoreDetailVo.SubjectInfoList> resultList = Lists.newArrayList();

                // The same null-or-match test guards every block below; an added subject needs its
                // own block in the wanted position.
                if (Objects.isNull(req.getSubjectCode()) || SubjectNineEnum.CHINESE.getCode().equalsIgnoreCase(String.valueOf(req.getSubjectCode()))) {
                    resultList.add(BaseClassScoreDetailResp.BaseClassScoreDetailVo.SubjectInfoList.builder()
                            .avgScore(info.getYwAvgScore())
                            .subjectName(SubjectNineEnum.CHINESE.getName())
                            .subjectCode(SubjectNineEnum.CHINESE.getCode())
                            .lowestScore(info.getYwMinScore())
                            .highestScore(info.getYwMaxScore())
                            .dValue(info.getYwScoreGap())
                            .teacherName(info.getYwRkjs())
                            .zeroScorePersons(info.getYwCountZero())
                            .avgClassRank(info.getYwAvgSchoolRank()).build());
                }
                // The math entry reads the Xs-prefixed columns of the class table.
                if (Objects.isNull(req.getSubjectCode()) || SubjectNineEnum.MATH.getCode().equalsIgnoreCase(String.valueOf(req.getSubjectCode()))) {
                    resultList.add(BaseClassScoreDetailResp.BaseClassScoreDetailVo.SubjectInfoList.builder()
                            .avgScore(info.getXsAvgScore())
                            .subjectName(SubjectNineEnum.MATH.getName())
                            .subjectCode(SubjectNineEnum.MATH.getCode())
                            .lowestScore(info.getXsMinScore())
                            .highestScore(info.getXsMaxScore())
                            .dValue(info.getXsScoreGap())
                            .teacherName(info.getXsRkjs())
                            .zeroScorePersons(info.getXsCountZero())
                            .avgClassRank(info.getXsAvgSchoolRank()).build());
                }
                if (Objects.isNull(req.getSubjectCode()) || SubjectNineEnum.ENGLISH.getCode().equalsIgnoreCase(String.valueOf(req.getSubjectCode()))) {
                    resultList.add(BaseClassScoreDetailResp.BaseClassScoreDetailVo.SubjectInfoList.builder()
                            .avgScore(info.getYyAvgScore())
                            .subjectName(SubjectNineEnum.ENGLISH.getName())
                            .subjectCode(SubjectNineEnum.ENGLISH.getCode())
                            .lowestScore(info.getYyMinScore())
                            .highestScore(info.getYyMaxScore())
                            .dValue(info.getYyScoreGap())
                            .teacherName(info.getYyRkjs())
                            .zeroScorePersons(info.getYyCountZero())
                            .avgClassRank(info.getYyAvgSchoolRank()).build());
                }
                if (Objects.isNull(req.getSubjectCode()) || SubjectNineEnum.PHYSICS.getCode().equalsIgnoreCase(String.valueOf(req.getSubjectCode()))) {
                    resultList.add(BaseClassScoreDetailResp.BaseClassScoreDetailVo.SubjectInfoList.builder()
                            .avgScore(info.getWlAvgScore())
                            .subjectName(SubjectNineEnum.PHYSICS.getName())
                            .subjectCode(SubjectNineEnum.PHYSICS.getCode())
                            .lowestScore(info.getWlMinScore())
                            .highestScore(info.getWlMaxScore())
                            .dValue(info.getWlScoreGap())
                            .teacherName(info.getWlRkjs())
                            .zeroScorePersons(info.getWlCountZero())
                            .avgClassRank(info.getWlAvgSchoolRank()).build());
                }
                if (Objects.isNull(req.getSubjectCode()) || SubjectNineEnum.HISTORY.getCode().equalsIgnoreCase(String.valueOf(req.getSubjectCode()))) {
                    resultList.add(BaseClassScoreDetailResp.BaseClassScoreDetailVo.SubjectInfoList.builder()
                            .avgScore(info.getLsAvgScore())
                            .subjectName(SubjectNineEnum.HISTORY.getName())
                            .subjectCode(SubjectNineEnum.HISTORY.getCode())
                            .lowestScore(info.getLsMinScore())
                            .highestScore(info.getLsMaxScore())
                            .dValue(info.getLsScoreGap())
                            .teacherName(info.getLsRkjs())
                            .zeroScorePersons(info.getLsCountZero())
                            .avgClassRank(info.getLsAvgSchoolRank()).build());
                }
                if (Objects.isNull(req.getSubjectCode()) || SubjectNineEnum.CHEMISTRY.getCode().equalsIgnoreCase(String.valueOf(req.getSubjectCode()))) {
                    resultList.add(BaseClassScoreDetailResp.BaseClassScoreDetailVo.SubjectInfoList.builder()
                            .avgScore(info.getHxAvgScore())
                            .subjectName(SubjectNineEnum.CHEMISTRY.getName())
                            .subjectCode(SubjectNineEnum.CHEMISTRY.getCode())
                            .lowestScore(info.getHxMinScore())
                            .highestScore(info.getHxMaxScore())
                            .dValue(info.getHxScoreGap())
                            .teacherName(info.getHxRkjs())
                            .zeroScorePersons(info.getHxCountZero())
                            .avgClassRank(info.getHxAvgSchoolRank()).build());
                }
                if (Objects.isNull(req.getSubjectCode()) || SubjectNineEnum.BIOLOGY.getCode().equalsIgnoreCase(String.valueOf(req.getSubjectCode()))) {
                    resultList.add(BaseClassScoreDetailResp.BaseClassScoreDetailVo.SubjectInfoList.builder()
                            .avgScore(info.getSwAvgScore())
                            .subjectName(SubjectNineEnum.BIOLOGY.getName())
                            .subjectCode(SubjectNineEnum.BIOLOGY.getCode())
                            .lowestScore(info.getSwMinScore())
                            .highestScore(info.getSwMaxScore())
                            .dValue(info.getSwScoreGap())
                            .teacherName(info.getSwRkjs())
                            .zeroScorePersons(info.getSwCountZero())
                            .avgClassRank(info.getSwAvgSchoolRank()).build());
                }
                if (Objects.isNull(req.getSubjectCode()) || SubjectNineEnum.POLITICS.getCode().equalsIgnoreCase(String.valueOf(req.getSubjectCode()))) {
                    resultList.add(BaseClassScoreDetailResp.BaseClassScoreDetailVo.SubjectInfoList.builder()
                            .avgScore(info.getZzAvgScore())
                            .subjectName(SubjectNineEnum.POLITICS.getName())
                            .subjectCode(SubjectNineEnum.POLITICS.getCode())
                            .lowestScore(info.getZzMinScore())
                            .highestScore(info.getZzMaxScore())
                            .dValue(info.getZzScoreGap())
                            .teacherName(info.getZzRkjs())
                            .zeroScorePersons(info.getZzCountZero())
                            .avgClassRank(info.getZzAvgSchoolRank()).build());
                }
                if (Objects.isNull(req.getSubjectCode()) || SubjectNineEnum.GEOGRAPHY.getCode().equalsIgnoreCase(String.valueOf(req.getSubjectCode()))) {
                    resultList.add(BaseClassScoreDetailResp.BaseClassScoreDetailVo.SubjectInfoList.builder()
                            .avgScore(info.getDlAvgScore())
                            .subjectName(SubjectNineEnum.GEOGRAPHY.getName())
                            .subjectCode(SubjectNineEnum.GEOGRAPHY.getCode())
                            .lowestScore(info.getDlMinScore())
                            .highestScore(info.getDlMaxScore())
                            .dValue(info.getDlScoreGap())
                            .teacherName(info.getDlRkjs())
                            .zeroScorePersons(info.getDlCountZero())
                            .avgClassRank(info.getDlAvgSchoolRank()).build());
                }
                // The list may be empty but is never null, so mapping a row always gives a subject
                // list.
                return resultList;
            }
        }.execute();
    }

    /**
     * Student ranking report: returns one page of student rows, each with nine subject scores,
     * nine-, three- and six-subject totals and ranks, and combined-group scores chosen by the
     * request.
     */
    @Override
    public SubjectDetailAndRankResp querySubjectRankInfo(ScoreInfoReq req) throws BusinessException {
        // As in the class report, the anonymous subclass reads and changes the shared req.
        return new BizTemplate<SubjectDetailAndRankResp>() {
            protected void checkParams() {
                // Same download rule as the class report: a DOWNLOAD type turns paging into one
                // page holding every row, and a null type throws.
                if (req.getType().equalsIgnoreCase(ReportRequestType.DOWNLOAD.name())) {
                    // 下载
                    req.setPageSize(Integer.MAX_VALUE);
                    // Page 1 with the maximum page size means the download starts at the first
                    // row.
                    req.setCurrent(1);
                }
            }

            @Override
            protected SubjectDetailAndRankResp process() {

                // The student DAO takes class type before exam mode, unlike the class DAO, and
                // also takes the chosen subject list as a filter.
                PagerResult<AdsJcfxXsgxkfsmxjpm> resultFromDb = adsJcfxXsgxkfsmxjpmDao
                        .selectPageBySchoolExamId(Pager.builder()
                                        .pageSize(req.getPageSize())
                                        .current(req.getCurrent())
                                        .build(),
                                String.valueOf(req.getSchoolCode()), req.getExamId(), req.getClassCode(), req.getClassType(), req.getExamMode(), req.getSubjectChooseList());
                // An empty page gives an empty response, with paging fields unset and no row
                // mapping.
                if (resultFromDb.getResult().isEmpty()) {
                    return SubjectDetailAndRankResp.builder().build();
                }
                return buildResult(resultFromDb);
            }

            // Maps each student row. The nine- and three-subject totals and ranks are copied
            // directly. The six-subject values go through ComprehensiveExamScoreInfo, and both
            // group fields are built from the request's exam mode and class type.
            private SubjectDetailAndRankResp buildResult(PagerResult<AdsJcfxXsgxkfsmxjpm> resultFromDb) {
                return SubjectDetailAndRankResp.builder()
                        .current(resultFromDb.getPager().getCurrent())
                        .total(resultFromDb.getPager().getTotal())
                        .pageSize(resultFromDb.getPager().getPageSize())
                        .rankVoList(Safes.of(resultFromDb.getResult()).stream().map(info -> SubjectDetailAndRankResp.SubjectDetailAndRankVo.builder()
                                .studentExamCode(info.getExamRegistrationNo())
                                .classCode(Long.valueOf(Optional.ofNullable(info.getClassId()).orElse("0")))
                                .className(info.getClassName())
                                .studentName(info.getStudentName())
                                .studentId(info.getStudentCode())
                                .scoreList(buildScoreList(info))
                                .nineAssignPoint(info.getJkAssignPoints())
                                .nineSchoolRank(info.getJkSchoolRank())
                                .nineClassRank(info.getJkClassRank())
                                .nineTotalScore(info.getJkTotalPoints())
                                .nineAllianceRank(info.getJkLeagueRank())
                                .threeClassRank(info.getSkClassRank())
                                .threeSchoolRank(info.getSkSchoolRank())
                                .threeTotalScore(info.getSkTotalPoints())
                                .threeAllianceRank(info.getSkLeagueRank())
                                .sixAllianceRank(buildSixAllianceRank(info))
                                .sixClassRank(buildSixClassRank(info))
                                .sixSchoolRank(buildSixSchoolRank(info))
                                .sixTotalScore(buildSixTotalScore(info))
                                .groupScoreVo(buildGroupScoreVo(info))
                                .groupScoreVoNew(buildGroupScoreList(info))
                                .selectGroupName(info.getGroupSubjectName())
                                .selectGroupCode(info.getGroupSubjectCode())
                                .selectGroupCount(info.getGroupSubjectCount())
                                .build()).collect(Collectors.toList()))
                        .build();
            }

            // A list form of the group score. Arts/sciences mode gives one entry. Selective mode
            // with no statistics type gives three entries, and with a statistics type plus chosen
            // subjects gives one entry. Every other case returns null.
            private List<SubjectDetailAndRankResp.SubjectDetailAndRankVo.GroupSubjectScoreVo> buildGroupScoreList(AdsJcfxXsgxkfsmxjpm info) {
                //  1. 文理综合
                if (req.getExamMode().equals(ExamModeEnums.COMPREHENSIVE_ARTS_SCIENCES.getModeCode())) {
                    // Arts/sciences mode: one entry whose rank and score fields come from the Lzh
                    // columns for the LK class type and from the Wzh columns otherwise. A null
                    // group code stays null instead of failing in longValue.
                    return Lists.newArrayList(SubjectDetailAndRankResp.SubjectDetailAndRankVo.GroupSubjectScoreVo.builder()
                            .schoolRank(Objects.equals(req.getClassType(), ClassType.LK.getType()) ? info.getLzhSchoolRank() : info.getWzhSchoolRank())
                            .classRank(Objects.equals(req.getClassType(), ClassType.LK.getType()) ? info.getLzhClassRank() : info.getWzhClassRank())
                            .totalScore(Objects.equals(req.getClassType(), ClassType.LK.getType()) ? info.getLzhScore() : info.getWzhScore())
                            .allianceRank(Objects.equals(req.getClassType(), ClassType.LK.getType()) ? info.getLzhLeagueRank() : info.getWzhLeagueRank())
                            .groupSubjectCode(Objects.nonNull(info.getGroupSubjectCode()) ? Long.valueOf(info.getGroupSubjectCode().longValue()) : null)
                            .build()
                    );
                }
                // 2. 3+N综合
                SubjectDetailAndRankResp.SubjectDetailAndRankVo.GroupSubjectScoreVo groupSubjectScoreVo = new SubjectDetailAndRankResp.SubjectDetailAndRankVo.GroupSubjectScoreVo();
                // This list is used only by the branch with no statistics type; the single object
                // above is filled only inside the switch.
                List<SubjectDetailAndRankResp.SubjectDetailAndRankVo.GroupSubjectScoreVo> groupList = Lists.newArrayList();
                // Only the comprehensive-after-selective mode reaches the three-way total logic;
                // any other mode skips to the final null.
                if (req.getExamMode().equals(ExamModeEnums.COMPREHENSIVE_EXAM_AFTER_SELECTIVE.getModeCode())) {
                    // With no statistics type, all three totals are returned in a fixed order:
                    // six-subject, three-subject, then the single-subject-selective total. Each
                    // entry is tagged with its group code parsed as a long.
                    if (Objects.isNull(req.getStatisticsType())) {
                        //  CASE -> skeType：统计类型  1：6选3 返回 syeSixScore:6科计总分分 syeSixAllianceRank:6科总分联考排名 syeSixClassRank:6科总分班级排名 syeSixSchoolRank:6科总分校内排名
                        //  CASE -> skeType：统计类型 2：单科选考 返回 syeThreeScore:3科学习成绩总分 syeThreeAllianceRank:3科学习成绩分联考排名 syeThreeClassRank:3科类班级排名 syeThreeSchoolRank:3科类校内排名
                        //  CASE -> skeType：统计类型 3：单科选考 返回 syeFourScore:单科选考全科成绩总分 syeFourAllianceRank:单科选考全科校际排名 syeFourClassRank:单科选考全科班级排名 syeFourSchoolRank:单科选考全科校内排名
                        groupList.add(
                                SubjectDetailAndRankResp.SubjectDetailAndRankVo.GroupSubjectScoreVo.builder()
                                        .totalScore(info.getSyeSixScore())
                                        .schoolRank(info.getSyeSixSchoolRank())
                                        .classRank(info.getSyeSixClassRank())
                                        .allianceRank(info.getSyeSix_leagueRank())
                                        .groupSubjectCode(Long.valueOf(Long.parseLong(GroupSubjectCode.TOTAL_SCORE.getGroupCode())))
                                        .build()
                        );
                        // The second entry reads the syeThree columns and is tagged with the
                        // THREE_TOTAL group code.
                        groupList.add(
                                SubjectDetailAndRankResp.SubjectDetailAndRankVo.GroupSubjectScoreVo.builder()
                                        .totalScore(info.getSyeThreeScore())
                                        .schoolRank(info.getSyeThreeSchoolRank())
                                        .classRank(info.getSyeThreeClassRank())
                                        .allianceRank(info.getSyeThree_leagueRank())
                                        .groupSubjectCode(Long.valueOf(Long.parseLong(GroupSubjectCode.THREE_TOTAL.getGroupCode())))
                                        .build()
                        );
                        // The third entry reads the syeFour columns and is tagged with the
                        // THREE_PLUS_ONE_TOTAL group code.
                        groupList.add(
                                SubjectDetailAndRankResp.SubjectDetailAndRankVo.GroupSubjectScoreVo.builder()
                                        .totalScore(info.getSyeFourScore())
                                        .schoolRank(info.getSyeFourSchoolRank())
                                        .classRank(info.getSyeFourClassRank())
                                        .allianceRank(info.getSyeFour_leagueRank())
                                        .groupSubjectCode(Long.valueOf(Long.parseLong(GroupSubjectCode.THREE_PLUS_ONE_TOTAL.getGroupCode())))
                                        .build()
                        );
                        // Returning here keeps the switch below from running with a null
                        // statistics type, which would throw when unboxed.
                        return groupList;
                    }
                    //有统计类型
                    if (!CollectionUtils.isEmpty(req.getSubjectChooseList())) {
                        // The switch runs only when chosen subjects exist; with a statistics type
                        // but no chosen subjects, the method returns null. For example, statistics
                        // type 2 fills one entry from the syeThree columns with the THREE_TOTAL
                        // code.
                        switch (req.getStatisticsType()) {
                            // Type 1 selects the six-subject total and its school, class and
                            // alliance ranks.
                            case 1:
                                //  6科 6选3
                                groupSubjectScoreVo.setTotalScore(info.getSyeSixScore());
                                groupSubjectScoreVo.setSchoolRank(info.getSyeSixSchoolRank());
                                groupSubjectScoreVo.setClassRank(info.getSyeSixClassRank());
                                groupSubjectScoreVo.setAllianceRank(info.getSyeSix_leagueRank());
                                groupSubjectScoreVo.setGroupSubjectCode(Long.parseLong(GroupSubjectCode.TOTAL_SCORE.getGroupCode()));
                                break;
                            // Type 2 selects the three-subject total and ranks.
                            case 2:
                                // 3科类  单科选考
                                groupSubjectScoreVo.setTotalScore(info.getSyeThreeScore());
                                groupSubjectScoreVo.setSchoolRank(info.getSyeThreeSchoolRank());
                                groupSubjectScoreVo.setClassRank(info.getSyeThreeClassRank());
                                groupSubjectScoreVo.setAllianceRank(info.getSyeThree_leagueRank());
                                groupSubjectScoreVo.setGroupSubjectCode(Long.parseLong(GroupSubjectCode.THREE_TOTAL.getGroupCode()));
                                break;
                            // Type 3 selects the single-subject-selective full total and ranks.
                            case 3:
                                //  单科选考全科
                                groupSubjectScoreVo.setTotalScore(info.getSyeFourScore());
                                groupSubjectScoreVo.setSchoolRank(info.getSyeFourSchoolRank());
                                groupSubjectScoreVo.setClassRank(info.getSyeFourClassRank());
                                groupSubjectScoreVo.setAllianceRank(info.getSyeFour_leagueRank());
                                groupSubjectScoreVo.setGroupSubjectCode(Long.parseLong(GroupSubjectCode.THREE_PLUS_ONE_TOTAL.getGroupCode()));
                                break;
                            // Any other statistics type is logged and raised as a parameter error,
                            // which fails the whole page, not just one row.
                            default:
                                logger.error("没有查询到匹配的组合成绩");
                                throw BusinessException.of(DataErrorTypeEnums.PARAM_ERROR);
                        }
                        // Wraps the one filled entry so callers always get a list in this branch.
                        return Lists.newArrayList(groupSubjectScoreVo);

                    }
                }
                // Reached for modes other than the two handled above, or in selective mode when a
                // statistics type is given without chosen subjects.
                return null;
            }

            // Single-object form of the arts/sciences group score, built from the same fields as
            // the first branch of buildGroupScoreList. It is null in every other exam mode, and a
            // null exam mode throws at the equals call.
            private SubjectDetailAndRankResp.SubjectDetailAndRankVo.GroupSubjectScoreVo buildGroupScoreVo(AdsJcfxXsgxkfsmxjpm info) {
                if (req.getExamMode().equals(ExamModeEnums.COMPREHENSIVE_ARTS_SCIENCES.getModeCode())) {
                    return SubjectDetailAndRankResp.SubjectDetailAndRankVo.GroupSubjectScoreVo.builder()
                            .schoolRank(Objects.equals(req.getClassType(), ClassType.LK.getType()) ? info.getLzhSchoolRank() : info.getWzhSchoolRank())
                            .classRank(Objects.equals(req.getClassType(), ClassType.LK.getType()) ? info.getLzhClassRank() : info.getWzhClassRank())
                            .totalScore(Objects.equals(req.getClassType(), ClassType.LK.getType()) ? info.getLzhScore() : info.getWzhScore())
                            .allianceRank(Objects.equals(req.getClassType(), ClassType.LK.getType()) ? info.getLzhLeagueRank() : info.getWzhLeagueRank())
                            .groupSubjectCode(Objects.nonNull(info.getGroupSubjectCode()) ? Long.valueOf(info.getGroupSubjectCode().longValue()) : null)
                            .build();
                }
                // 不是文理综合，该字段为null
                return null;
            }

            // The six-subject total is present only in arts/sciences mode with a known class type.
            // The WK class type reads the Wzh column and any other type reads the Lzh column.
            private BigDecimal buildSixTotalScore(AdsJcfxXsgxkfsmxjpm info) {
                return new ComprehensiveExamScoreInfo<BigDecimal>() {
                    @Override
                    BigDecimal getLkScore() {
                        // By the time getLkScore runs, checkNeedLkScore has ruled out a null class
                        // type, so calling equals on it cannot throw here.
                        return req.getClassType().equals(ClassType.WK.getType()) ? info.getWzhLkScore() : info.getLzhLkScore();
                    }
                }.lkScoreProcess();
            }

            // Six-subject school rank, taken from the Wzh or Lzh column by class type under the
            // same gate.
            private Long buildSixSchoolRank(AdsJcfxXsgxkfsmxjpm info) {
                return new ComprehensiveExamScoreInfo<Long>() {
                    @Override
                    Long getLkScore() {
                        return req.getClassType().equals(ClassType.WK.getType()) ? info.getWzhLkSchoolRank() : info.getLzhLkSchoolRank();
                    }
                }.lkScoreProcess();
            }

            // Six-subject class rank under the same mode and class-type gate.
            private Long buildSixClassRank(AdsJcfxXsgxkfsmxjpm info) {
                return new ComprehensiveExamScoreInfo<Long>() {
                    @Override
                    Long getLkScore() {
                        return req.getClassType().equals(ClassType.WK.getType()) ? info.getWzhLkClassRank() : info.getLzhLkClassRank();
                    }
                }.lkScoreProcess();
            }

            // Six-subject alliance rank under the same gate; null outside arts/sciences mode.
            private Long buildSixAllianceRank(AdsJcfxXsgxkfsmxjpm info) {
                return new ComprehensiveExamScoreInfo<Long>() {
                    @Override
                    Long getLkScore() {
                        return req.getClassType().equals(ClassType.WK.getType()) ? info.getWzhLkLeagueRank() : info.getLzhLkLeagueRank();
                    }
                }.lkScoreProcess();
            }


            // Always returns all nine subjects in a fixed order, whatever subject or choice list
            // was requested. Only chemistry, biology, politics and geography carry assign points,
            // and each enum code is parsed as a long, so a non-numeric code would throw.
            private List<SubjectDetailAndRankResp.SubjectDetailAndRankVo.SubjectScoreList> buildScoreList(AdsJcfxXsgxkfsmxjpm info) {
                List<SubjectDetailAndRankResp.SubjectDetailAndRankVo.SubjectScoreList> resultList = Lists.newArrayList();
                resultList.add(SubjectDetailAndRankResp.SubjectDetailAndRankVo.SubjectScoreList.builder()
                        .allianceRank(info.getYwLeagueRank())
                        .classRank(info.getYwClassRank())
                        .schoolRank(info.getYwSchoolRank())
                        .subjectName(SubjectNineEnum.CHINESE.getName())
                        .subjectCode(Long.valueOf(Long.parseLong(SubjectNineEnum.CHINESE.getCode())))
                        .score(info.getYwScore())
                        .build());
                // The math entry reads the Sx-prefixed columns of the student table.
                resultList.add(SubjectDetailAndRankResp.SubjectDetailAndRankVo.SubjectScoreList.builder()
                        .allianceRank(info.getSxLeagueRank())
                        .classRank(info.getSxClassRank())
                        .schoolRank(info.getSxSchoolRank())
                        .subjectName(SubjectNineEnum.MATH.getName())
                        .subjectCode(Long.valueOf(Long.parseLong(SubjectNineEnum.MATH.getCode())))
                        .score(info.getSxScore())
                        .build());
                resultList.add(SubjectDetailAndRankResp.SubjectDetailAndRankVo.SubjectScoreList.builder()
                        .allianceRank(info.getYyLeagueRank())
                        .classRank(info.getYyClassRank())
                        .schoolRank(info.getYySchoolRank())
                        .subjectName(SubjectNineEnum.ENGLISH.getName())
                        .subjectCode(Long.valueOf(Long.parseLong(SubjectNineEnum.ENGLISH.getCode())))
                        .score(info.getYyScore())
                        .build());
                resultList.add(SubjectDetailAndRankResp.SubjectDetailAndRankVo.SubjectScoreList.builder()
                        .allianceRank(info.getWlLeagueRank())
                        .classRank(info.getWlClassRank())
                        .schoolRank(info.getWlSchoolRank())
                        .subjectName(SubjectNineEnum.PHYSICS.getName())
                        .subjectCode(Long.valueOf(Long.parseLong(SubjectNineEnum.PHYSICS.getCode())))
                        .score(info.getWlScore())
                        .build());
                resultList.add(SubjectDetailAndRankResp.SubjectDetailAndRankVo.SubjectScoreList.builder()
                        .allianceRank(info.getLsLeagueRank())
                        .classRank(info.getLsClassRank())
                        .schoolRank(info.getLsSchoolRank())
                        .subjectName(SubjectNineEnum.HISTORY.getName())
                        .subjectCode(Long.valueOf(Long.parseLong(SubjectNineEnum.HISTORY.getCode())))
                        .score(info.getLsScore())
                        .build());
                // Chemistry is the first entry that also sets assignPoint; the three subjects
                // before it leave that field unset.
                resultList.add(SubjectDetailAndRankResp.SubjectDetailAndRankVo.SubjectScoreList.builder()
                        .allianceRank(info.getHxLeagueRank())
                        .classRank(info.getHxClassRank())
                        .schoolRank(info.getHxSchoolRank())
                        .subjectName(SubjectNineEnum.CHEMISTRY.getName())
                        .assignPoint(info.getHxAssignPoints())
                        .subjectCode(Long.valueOf(Long.parseLong(SubjectNineEnum.CHEMISTRY.getCode())))
                        .score(info.getHxScore())
                        .build());
                resultList.add(SubjectDetailAndRankResp.SubjectDetailAndRankVo.SubjectScoreList.builder()
                        .allianceRank(info.getSwLeagueRank())
                        .classRank(info.getSwClassRank())
                        .schoolRank(info.getSwSchoolRank())
                        .subjectName(SubjectNineEnum.BIOLOGY.getName())
                        .assignPoint(info.getSwAssignPoints())
                        .subjectCode(Long.valueOf(Long.parseLong(SubjectNineEnum.BIOLOGY.getCode())))
                        .score(info.getSwScore())
                        .build());
                resultList.add(SubjectDetailAndRankResp.SubjectDetailAndRankVo.SubjectScoreList.builder()
                        .allianceRank(info.getZzLeagueRank())
                        .classRank(info.getZzClassRank())
                        .schoolRank(info.getZzSchoolRank())
                        .subjectName(SubjectNineEnum.POLITICS.getName())
                        .assignPoint(info.getZzAssignPoints())
                        .subjectCode(Long.valueOf(Long.parseLong(SubjectNineEnum.POLITICS.getCode())))
                        .score(info.getZzScore())
                        .build());
                resultList.add(SubjectDetailAndRankResp.SubjectDetailAndRankVo.SubjectScoreList.builder()
                        .allianceRank(info.getDlLeagueRank())
                        .classRank(info.getDlClassRank())
                        .schoolRank(info.getDlSchoolRank())
                        .subjectName(SubjectNineEnum.GEOGRAPHY.getName())
                        .assignPoint(info.getDlAssignPoints())
                        .subjectCode(Long.valueOf(Long.parseLong(SubjectNineEnum.GEOGRAPHY.getCode())))
                        .score(info.getDlScore())
                        .build());

                // The list always holds nine entries, so callers can rely on a full subject row
                // for every student.
                return resultList;
            }


            // Small template used by the six-subject builders. lkScoreProcess runs the gate first
            // and then asks a subclass for the value, so each builder overrides only getLkScore to
            // pick the WK or LK column.
            abstract class ComprehensiveExamScoreInfo<V> {
                /**
                 * True only when both exam mode and class type are present and the mode is
                 * arts/sciences comprehensive. The null checks come first so the later comparisons
                 * never see a missing value.
                 */
                Boolean checkNeedLkScore() {
                    // A missing mode or class type means no science/humanities split can be
                    // chosen, so the value is left null instead of guessed.
                    if (Objects.isNull(req.getExamMode()) || Objects.isNull(req.getClassType())) {
                        return false;
                    }
                    // Objects.equals is used because it does not throw if either side is null.
                    if (!Objects.equals(req.getExamMode(), ExamModeEnums.COMPREHENSIVE_ARTS_SCIENCES.getModeCode())) {
                        //不是文理综合的文科类、理科类成绩 返回null
                        return false;
                    }
                    // From here on, subclasses may read the class type without a null check.
                    return true;
                }

                // 默认不提供成绩，由子类按需覆盖
                V getLkScore() {
                    // The default is null, so a subclass that does not override this still makes
                    // lkScoreProcess return null even when the gate passes.
                    return null;
                }

                /**
                 * Default null; the shown subclasses do not override it.
                 */
                V getComprehensiveScore() {
                    return null;
                }

                /**
                 * Default null; the shown subclasses do not override it.
                 */
                V getThreeNormalScore() {
                    return null;
                }

                /**
                 * Entry point for the builders: the gate must pass before the subclass value is
                 * read, so a closed gate gives null.
                 */
                V lkScoreProcess() {
                    // A failed gate ends here, so getLkScore is never called with an unsupported
                    // mode or a null class type.
                    if (!checkNeedLkScore()) {
                        return null;
                    }
                    // Returns whatever the subclass picked, which may still be null if the chosen
                    // column is empty.
                    return getLkScore();
                }
            }
        }.execute();
    }

}
