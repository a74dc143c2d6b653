/*
 * Data holder for a paged per-student detail and rank result with an untyped rankVoList.
 * SubjectDetailAndRankApiVo holds one student's class, selected group, nine, six and three total
 * scores with their alliance, class and school ranks. It also holds a single and a listed
 * GroupSubjectScoreApiVo, plus a list of SubjectScoreApiList entries.
 */
package com.syrirel.teach.client.model.res;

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
public class SubjectDetailAndRankApiResp {
    private Integer current;
    private Integer pageSize;
    /**
     * List<Object>, so elements must be checked and cast before being read as
     * SubjectDetailAndRankApiVo.
     */
    private List<Object> rankVoList;
    private Integer total;

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class SubjectDetailAndRankApiVo {
        private Long classCode;
        private String className;
        private GroupSubjectScoreApiVo groupScoreVo;
        /**
         * groupScoreVoNew is a list of the same type as groupScoreVo; nothing here keeps the
         * single value present in the list or in step with it.
         */
        private List<GroupSubjectScoreApiVo> groupScoreVoNew;
        private Integer nineAllianceRank;
        private BigDecimal nineAssignPoint;
        private Integer nineClassRank;
        private Integer nineSchoolRank;
        private BigDecimal nineTotalScore;
        private List<SubjectScoreApiList> scoreList;
        private Long selectGroupCode;
        private Integer selectGroupCount;
        private String selectGroupName;
        /**
         * The six ranks are Long while the nine and three ranks are Integer, so comparing ranks
         * across the sets needs conversion: Integer.valueOf(3).equals(3L) is false even though
         * both hold 3.
         */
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
        public static class GroupSubjectScoreApiVo {
            private Integer allianceRank;
            private Integer classRank;
            private Long groupSubjectCode;
            private Integer groupSubjectPersons;
            private Integer schoolRank;
            private BigDecimal totalScore;
        }

        @Data
        @Builder
        @NoArgsConstructor
        @AllArgsConstructor
        public static class SubjectScoreApiList {
            private Integer allianceRank;
            private BigDecimal assignPoint;
            private Integer classRank;
            private Integer schoolRank;
            private BigDecimal score;
            private Long subjectCode;
            private String subjectName;
        }
    }
}
