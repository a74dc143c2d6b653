/*
 * Builds one student's score comparison for an exam. process wraps the request in an anonymous
 * SubjectTypeAbstractHandler and dispatches on the request's subject type to a total,
 * comprehensive or single-subject branch. Each branch finds one score row through the abstract
 * lookups and turns it into a StudentScoreAnalysisRes through fillScoreInfo and buildScoreList.
 * Subclasses decide which exam mode they accept and how the rows are queried.
 */
package com.syrirel.teach.service.app.handler;

import com.common.util.enums.SubjectChooseEnum;
import com.google.common.collect.Lists;
import com.syrirel.teach.client.enums.ClassType;
import com.syrirel.teach.client.enums.RegionTypeEnums;
import com.syrirel.teach.client.enums.ScorePointTypeEnums;
import com.syrirel.teach.client.enums.ScoreTypeEnums;
import com.syrirel.teach.client.enums.SubjectType;
import com.syrirel.teach.commons.util.Safes;
import com.syrirel.teach.feign.model.req.StudentScoreAnalysisReq;
import com.syrirel.teach.feign.model.res.StudentScoreAnalysisRes;
import com.syrirel.teach.repository.model.auto.AdsStudentGroupList;
import com.syrirel.teach.repository.model.auto.AdsStudentList;
import com.syrirel.teach.repository.model.auto.StudentScoreRegionRank;

import java.util.List;
import java.util.Objects;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * Subclasses supply the two data lookups and preCheck; the assembly of the response is shared
 * here.
 */
@Service
public abstract class AnalysisAbstractHandler extends ExamAbstractHandler<StudentScoreAnalysisRes,StudentScoreAnalysisReq> {

    private static final Logger log = LoggerFactory.getLogger(AnalysisAbstractHandler.class);

    /**
     * Returns the student's row for the requested single subject, or null if there is none.
     */
    protected abstract AdsStudentList findSingleScoreInfo(StudentScoreAnalysisReq studentGroupScoreParam);

    /**
     * Returns the student's subject group rows; the total branch looks for group code "0" and the
     * comprehensive branch for a combination code.
     */
    protected abstract List<AdsStudentGroupList> findGroupScoreInfo(StudentScoreAnalysisReq studentScoreAnalysisReq);


    /**
     * The anonymous handler captures the request t, so the three fill methods take no arguments.
     * Any exception thrown inside a branch, including one from a lookup, is caught by fillScore
     * and turns into a null result.
     */
    @Override
    public StudentScoreAnalysisRes process(StudentScoreAnalysisReq t) {

        return new SubjectTypeAbstractHandler<StudentScoreAnalysisRes, StudentScoreAnalysisReq>() {
            @Override
            protected StudentScoreAnalysisRes fillTotalScore() {
                List<AdsStudentGroupList> groupScoreInfo = AnalysisAbstractHandler.this.findGroupScoreInfo(t);
                // The total score row is the group whose code is the string "0"; with no such row
                // the result is null.
                Optional<AdsStudentGroupList> any = Safes.of(groupScoreInfo).stream()
                        .filter(adsStudentGroupList -> Objects.equals(adsStudentGroupList.getGroupSubjectCode(), String.valueOf(0)))
                        .findAny();
                // For the total score the subject code and name are left null, since the row
                // stands for all subjects.
                return any.map(adsStudentGroupList -> fillScoreInfo(adsStudentGroupList, SubjectType.TOTAL,null,null)).orElse(null);

            }

            @Override
            protected StudentScoreAnalysisRes fillComprehensiveScoreInfo() {
                List<AdsStudentGroupList> groupScoreInfo = AnalysisAbstractHandler.this.findGroupScoreInfo(t);
                // The combination code depends on the class type, so a request whose class type is
                // LK matches the physics, chemistry and biology group, while any other value
                // matches history, geography and politics.
                Optional<AdsStudentGroupList> any = Safes.of(groupScoreInfo).stream().filter(adsStudentGroupList -> Objects.equals(adsStudentGroupList.getGroupSubjectCode(), parseGroupSubjectCode()))
                        .findAny();
                // Unlike the total branch, the group's own code and name are copied into the
                // subject info.
                return any.map(adsStudentGroupList -> fillScoreInfo(adsStudentGroupList, SubjectType.COMPREHENSIVE,adsStudentGroupList.getGroupSubjectCode(),adsStudentGroupList.getGroupSubjectName())).orElse(null);
            }

            // Any class type other than LK, including null, falls through to the history,
            // geography and politics code.
            private String parseGroupSubjectCode() {
                if(Objects.equals(t.getClassType(), ClassType.LK.getType())){
                    return String.valueOf(SubjectChooseEnum.PHYSICS_CHEMISTRY_BIOLOGY.getCode());
                }
                return String.valueOf(SubjectChooseEnum.HISTORY_GEOGRAPHY_POLITICS.getCode());
            }

            @Override
            protected StudentScoreAnalysisRes fillSingleScoreInfo() {
                // A null single-subject row yields a null result rather than an empty response.
                return Optional.ofNullable(findSingleScoreInfo(t))
                        .map(scoreInfo -> fillScoreInfo(scoreInfo, SubjectType.SINGLE,scoreInfo.getSubjectCode(),scoreInfo.getSubjectName()))
                        .orElse(null);
            }


            // Accepts any StudentScoreRegionRank, so both group rows and single-subject rows are
            // passed here.
            public StudentScoreAnalysisRes fillScoreInfo(StudentScoreRegionRank abstractVo, SubjectType subjectType,String subjectCode,String subjectName) {


                return StudentScoreAnalysisRes.builder()
                        .subjectType(subjectType)
                        .myScore(abstractVo.getTotalScore())
                        .scoreList(buildScoreList(abstractVo)).diffWithHighest(abstractVo.getMaxScoreRegion().subtract(abstractVo.getTotalScore()))
                        .subjectInfo(StudentScoreAnalysisRes.SubjectInfo.builder()
                         .subjectCode(subjectCode)
                         .subjectName(subjectName).build()
                        ).build();
            }


        }.fillScore(SubjectType.parseCode(t.getSubjectType()));
    }

    /**
     * Always returns six entries in a fixed order: class, school and area averages, then class,
     * school and area highest scores, all in original points.
     */
    protected List<StudentScoreAnalysisRes.ScoreInfo> buildScoreList(StudentScoreRegionRank adsGroupInfo) {
        List<StudentScoreAnalysisRes.ScoreInfo> scoreInfoList = Lists.newArrayList();
        // Entries are told apart only by their score type and region type, so a consumer should
        // match on those fields rather than on the list position.
        scoreInfoList.add(StudentScoreAnalysisRes.ScoreInfo.builder().score(adsGroupInfo.getAvgScoreClass())
                .scoreTypeEnums(ScoreTypeEnums.AVG.getType())
                .pointTypeEnums(ScorePointTypeEnums.ORIGINAL_POINT.getType())
                .regionType(RegionTypeEnums.CLASS.getType())
                .build());

        scoreInfoList.add(StudentScoreAnalysisRes.ScoreInfo.builder().score(adsGroupInfo.getAvgScoreSchool())
                .scoreTypeEnums(ScoreTypeEnums.AVG.getType())
                .pointTypeEnums(ScorePointTypeEnums.ORIGINAL_POINT.getType())
                .regionType(RegionTypeEnums.SCHOOL.getType())
                .build());


        scoreInfoList.add(StudentScoreAnalysisRes.ScoreInfo.builder().score(adsGroupInfo.getAvgScoreRegion())
                .scoreTypeEnums(ScoreTypeEnums.AVG.getType())
                .pointTypeEnums(ScorePointTypeEnums.ORIGINAL_POINT.getType())
                .regionType(RegionTypeEnums.AREA.getType())
                .build());

        // The highest-score entries repeat the class, school, area order used for the averages.
        scoreInfoList.add(StudentScoreAnalysisRes.ScoreInfo.builder().score(adsGroupInfo.getMaxScoreClass())
                .scoreTypeEnums(ScoreTypeEnums.HIGHEST.getType())
                .pointTypeEnums(ScorePointTypeEnums.ORIGINAL_POINT.getType())
                .regionType(RegionTypeEnums.CLASS.getType())
                .build());


        scoreInfoList.add(StudentScoreAnalysisRes.ScoreInfo.builder().score(adsGroupInfo.getMaxScoreSchool())
                .scoreTypeEnums(ScoreTypeEnums.HIGHEST.getType())
                .pointTypeEnums(ScorePointTypeEnums.ORIGINAL_POINT.getType())
                .regionType(RegionTypeEnums.SCHOOL.getType())
                .build());

        scoreInfoList.add(StudentScoreAnalysisRes.ScoreInfo.builder().score(adsGroupInfo.getMaxScoreRegion())
                .scoreTypeEnums(ScoreTypeEnums.HIGHEST.getType())
                .pointTypeEnums(ScorePointTypeEnums.ORIGINAL_POINT.getType())
                .regionType(RegionTypeEnums.AREA.getType())
                .build());

        return scoreInfoList;
    }

}
