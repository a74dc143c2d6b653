/*
 * Holds one subject's question-level analysis. For each question it gives the student's score and
 * score rate, the question's total score and type, and a list of score rates by region type.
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
public class StudentQuestionAnalysisRes {
    private List<QuestionInfo> questionList;
    private String subjectCode;
    private String subjectName;

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class QuestionInfo {
        private BigDecimal myScore;
        /**
         * This value is stored as given; nothing here derives it from myScore and totalScore.
         */
        private BigDecimal myScoreRate;
        private Integer questionType;
        private List<ScoreInfo> scoreInfoList;
        private BigDecimal totalScore;

        @Data
        @Builder
        @NoArgsConstructor
        @AllArgsConstructor
        public static class ScoreInfo {
            private Integer regionType;
            private BigDecimal scoreRate;
        }
    }
}
