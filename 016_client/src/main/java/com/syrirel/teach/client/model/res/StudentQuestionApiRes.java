/*
 * Data holder listing questions by questionNo, each with the student's score, the question total
 * and per-regionType scores; it mirrors StudentQuestionAnalysisApiRes but carries scores where
 * that type carries rates.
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
public class StudentQuestionApiRes {
    private List<QuestionApiInfo> questionList;

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class QuestionApiInfo {
        private BigDecimal myScore;
        private String questionNo;
        private BigDecimal questionTotalScore;
        private List<ScoreApiInfo> scoreApiInfoList;

        @Data
        @Builder
        @NoArgsConstructor
        @AllArgsConstructor
        public static class ScoreApiInfo {
            private Integer regionType;
            private BigDecimal score;
        }
    }
}
