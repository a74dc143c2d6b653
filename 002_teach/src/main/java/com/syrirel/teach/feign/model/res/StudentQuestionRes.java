/*
 * Holds a list of questions. Each question has a number, the student's score, the question's total
 * score and a list of scores by region type.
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
public class StudentQuestionRes {
    private List<QuestionInfo> questionList;

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class QuestionInfo {
        private BigDecimal myScore;
        /**
         * questionNo is a String, so sorting by it as text puts "10" before "2".
         */
        private String questionNo;
        private BigDecimal questionTotalScore;
        private List<ScoreInfo> scoreInfoList;

        @Data
        @Builder
        @NoArgsConstructor
        @AllArgsConstructor
        public static class ScoreInfo {
            private Integer regionType;
            private BigDecimal score;
        }
    }
}
