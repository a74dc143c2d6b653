/*
 * Holds a list of per-subject score statistics. Each entry gives the average, max, middle, mini
 * and mode scores, the standard deviation and an examinee count, keyed by subject code and name.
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
public class ReportGradeDirectorGeneralResp {
    private List<ReportSchoolVo> reportSchoolList;

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class ReportSchoolVo {
        private BigDecimal avgScore;
        /**
         * This is an Integer, so an unset count is null rather than zero and needs a null check
         * before arithmetic.
         */
        private Integer examineeCount;
        private BigDecimal maxScore;
        private BigDecimal middleScore;
        private BigDecimal miniScore;
        private BigDecimal modeScore;
        private BigDecimal standardDeviation;
        private String subjectCode;
        private String subjectName;
    }
}
