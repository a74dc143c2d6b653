/*
 * Data holder for one subject's question analysis. Each QuestionApiInfo holds the student's score
 * and score rate, an integer question type, a total score, and a list of rates keyed by integer
 * regionType.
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
public class StudentQuestionAnalysisApiRes {
    private List<QuestionApiInfo> questionList;
    private String subjectCode;
    private String subjectName;

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class QuestionApiInfo {
        private BigDecimal myScore;
        private BigDecimal myScoreRate;
        private Integer questionType;
        private List<ScoreApiInfo> scoreApiInfoList;
        private BigDecimal totalScore;

        @Data
        @Builder
        @NoArgsConstructor
        @AllArgsConstructor
        public static class ScoreApiInfo {
            /**
             * Nothing here keeps regionType unique within a list, so a lookup by regionType must
             * choose among duplicates.
             */
            private Integer regionType;
            private BigDecimal scoreRate;
        }
    }
}
