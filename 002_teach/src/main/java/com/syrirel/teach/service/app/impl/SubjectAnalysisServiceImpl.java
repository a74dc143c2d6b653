/*
 * Serves a student's exam analysis queries: score differences, score distribution histograms,
 * per-question score rates, per-question average comparisons and subject-combination rankings. The
 * score-difference and histogram queries pick a handler by exam mode from two static maps that
 * init fills after injection. For a mode with no handler, they log and return an empty response.
 * The other queries read datamart rows through the two DAOs and map them onto response builders,
 * each inside an anonymous BizTemplate whose process() is called directly. The two question
 * queries throw NO_DATA on empty rows, while the combination query returns an empty response
 * instead.
 */
package com.syrirel.teach.service.app.impl;

import com.aliyun.openservices.shade.com.google.common.collect.Maps;
import com.syrirel.teach.commons.exception.BusinessException;
import com.google.common.collect.Lists;
import com.syrirel.teach.client.enums.ExamModeEnums;
import com.syrirel.teach.client.enums.QuestionTypeEnums;
import com.syrirel.teach.client.enums.RegionTypeEnums;
import com.syrirel.teach.commons.util.BizTemplate;
import com.syrirel.teach.commons.util.Safes;
import com.syrirel.teach.commons.util.ZAssert;
import com.syrirel.teach.feign.model.req.StudentHistogramReq;
import com.syrirel.teach.feign.model.req.StudentQuestionAnalysisReq;
import com.syrirel.teach.feign.model.req.StudentQuestionReq;
import com.syrirel.teach.feign.model.req.StudentRankAfterSelectReq;
import com.syrirel.teach.feign.model.req.StudentScoreAnalysisReq;
import com.syrirel.teach.feign.model.res.StudentHistogramRes;
import com.syrirel.teach.feign.model.res.StudentQuestionAnalysisRes;
import com.syrirel.teach.feign.model.res.StudentQuestionRes;
import com.syrirel.teach.feign.model.res.StudentRankAfterSelectRes;
import com.syrirel.teach.feign.model.res.StudentScoreAnalysisRes;
import com.syrirel.teach.repository.dao.AdsDatamartStudentGroupListDaoImpl;
import com.syrirel.teach.repository.dao.AdsExamPaperNumStudentInfoDaoImpl;
import com.syrirel.teach.repository.model.auto.AdsDatamartStudentGroupList;
import com.syrirel.teach.repository.model.auto.AdsExamPaperNumStudentInfo;
import com.syrirel.teach.service.app.SubjectAnalysisService;
import com.syrirel.teach.service.app.handler.AnalysisAbstractHandler;
import com.syrirel.teach.service.app.handler.ComprehensiveScoreHandler;
import com.syrirel.teach.service.app.handler.NormalExamHandler;
import com.syrirel.teach.service.app.handler.distribute.AnalysisDistributeAbstractHandler;
import com.syrirel.teach.service.app.handler.distribute.ComprehensiveExamDistributeHandler;
import com.syrirel.teach.service.app.handler.distribute.NormalExamDistributeHandler;
import com.syrirel.teach.util.DataErrorTypeEnums;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Service;

@Slf4j
@Service
public class SubjectAnalysisServiceImpl implements SubjectAnalysisService {

    /**
     * Score handler registered for the normal exam mode in init.
     */
    @Resource
    private NormalExamHandler normalExamHandler;

    /**
     * Score handler shared by both comprehensive exam modes in init.
     */
    @Resource
    private ComprehensiveScoreHandler comprehensiveScoreHandler;

    /**
     * Histogram handler registered for the normal exam mode in init.
     */
    @Resource
    private NormalExamDistributeHandler normalExamDistributeHandler;

    /**
     * Reads per-question rows with the student's score and the class, school and region rates and
     * averages.
     */
    @Resource
    private AdsExamPaperNumStudentInfoDaoImpl adsExamPaperNumStudentInfoDao;

    /**
     * Reads subject-combination rows carrying ranks and the selection flags used by
     * queryAfterSelectInfo.
     */
    @Resource
    private AdsDatamartStudentGroupListDaoImpl adsDatamartStudentGroupListDao;

    /**
     * Histogram handler shared by both comprehensive exam modes in init.
     */
    @Resource
    private ComprehensiveExamDistributeHandler comprehensiveExamDistributeHandler;

    /**
     * Maps an exam mode code to its score analysis handler. The map is static but filled from
     * injected instance fields in init, so a lookup returns null until init has run.
     */
    private static final Map<Integer, AnalysisAbstractHandler> SCORE_HANDLER = Maps.newHashMap();

    /**
     * Maps an exam mode code to its histogram handler, filled in init like SCORE_HANDLER.
     */
    private static final Map<Integer, AnalysisDistributeAbstractHandler> DISTRIBUTE_HANDLER = Maps.newHashMap();

    /**
     * Returns the handler's result for the request's exam mode, or an empty response when the mode
     * has no handler.
     */
    @Override
    public StudentScoreAnalysisRes queryScoreDiff(StudentScoreAnalysisReq request) throws BusinessException {
        return new BizTemplate<StudentScoreAnalysisRes>() {

            @Override
            protected void checkParams() {
                // The rule is that the arts and sciences comprehensive mode must carry a class
                // type, while every other mode passes. equals is called on examMode, so a null
                // examMode throws NullPointerException.
                ZAssert.isTrue(!request.getExamMode().equals(ExamModeEnums.COMPREHENSIVE_ARTS_SCIENCES.getModeCode()) || Objects.nonNull(request.getClassType()),"文理综查询必须指定班级类型");
            }

            @Override
            protected StudentScoreAnalysisRes process() {
                // The lookup is by the Integer mode code; an unregistered code gives null.
                AnalysisAbstractHandler handler = SCORE_HANDLER.get(request.getExamMode());

                if(Objects.isNull(handler)) {
                    log.error("没有找到匹配的考试类型,查询参数 -> {}", request.getExamMode());
                    // An unknown mode yields an empty response with only builder defaults, not an
                    // exception.
                    return StudentScoreAnalysisRes.builder().build();
                }
                // The handler receives the whole request and builds the full response itself.
                return handler.process(request);
            }

        }.process();
    }


    @Override
    public StudentHistogramRes queryDistributeHistogramInfo(StudentHistogramReq request) throws BusinessException {
        return new BizTemplate<StudentHistogramRes>() {

            @Override
            protected void checkParams() {
                // This is the same class-type rule as for score differences.
                ZAssert.isTrue(!request.getExamMode().equals(ExamModeEnums.COMPREHENSIVE_ARTS_SCIENCES.getModeCode()) || Objects.nonNull(request.getClassType()),"文理综查询必须指定班级类型");
            }

            @Override
            protected StudentHistogramRes process() {
                // The histogram map registers the same three modes as the score map, but maps them
                // to the distribute handlers.
                AnalysisDistributeAbstractHandler distributeHandler = DISTRIBUTE_HANDLER.get(request.getExamMode());

                if(Objects.isNull(distributeHandler)) {
                    // An unknown mode is logged and answered with an empty response.
                    log.error("没有找到匹配的处理器 ->  examMode : {}", request.getExamMode());
                    return StudentHistogramRes.builder().build();
                }
                return distributeHandler.process(request);
            }

        }.process();
    }

    @Override
    public StudentQuestionAnalysisRes queryQuestionAnalysisInfo(StudentQuestionAnalysisReq request) throws BusinessException {
        return new BizTemplate<StudentQuestionAnalysisRes>() {

            @Override
            protected void checkParams() {
            }

            @Override
            protected StudentQuestionAnalysisRes process() {
                // Both the subjective and the objective type codes are passed, so the rows cover
                // both kinds of question.
                List<AdsExamPaperNumStudentInfo> adsExamPaperNumStudentInfos = adsExamPaperNumStudentInfoDao.queryObjectSubjectQuestionInfoList(request.getSchoolCode(),
                        request.getExamId(), request.getSubjectCode(), request.getStudentCode(), Lists.newArrayList(QuestionTypeEnums.SUBJECTIVE.getTypeInBus(),
                                QuestionTypeEnums.OBJECTIVE.getTypeInBus()));
                // An empty result throws NO_DATA rather than returning an empty list.
                if(CollectionUtils.isEmpty(adsExamPaperNumStudentInfos)){
                    throw BusinessException.of(DataErrorTypeEnums.NO_DATA);
                }
                return buildResult(adsExamPaperNumStudentInfos);
            }

            private StudentQuestionAnalysisRes buildResult(List<AdsExamPaperNumStudentInfo> examList) {
                // Subject code and name are read from any one row, which relies on all rows
                // sharing the subject.
                Optional<AdsExamPaperNumStudentInfo> any = examList.stream().findAny();
                if(!any.isPresent()) {
                    throw BusinessException.of(DataErrorTypeEnums.NO_DATA);
                }
                AdsExamPaperNumStudentInfo examInfo = any.get();
                // questionType parses titleNum as an integer and keeps its parseByTypeInBus match
                // only when one exists; a non-numeric titleNum throws NumberFormatException.
                // myScoreRate divides the score gained by the question total to two decimals with
                // HALF_UP, then multiplies by 100. For example, 7 of 9 gives 0.777…, which rounds
                // to 0.78 and becomes 78.00. A zero total gives zero instead of an
                // ArithmeticException.
                return StudentQuestionAnalysisRes.builder()
                        .subjectCode(examInfo.getSubjectCode())
                        .subjectName(examInfo.getSubjectName())
                        .questionList(Safes.of(examList).stream().map(info -> StudentQuestionAnalysisRes.QuestionInfo.builder()
                                .questionType(Objects.nonNull(QuestionTypeEnums.parseByTypeInBus(Integer.parseInt(info.getTitleNum()))) ? QuestionTypeEnums.parseByTypeInBus(Integer.parseInt(info.getTitleNum())).getTypeInBus() : null)
                                .myScore(info.getTitleGetScore())
                                .myScoreRate((info.getTitleScore().compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ZERO : info.getTitleGetScore().divide(info.getTitleScore(), 2, RoundingMode.HALF_UP)).multiply(BigDecimal.valueOf(100)))
                                .totalScore(info.getTitleScore())
                                .scoreInfoList(buildScoreList(info))
                                .build()).collect(Collectors.toList()))
                        .build();
            }

            // Always returns three rate entries in the fixed order school, class, area.
            private List<StudentQuestionAnalysisRes.QuestionInfo.ScoreInfo> buildScoreList(AdsExamPaperNumStudentInfo examInfo) {
                List<StudentQuestionAnalysisRes.QuestionInfo.ScoreInfo> resultList = Lists.newArrayList();
                resultList.add(StudentQuestionAnalysisRes.QuestionInfo.ScoreInfo.builder()
                        .regionType(RegionTypeEnums.SCHOOL.getType())
                        .scoreRate(examInfo.getTitleScoreRateSchool())
                        .build());

                resultList.add(StudentQuestionAnalysisRes.QuestionInfo.ScoreInfo.builder()
                        .regionType(RegionTypeEnums.CLASS.getType())
                        .scoreRate(examInfo.getTitleScoreRateClass())
                        .build());

                resultList.add(StudentQuestionAnalysisRes.QuestionInfo.ScoreInfo.builder()
                        .regionType(RegionTypeEnums.AREA.getType())
                        .scoreRate(examInfo.getTitleScoreRateJoin())
                        .build());

                return resultList;

            }
        }.process();
    }

    @Override
    public StudentQuestionRes queryQuestionInfoList(StudentQuestionReq request) throws BusinessException {
        return new BizTemplate<StudentQuestionRes>() {

            @Override
            protected void checkParams() {
            }

            @Override
            protected StudentQuestionRes process() {
                // Only the questions named in questionIdList are fetched for this school, exam,
                // subject and student.
                List<AdsExamPaperNumStudentInfo> adsExamPaperNumStudentInfos = adsExamPaperNumStudentInfoDao.queryOtherQuestionList(request.getSchoolCode(),request.getExamId(), request.getSubjectCode(), request.getStudentCode(), request.getQuestionIdList());
                // As in the question analysis query, no rows means NO_DATA.
                if(CollectionUtils.isEmpty(adsExamPaperNumStudentInfos)){
                    throw BusinessException.of(DataErrorTypeEnums.NO_DATA);
                }
                return buildResult(adsExamPaperNumStudentInfos);
            }

            private StudentQuestionRes buildResult(List<AdsExamPaperNumStudentInfo> adsExamPaperNumStudentInfos) {
                // One item is produced per row, in the order the DAO returns them.
                return StudentQuestionRes.builder()
                        .questionList(Safes.of(adsExamPaperNumStudentInfos).stream().map(info ->StudentQuestionRes.QuestionInfo.builder()
                                .questionNo(Objects.nonNull(info.getTitleNum()) ? info.getTitleNum() : null)
                                .questionTotalScore(info.getTitleScore())
                                .myScore(info.getTitleGetScore())
                                .scoreInfoList(buildRegionScoreInfo(info))
                                .build()).collect(Collectors.toList()))
                        .build();
            }

            // Returns three average-score entries in the order area, class, school, which is the
            // reverse of the rate list built in buildScoreList.
            private List<StudentQuestionRes.QuestionInfo.ScoreInfo> buildRegionScoreInfo(AdsExamPaperNumStudentInfo info) {
                List<StudentQuestionRes.QuestionInfo.ScoreInfo> result = Lists.newArrayList();
                result.add(StudentQuestionRes.QuestionInfo.ScoreInfo.builder()
                        .score(info.getTitleScoreAvgJoin())
                        .regionType(RegionTypeEnums.AREA.getType())
                        .build());
                result.add(StudentQuestionRes.QuestionInfo.ScoreInfo.builder()
                        .score(info.getTitleScoreAvgClass())
                        .regionType(RegionTypeEnums.CLASS.getType())
                        .build());
                result.add(StudentQuestionRes.QuestionInfo.ScoreInfo.builder()
                        .score(info.getTitleScoreAvgSchool())
                        .regionType(RegionTypeEnums.SCHOOL.getType())
                        .build());
                return result;
            }

        }.process();
    }

    @Override
    public StudentRankAfterSelectRes queryAfterSelectInfo(StudentRankAfterSelectReq request) throws BusinessException {
        return new BizTemplate<StudentRankAfterSelectRes>() {

            @Override
            protected void checkParams() {

            }

            @Override
            protected StudentRankAfterSelectRes process() {
                // Any mix of rows may come back; buildResult picks the two kinds it needs by flag.
                List<AdsDatamartStudentGroupList> groupInfo = adsDatamartStudentGroupListDao.queryBestSelectedInfo(request.getSchoolCode(), request.getExamId(), request.getStudentCode(),request.getScoreType());
                // Unlike the question queries, no rows gives an empty response rather than
                // NO_DATA.
                if(CollectionUtils.isEmpty(groupInfo)) {
                    return StudentRankAfterSelectRes.builder().build();
                }
                return buildResult(groupInfo);
            }

            private StudentRankAfterSelectRes buildResult(List<AdsDatamartStudentGroupList> groupInfo) {
                // The row flagged isYxZh == 1 feeds preSelect. Objects.equals treats a null flag
                // as unflagged, and if several rows are flagged, any one of them is taken.
                AdsDatamartStudentGroupList yxSelectInfo = Safes.of(groupInfo).stream().filter(info -> Objects.equals(info.getIsYxZh(), 1)).findAny().orElse(null);
                // The row flagged isZyZh == 1 feeds bestSelect, chosen in the same way.
                AdsDatamartStudentGroupList zySelectInfo = Safes.of(groupInfo).stream().filter(info -> Objects.equals(info.getIsZyZh(), 1)).findAny().orElse(null);

                // When a flagged row is missing, its side gets zero ranks, empty codes and a zero
                // total. Ranks pass through intValue before widening to long. The codes are joined
                // with an empty string, so a null code becomes the text "null".
                return StudentRankAfterSelectRes.builder()
                        .bestSelect(
                            StudentRankAfterSelectRes.SelectInfo.builder()
                            .areaRank(Objects.nonNull(zySelectInfo) ? zySelectInfo.getRankJoin().intValue() : 0L)
                            .classRank(Objects.nonNull(zySelectInfo) ? zySelectInfo.getRankClass().intValue() : 0L)
                            .groupSubjectCode(Objects.nonNull(zySelectInfo) ? zySelectInfo.getGroupSubjectCode() : "")
                            .sixTotalScore(Objects.nonNull(zySelectInfo) ? zySelectInfo.getTotalScore() : BigDecimal.ZERO)
                            .schoolRank(Objects.nonNull(zySelectInfo) ? zySelectInfo.getRankSchool().intValue() : 0L)
                            .weakestSubjectCode(Objects.nonNull(zySelectInfo) ? zySelectInfo.getZyWeaknessSubjectCode()+"" : "")
                            .subjectCode(Objects.nonNull(zySelectInfo) ? zySelectInfo.getZyAdvantageSubjectCode()+"" : "")
                            .build())
                        .preSelect(
                            StudentRankAfterSelectRes.SelectInfo.builder()
                            .areaRank(Objects.nonNull(yxSelectInfo) ? yxSelectInfo.getRankJoin().intValue() : 0L)
                            .classRank(Objects.nonNull(yxSelectInfo) ? yxSelectInfo.getRankClass().intValue() : 0L)
                            .groupSubjectCode(Objects.nonNull(yxSelectInfo) ? yxSelectInfo.getGroupSubjectCode() : "")
                            .sixTotalScore(Objects.nonNull(yxSelectInfo) ? yxSelectInfo.getTotalScore() : BigDecimal.ZERO)
                            .schoolRank(Objects.nonNull(yxSelectInfo) ? yxSelectInfo.getRankSchool().intValue() : 0L)
                            .weakestSubjectCode(Objects.nonNull(yxSelectInfo) ? yxSelectInfo.getZyWeaknessSubjectCode()+"" : "")
                            .subjectCode(Objects.nonNull(yxSelectInfo) ? yxSelectInfo.getZyAdvantageSubjectCode()+"" : "")
                            .build())
                        .build();
            }

        }.process();
    }

    /**
     * Runs after injection and fills both static maps, so the handler fields must be injected
     * before any dispatch.
     */
    @PostConstruct
    public void init() {
        //成绩分析
        SCORE_HANDLER.put(ExamModeEnums.COMPREHENSIVE_ARTS_SCIENCES.getModeCode(), comprehensiveScoreHandler);
        // Both comprehensive modes share one score handler, so only the class-type check in
        // checkParams separates them.
        SCORE_HANDLER.put(ExamModeEnums.COMPREHENSIVE_EXAM.getModeCode(), comprehensiveScoreHandler);
        SCORE_HANDLER.put(ExamModeEnums.NORMAL.getModeCode(), normalExamHandler);
        //分析分布直方图
        DISTRIBUTE_HANDLER.put(ExamModeEnums.COMPREHENSIVE_ARTS_SCIENCES.getModeCode(), comprehensiveExamDistributeHandler);
        // The normal mode gets its own histogram handler, while both comprehensive modes share the
        // other.
        DISTRIBUTE_HANDLER.put(ExamModeEnums.NORMAL.getModeCode(), normalExamDistributeHandler);
        DISTRIBUTE_HANDLER.put(ExamModeEnums.COMPREHENSIVE_EXAM.getModeCode(), comprehensiveExamDistributeHandler);
    }

    /**
     * Standalone entry point that only prints a fixed line and touches no service state.
     */
    public static void main(String[] args) {
        System.out.println("just for test");
    }
}
