/*
 * Builds a per-exam score and rank report for one student across a list of exams.
 * queryScoreRankList reads single-subject rows and group rows for the same exam ids, student code
 * and score type, and throws NO_DATA unless both lists have rows. It then groups both lists by
 * exam code. Each exam becomes one entry with its name, start time, its subject rankings and the
 * group rankings that share its exam code, built by the helper methods inside an anonymous
 * BizTemplate.
 */
package com.syrirel.teach.service.app.impl;

import com.common.util.date.DateTimeUtil;
import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.commons.util.BizTemplate;
import com.syrirel.teach.commons.util.Safes;
import com.syrirel.teach.feign.model.req.StudentScoreRankReq;
import com.syrirel.teach.feign.model.res.StudentScoreRankRes;
import com.syrirel.teach.repository.dao.AdsDatamartStudentGroupListDaoImpl;
import com.syrirel.teach.repository.dao.AdsDatamartStudentListDaoImpl;
import com.syrirel.teach.repository.model.auto.AdsDatamartStudentGroupList;
import com.syrirel.teach.repository.model.auto.AdsDatamartStudentList;
import com.syrirel.teach.service.app.StudentScoreRankService;
import com.syrirel.teach.util.DataErrorTypeEnums;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Service;

@Slf4j
@Service
public class StudentScoreRankServiceImpl implements StudentScoreRankService {

    /**
     * Source of the per-subject rows, which carry exam name and start time, subject code and name,
     * total and standard score, and class, school and region ranks and beat rates.
     */
    @Resource
    private AdsDatamartStudentListDaoImpl adsDatamartStudentListDao;

    /**
     * Source of the group rows, which carry the same rank, rate and score fields keyed by a group
     * subject code instead of a subject code.
     */
    @Resource
    private AdsDatamartStudentGroupListDaoImpl adsDatamartStudentGroupListDao;

    @Override
    public StudentScoreRankRes queryScoreRankList(StudentScoreRankReq request) throws BusinessException {
        // The anonymous template's process() is called directly and its value returned;
        // checkParams here holds no checks.
        return new BizTemplate<StudentScoreRankRes>() {
            @Override
            protected void checkParams() {

            }

            // Both queries use the same exam ids, student code and score type. The student code
            // must be numeric text, because Long.parseLong throws NumberFormatException otherwise.
            @Override
            protected StudentScoreRankRes process() {
                //获取成绩信息
                List<AdsDatamartStudentList> singleScoreRankList = adsDatamartStudentListDao.querySingleScoreRankInfo(request.getExamIdList(), Long.parseLong(request.getStudentCode()), request.getScoreType());
                //获取等级考信息
                List<AdsDatamartStudentGroupList> groupScoreRankList = adsDatamartStudentGroupListDao.queryComprehensiveRankInfoList(request.getExamIdList(), Long.parseLong(request.getStudentCode()), request.getScoreType());
                //判断是否同时有成绩信息和等级考信息，如果缺少任一则抛出异常
                if(CollectionUtils.isEmpty(singleScoreRankList) || CollectionUtils.isEmpty(groupScoreRankList)) {
                    // The check is on the whole lists, not per exam, so an exam with subject rows
                    // but no group rows still passes as long as some other exam has group rows.
                    throw BusinessException.of(DataErrorTypeEnums.NO_DATA);
                }
                //获取后续展示信息
                return buildResult(singleScoreRankList, groupScoreRankList);
            }

            // Wraps the per-exam list in the response; the response holds no other fields.
            private StudentScoreRankRes buildResult(List<AdsDatamartStudentList> singleScoreRankList, List<AdsDatamartStudentGroupList> groupScoreRankList) {
                return StudentScoreRankRes.builder()
                        .infoList(buildInfoList(singleScoreRankList, groupScoreRankList))
                        .build();
            }

            // Items are driven by the subject rows, so an exam that has only group rows never
            // appears in the result.
            private List<StudentScoreRankRes.ScoreInfoList> buildInfoList(List<AdsDatamartStudentList> singleScoreRankList, List<AdsDatamartStudentGroupList> groupScoreRankList) {
                // groupingBy collects into a HashMap, so the order of exams in the result is
                // unspecified and need not follow the requested exam id order.
                Map<Long, List<AdsDatamartStudentList>> singleMap = Safes.of(singleScoreRankList).stream().collect(Collectors.groupingBy(AdsDatamartStudentList::getExamCode));
                Map<Long, List<AdsDatamartStudentGroupList>> groupMap = Safes.of(groupScoreRankList).stream().collect(Collectors.groupingBy(AdsDatamartStudentGroupList::getExamCode));
                // Example: subject rows for exam 101 (math, physics) and exam 102 (math) give two
                // items, 101 with two subject entries and 102 with one.
                return singleMap.entrySet().stream().map(info -> {
                    // Exam name and start time come from any one row of the exam, which relies on
                    // all rows of one exam agreeing on them.
                    AdsDatamartStudentList studentScoreInfo = info.getValue().stream().findAny().orElse(null);
                    if (Objects.isNull(studentScoreInfo)){
                        return null;
                    }
                    // groupMap.get returns null for an exam with subject rows but no group rows;
                    // that null goes to buildGroupScoreInfo, which wraps its argument in Safes.of.
                    return StudentScoreRankRes.ScoreInfoList.builder()
                            .examId(info.getKey())
                            .examName(studentScoreInfo.getExamName())
                            .examStartTime(DateTimeUtil.dateToLocalDateTimeConverter(studentScoreInfo.getExamStartTime()))
                            .groupScoreInfoList(buildGroupScoreInfo(groupMap.get(info.getKey())))
                            .subjectScoreList(buildSingleScoreInfo(info.getValue()))
                            .build();
                }).collect(Collectors.toList());
            }

            // Produces one ScoreInfo per row in list order. longValue is called on the three rank
            // fields, so a row with a null rank throws NullPointerException.
            private List<StudentScoreRankRes.ScoreInfo> buildSingleScoreInfo(List<AdsDatamartStudentList> info) {
                return Safes.of(info).stream().map(score -> StudentScoreRankRes.ScoreInfo.builder()
                        .subjectCode(score.getSubjectCode())
                        .subjectName(score.getSubjectName())
                        .areaRank(score.getRankJoin().longValue())
                        .schoolRank(score.getRankSchool().longValue())
                        .classRank(score.getRankClass().longValue())
                        .areaDefeatRate(score.getRegionBeatRate())
                        .classDefeatRate(score.getClassBeatRate())
                        .schoolDefeatRate(score.getSchoolBeatRate())
                        .totalScore(score.getTotalScore())
                        .standardScore(score.getStandardScore())
                        .build()).collect(Collectors.toList());
            }

            // Same mapping as the subject rows but keyed by group subject code; the rank fields
            // must likewise be non-null for longValue.
            private List<StudentScoreRankRes.GroupScoreInfo> buildGroupScoreInfo(List<AdsDatamartStudentGroupList> info) {
                return Safes.of(info).stream().map(score -> StudentScoreRankRes.GroupScoreInfo.builder()
                        .groupSubjectCode(score.getGroupSubjectCode())
                        .groupSubjectName(score.getGroupSubjectName())
                        .schoolRank(score.getRankSchool().longValue())
                        .classRank(score.getRankClass().longValue())
                        .areaRank(score.getRankJoin().longValue())
                        .areaDefeatRate(score.getRegionBeatRate())
                        .classDefeatRate(score.getClassBeatRate())
                        .schoolDefeatRate(score.getSchoolBeatRate())
                        .totalScore(score.getTotalScore())
                        .standardScore(score.getStandardScore())
                        .build()).collect(Collectors.toList());
            }
        }.process();
    }
}
