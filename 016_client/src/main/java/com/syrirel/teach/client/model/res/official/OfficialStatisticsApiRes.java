/*
 * Lists per-exam participation statistics: for each exam, Long counts and BigDecimal percentages
 * for schools and students, plus Integer totals for schools, students and subjects.
 */
package com.syrirel.teach.client.model.res.official;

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
public class OfficialStatisticsApiRes {
    private List<ExamApiInfo> infoList;

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class ExamApiInfo {
        private Long countSchoolOfExaminations;
        private Long countStudentOfExaminations;
        private Long examId;
        private String examName;
        /**
         * The percentages are stored as given; this class does not compute them from the count and
         * total fields beside them.
         */
        private BigDecimal percentageSchoolOfExaminations;
        private BigDecimal percentageStudentOfExaminations;
        private Integer schoolOfExaminations;
        private Integer studentOfExaminations;
        private Integer subjectOfExaminations;
    }
}
