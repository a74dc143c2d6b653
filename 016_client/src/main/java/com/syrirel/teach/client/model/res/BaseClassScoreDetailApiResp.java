/*
 * Data holder for a paged class score detail result. The outer type carries paging counters, one
 * DegreeOfDifficulty block and an untyped detail list. The nested types describe a per-class
 * record with one group score and a list of per-subject score entries. Lombok generates getters,
 * setters, equals, hashCode, toString, a builder and both constructors for each type, so none of
 * them carries logic or checks.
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
public class BaseClassScoreDetailApiResp {
    private Integer current;
    private DegreeOfDifficulty degreeOfDifficulty;
    /**
     * Elements are typed as Object, so nothing ties them to BaseClassScoreDetailApiVo below; a
     * reader must check and cast each element before use.
     */
    private List<Object> detailVoList;
    private Integer pageSize;
    private Integer total;

    /**
     * GroupScoreApiVo and SubjectInfoApiList share seven statistic fields; they differ only in
     * carrying a group subject code and name versus a subject code and name.
     */
    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class BaseClassScoreDetailApiVo {
        private Long classCode;
        private String className;
        private GroupScoreApiVo groupScoreVo;
        private String managerTeacherName;
        private List<SubjectInfoApiList> subjectInfoApiList;
        private Integer totalCount;

        @Data
        @Builder
        @NoArgsConstructor
        @AllArgsConstructor
        public static class GroupScoreApiVo {
            private BigDecimal avgClassRank;
            private BigDecimal avgScore;
            private BigDecimal dValue;
            private String groupSubjectCode;
            private String groupSubjectName;
            private BigDecimal highestScore;
            private BigDecimal lowestScore;
            private String teacherName;
            private Integer zeroScorePersons;
        }

        @Data
        @Builder
        @NoArgsConstructor
        @AllArgsConstructor
        public static class SubjectInfoApiList {
            private BigDecimal avgClassRank;
            private BigDecimal avgScore;
            private BigDecimal dValue;
            private BigDecimal highestScore;
            private BigDecimal lowestScore;
            private String subjectCode;
            private String subjectName;
            private String teacherName;
            private Integer zeroScorePersons;
        }
    }

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class DegreeOfDifficulty {
        /**
         * Lombok's equals compares BigDecimal fields with BigDecimal.equals, which counts scale:
         * two blocks with difficulty 0.5 and 0.50 are not equal, though compareTo returns 0.
         */
        private BigDecimal difficulty;
        private BigDecimal discriminativePower;
        private BigDecimal median;
        private BigDecimal mode;
        private BigDecimal standardDeviation;
    }
}
