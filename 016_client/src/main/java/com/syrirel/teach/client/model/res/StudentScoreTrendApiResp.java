/*
 * Data holder wrapping a flat list of score rows, each naming one exam and one subject; grouping
 * rows by subject or ordering them by exam is left to the caller.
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
public class StudentScoreTrendApiResp {
    private List<SubjectScoreApiVo> subjectScoreApiVos;

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class SubjectScoreApiVo {
        private Long examId;
        private String examName;
        private BigDecimal score;
        private String subjectCode;
        private String subjectName;
    }
}
