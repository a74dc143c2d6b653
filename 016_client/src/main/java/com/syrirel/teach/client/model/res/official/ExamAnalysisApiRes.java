/*
 * Holds per-exam, per-subject score summaries (average, high and low) for one officialCode string,
 * with one ExamDetailApiVo per entry in diffExamDetail.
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
public class ExamAnalysisApiRes {
    private List<ExamDetailApiVo> diffExamDetail;
    private String officialCode;

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class ExamDetailApiVo {
        /**
         * Scores are BigDecimal, so Lombok equality depends on scale as well as value: 80.5 and
         * 80.50 compare unequal.
         */
        private BigDecimal avgScore;
        private Long examId;
        private String examName;
        private BigDecimal highScore;
        private BigDecimal lowScore;
        private String subjectCode;
        private String subjectName;
    }
}
