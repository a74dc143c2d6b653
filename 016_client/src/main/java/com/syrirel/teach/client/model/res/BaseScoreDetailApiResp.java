/*
 * Data holder for a paged score detail result whose detail list is untyped. The nested types
 * describe one class-and-subject record, its list of score entries and, inside each entry,
 * per-question rates. All behavior comes from the Lombok annotations.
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
public class BaseScoreDetailApiResp {
    private Integer current;
    /**
     * Typed as List<Object>, so elements must be checked and cast before being read as
     * BaseScoreDetailApiVo.
     */
    private List<Object> detailVoList;
    private Integer pageSize;
    private Integer total;

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class BaseScoreDetailApiVo {
        private BigDecimal avgScore;
        private Long classCode;
        private String className;
        private BigDecimal objectiveScore;
        private List<ScoreApiList> scoreApiList;
        private Long subjectCode;
        private String subjectName;
        private BigDecimal subjectiveScore;

        @Data
        @Builder
        @NoArgsConstructor
        @AllArgsConstructor
        public static class ScoreApiList {
            /**
             * A Boolean wrapper, so Lombok names the accessors getIsSelectedQuestion and
             * setIsSelectedQuestion, and the value may be null as well as true or false.
             */
            private Boolean isSelectedQuestion;
            private BigDecimal score;
            private String scoreTitleCode;
            private List<SelectedQuestionApiInfo> selectedQuestionApiInfoList;

            @Data
            @Builder
            @NoArgsConstructor
            @AllArgsConstructor
            public static class SelectedQuestionApiInfo {
                private String questionNumber;
                private BigDecimal scoreRate;
            }
        }
    }
}
