/*
 * Response for one official code, listing rows per exam and subject with average, highest and
 * lowest scores. Each row carries its own examId, so rows from several compared exams sit together
 * in diffExamDetail.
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
public class ExamAnalysisResp {
    private List<ExamDetailVo> diffExamDetail;
    private String officialCode;

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class ExamDetailVo {
        private BigDecimal avgScore;
        private Long examId;
        private String examName;
        private BigDecimal highScore;
        private BigDecimal lowScore;
        private String subjectCode;
        private String subjectName;
    }
}
