/*
 * One page of per-class score rows, plus difficulty statistics for the whole page. Each
 * BaseClassScoreDetailVo holds a class with its manager teacher name and totalCount, one
 * SubjectInfoList entry per subject, and one GroupScoreApiVo for the subject group. Paging sits on
 * the outer object as current, pageSize and total.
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
public class BaseClassScoreDetailResp {
    private Integer current;
    private List<BaseClassScoreDetailVo> detailVoList;
    private Integer pageSize;
    private Integer total;
    private DegreeOfDifficulty degreeOfDifficulty;

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class BaseClassScoreDetailVo {
        private Long classCode;
        private String className;
        /**
         * A single group record per class, while subjectInfoList holds one entry per subject.
         */
        private GroupScoreApiVo groupScoreVo;
        private String managerTeacherName;
        private List<SubjectInfoList> subjectInfoList;
        private Integer totalCount;

        /**
         * Named like a list, but each instance holds one subject's figures for the class: average
         * score, average class rank, dValue, highest and lowest score, teacher name and zero-score
         * count.
         */
        @Data
        @Builder
        @NoArgsConstructor
        @AllArgsConstructor
        public static class SubjectInfoList {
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

    /**
     * Holds the page-wide statistics kept apart from the class rows: difficulty,
     * discriminativePower, median, mode and standardDeviation, all as BigDecimal.
     */
    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class DegreeOfDifficulty {
        private BigDecimal difficulty;
        private BigDecimal discriminativePower;
        private BigDecimal median;
        private BigDecimal mode;
        private BigDecimal standardDeviation;
    }

    /**
     * Has the same figures as SubjectInfoList, but keyed by groupSubjectCode and groupSubjectName
     * instead of a single subject.
     */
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
}
