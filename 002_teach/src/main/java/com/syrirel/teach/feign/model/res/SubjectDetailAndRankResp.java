/*
 * Carries one page of per-student ranking rows along with the current page, page size and total.
 * Each row gives the student's class and select group, plus totals and class, school and alliance
 * ranks under three, six and nine prefixes. It also holds a list of per-subject scores with assign
 * points and ranks, and group-subject scores as both a single groupScoreVo and the groupScoreVoNew
 * list.
 */
package com.syrirel.teach.feign.model.res;

import java.math.BigDecimal;
import java.util.List;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class SubjectDetailAndRankResp {
    private Integer current;
    private Integer pageSize;
    private List<SubjectDetailAndRankVo> rankVoList;
    private Integer total;

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class SubjectDetailAndRankVo {
        private Long classCode;
        private String className;
        private GroupSubjectScoreVo groupScoreVo;
        private List<GroupSubjectScoreVo> groupScoreVoNew;
        /**
         * Rank types differ by prefix: the nine and three ranks are Integers while the six ranks
         * are Longs, so mixing them in arithmetic needs conversion.
         */
        private Integer nineAllianceRank;
        private BigDecimal nineAssignPoint;
        private Integer nineClassRank;
        private Integer nineSchoolRank;
        private BigDecimal nineTotalScore;
        private List<SubjectScoreList> scoreList;
        private Long selectGroupCode;
        private Integer selectGroupCount;
        private String selectGroupName;
        private Long sixAllianceRank;
        private Long sixClassRank;
        private Long sixSchoolRank;
        private BigDecimal sixTotalScore;
        private String studentExamCode;
        private String studentId;
        private String studentName;
        private Integer threeAllianceRank;
        private Integer threeClassRank;
        private Integer threeSchoolRank;
        private BigDecimal threeTotalScore;

        @Data
        @Builder
        @NoArgsConstructor
        @AllArgsConstructor
        public static class GroupSubjectScoreVo {
            private Integer allianceRank;
            private Integer classRank;
            /**
             * groupSubjectCode is a Long here but a String in StudentGradeResp, so matching the
             * two needs conversion.
             */
            private Long groupSubjectCode;
            private Integer schoolRank;
            private BigDecimal totalScore;
            private Integer groupSubjectPersons;
        }

        @Data
        @Builder
        @NoArgsConstructor
        @AllArgsConstructor
        public static class SubjectScoreList {
            private Integer allianceRank;
            private BigDecimal assignPoint;
            private Integer classRank;
            private Integer schoolRank;
            private BigDecimal score;
            /**
             * subjectCode is a Long here, but it is a String in types like
             * StudentScoreTrendResp.SubjectScoreVo.
             */
            private Long subjectCode;
            private String subjectName;
        }
    }
}
