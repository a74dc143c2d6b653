/*
 * The outer object holds the paging fields current, pageSize and total. Each BaseScoreDetailVo row
 * names one class and subject, with subjective, objective and average scores and one ScoreList
 * entry per question. A question flagged by isSelectedQuestion lists its parts in
 * selectedQuestionInfoList, and each part has its own scoreRate.
 */
package com.syrirel.teach.feign.model.res;

import java.math.BigDecimal;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * One page of class rows, each with the score rate of every question.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class BaseScoreDetailResp {
    private List<BaseScoreDetailVo> detailVoList;
    private Integer pageSize;
    private Integer total;
    private Integer current;

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class BaseScoreDetailVo {
        private Long classCode;
        /**
         * subjectCode is a Long here, while most sibling responses hold subject codes as Strings.
         */
        private Long subjectCode;
        private String subjectName;
        private String className;
        private List<ScoreList> scoreList;
        private BigDecimal subjectiveScore;
        private BigDecimal objectiveScore;
        private BigDecimal avgScore;

        @Data
        @Builder
        @NoArgsConstructor
        @AllArgsConstructor
        public static class ScoreList {
            private BigDecimal score;
            private String scoreTitleCode;
            /**
             * A boxed Boolean, so it can be null as well as true or false.
             */
            private Boolean isSelectedQuestion;
            private List<SelectedQuestionInfo> selectedQuestionInfoList;

            @Data
            @Builder
            @NoArgsConstructor
            @AllArgsConstructor
            public static class SelectedQuestionInfo {
                private String questionNumber;
                private BigDecimal scoreRate;
            }
        }
    }
}
