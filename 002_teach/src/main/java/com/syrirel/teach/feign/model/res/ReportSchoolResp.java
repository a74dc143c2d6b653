/*
 * Holds a list of score-statistics rows. Each row carries exam, league, school and subject
 * identity alongside the average, max, middle, mini and mode scores, the standard deviation and an
 * examinee count.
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
public class ReportSchoolResp {
    private List<ReportSchoolVo> reportSchoolList;

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class ReportSchoolVo {
        private BigDecimal avgScore;
        private Long examId;
        private String examName;
        private Integer examineeCount;
        private String leagueCode;
        private String leagueName;
        private BigDecimal maxScore;
        private BigDecimal middleScore;
        private BigDecimal miniScore;
        private BigDecimal modeScore;
        private String schoolCode;
        private String schoolName;
        private BigDecimal standardDeviation;
        private String subjectCode;
        private String subjectName;
        /**
         * type and wlType are plain Integers with no range fixed here, and the generated equals
         * compares them by value like every other field.
         */
        private Integer type;
        private Integer wlType;
    }
}
