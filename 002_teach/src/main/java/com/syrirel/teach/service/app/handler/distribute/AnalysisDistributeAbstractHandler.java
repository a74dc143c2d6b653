/*
 * Builds a student's score-distribution response for the three subject kinds. process wraps the
 * three abstract fill methods in an anonymous SubjectTypeAbstractHandler and passes the request's
 * parsed subject type to its fillScore. The shown subclasses query score-segment rows and the
 * student's own score, then call buildResult. buildInfoList turns the rows into bins ordered by
 * numeric start score: each bin ends where the next one starts, and the last ends at the full
 * score. For a total-score request in comprehensive exam mode, rows with the same score are first
 * merged across choice groups.
 */
package com.syrirel.teach.service.app.handler.distribute;

import com.google.common.collect.Lists;
import com.syrirel.teach.client.enums.ExamModeEnums;
import com.syrirel.teach.client.enums.SubjectType;
import com.syrirel.teach.commons.util.Safes;
import com.syrirel.teach.feign.model.req.StudentHistogramReq;
import com.syrirel.teach.feign.model.res.StudentHistogramRes;
import com.syrirel.teach.repository.model.biz.ScoreSegmentVo;
import com.syrirel.teach.service.app.handler.ExamAbstractHandler;
import com.syrirel.teach.service.app.handler.SubjectTypeAbstractHandler;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections4.MapUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 *  学情分析-分数分布
 */
@Service
public abstract class AnalysisDistributeAbstractHandler extends ExamAbstractHandler<StudentHistogramRes, StudentHistogramReq> {

    private static final Logger log = LoggerFactory.getLogger(AnalysisDistributeAbstractHandler.class);

    @Override
    public Boolean preCheck(StudentHistogramReq request) {
        return null;
    }

    @Override
    public StudentHistogramRes process(StudentHistogramReq req) {
        // The anonymous handler is built anew on each call because its three callbacks capture
        // req. Each callback forwards to the matching abstract method of this class.
        return new SubjectTypeAbstractHandler<StudentHistogramRes, StudentHistogramReq>() {
            @Override
            protected StudentHistogramRes fillTotalScore() {
                return fillTotalHistogramScore(req);
            }

            @Override
            protected StudentHistogramRes fillComprehensiveScoreInfo() {
                return fillComprehensiveHistogramScoreInfo(req);
            }

            @Override
            protected StudentHistogramRes fillSingleScoreInfo() {
                return fillSingleHistogramScoreInfo(req);
            }
        }.fillScore(SubjectType.parseCode(req.getSubjectType()));
    }

    /**
     * 查询总分-学生间分数组距详情
     * @param req
     * @return
     */
    protected abstract StudentHistogramRes fillTotalHistogramScore(StudentHistogramReq req);


    /**
     * 查询综合科目-学生间分数组距详情
     * @param req
     * @return
     */
    protected abstract StudentHistogramRes fillComprehensiveHistogramScoreInfo(StudentHistogramReq req);

    /**
     * 查询单科-学生间分数组距详情
     * @param req
     * @return
     */
    protected abstract StudentHistogramRes fillSingleHistogramScoreInfo(StudentHistogramReq req);


    /**
     * myScore carries the caller's own score for the student; the other identity fields are copied
     * straight from the request.
     */
    protected StudentHistogramRes buildResult(StudentHistogramReq req, List<ScoreSegmentVo> segmentVos, BigDecimal totalScore) {
        return StudentHistogramRes.builder()
                .schoolCode(req.getSchoolCode())
                .examId(req.getExamId())
                .regionType(req.getRegionType())
                .myScore(totalScore)
                .histogramApiInfoList(buildInfoList(segmentVos, req.getExamMode(), req.getSubjectType()))
                .studentCode(req.getStudentCode())
                .build();
    }

    /**
     * segmentVos is modified in place, since scoreNum is set and, on the general path, the list is
     * sorted. Each score string must parse as an integer or Integer.valueOf throws
     * NumberFormatException. examMode must be non-null because equals is called on it. An empty
     * input gives an empty list.
     */
    private List<StudentHistogramRes.ScoreHistogramInfo> buildInfoList(List<ScoreSegmentVo> segmentVos, Integer examMode, Integer subjectType) {
        List<StudentHistogramRes.ScoreHistogramInfo> result = new ArrayList<>();
        // Only the comprehensive-mode total-score case merges rows across choice groups before
        // binning. Every other case bins the rows as given.
        if (examMode.equals(ExamModeEnums.COMPREHENSIVE_EXAM.getModeCode()) && SubjectType.TOTAL.getType().equals(subjectType)) {
            // Merged rows all get the same choice code, so the grouping below yields at most one
            // group.
            List<ScoreSegmentVo> scoreSegmentVos = this.mergeSegmentVo(segmentVos);
            scoreSegmentVos.forEach(c -> c.setScoreNum(Integer.valueOf(c.getScore())));
            Map<String, List<ScoreSegmentVo>> groupByCodeMap = scoreSegmentVos.stream().collect(Collectors.groupingBy(ScoreSegmentVo::getTwoChooseOneCode));
            groupByCodeMap.forEach((k, v) -> {
                // Sorting uses the numeric copy of the score, because string order would put "100"
                // before "20".
                v.sort(Comparator.comparing(ScoreSegmentVo::getScoreNum));
                List<StudentHistogramRes.ScoreHistogramInfo> histogramInfoList = Safes.of(v).stream()
                        .map(info -> StudentHistogramRes.ScoreHistogramInfo.builder()
                                .persons(info.getPersons().longValue())
                                .twoChooseOneCode(info.getTwoChooseOneCode())
                                .twoChooseOneName(info.getTwoChooseOneName())
                                .startScore(new BigDecimal(info.getScore()))
                                .build())
                        .collect(Collectors.toList());
                // Example: starts 0, 20 and 40 with full score 150 give the bins 0–20, 20–40 and
                // 40–150.
                for (int i = 0; i < histogramInfoList.size(); i++) {
                    if (i == histogramInfoList.size()-1) {
                        // The last bin's end is the full score of the first row in its group.
                        histogramInfoList.get(i).setEndScore(v.get(0).getFullScore());
                        break;
                    }
                    histogramInfoList.get(i).setEndScore(histogramInfoList.get(i + 1).getStartScore());
                }
                result.addAll(histogramInfoList);
            });
            return result;
        }

        // On this path the caller's list is numbered and sorted directly, so its rows' choice
        // codes pass through unchanged.
        segmentVos.forEach(c -> c.setScoreNum(Integer.valueOf(c.getScore())));
        segmentVos.sort(Comparator.comparing(ScoreSegmentVo::getScoreNum));
        List<StudentHistogramRes.ScoreHistogramInfo> histogramInfoList = Safes.of(segmentVos).stream()
                .map(info -> StudentHistogramRes.ScoreHistogramInfo.builder()
                        .persons(info.getPersons().longValue())
                        .twoChooseOneCode(info.getTwoChooseOneCode())
                        .twoChooseOneName(info.getTwoChooseOneName())
                        .startScore(new BigDecimal(info.getScore()))
                        .build())
                .collect(Collectors.toList());
        for (int i = 0; i < histogramInfoList.size(); i++) {
            if (i == histogramInfoList.size()-1) {
                // The full score comes from the first row after sorting, which is the row with the
                // lowest score.
                histogramInfoList.get(i).setEndScore(segmentVos.get(0).getFullScore());
                break;
            }
            histogramInfoList.get(i).setEndScore(histogramInfoList.get(i + 1).getStartScore());
        }
        return histogramInfoList;
    }

    /**
     * Collapses rows that share a score string into one row whose persons is their sum. For
     * example, two rows for "20" with 3 and 5 persons become one row with 8. The full score is
     * taken from the first row in each group. groupingBy gives no order, which is why the caller
     * sorts afterwards.
     */
    private List<ScoreSegmentVo> mergeSegmentVo(List<ScoreSegmentVo> segmentVos) {
        Map<String, List<ScoreSegmentVo>> groupByScore = Safes.of(segmentVos).stream().collect(Collectors.groupingBy(ScoreSegmentVo::getScore));
        if (MapUtils.isEmpty(groupByScore)) {
            return Lists.newArrayList();
        }
        return groupByScore.entrySet().stream().map(info -> {
            String score = info.getKey();
            List<ScoreSegmentVo> value = info.getValue();
            Integer persons = 0;
            for (ScoreSegmentVo scoreSegmentVo : value) {
                persons = persons + scoreSegmentVo.getPersons();
            }
            return ScoreSegmentVo.builder().score(score).persons(persons).fullScore(value.get(0).getFullScore()).twoChooseOneCode("000000").twoChooseOneName("").build();
        }).collect(Collectors.toList());
    }
}
