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
public class BaseScoreDetailResp {
    private Integer current;
    private List<BaseScoreDetailVo> detailVoList;
    private Integer pageSize;
    private Integer total;

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class BaseScoreDetailVo {
        private BigDecimal avgScore;
        private String classCode;
        private String className;
        private BigDecimal objectiveScore;
        private List<ScoreList> scoreList;
        private String subjectCode;
        private String subjectName;
        private BigDecimal subjectiveScore;

        @Data
        @Builder
        @NoArgsConstructor
        @AllArgsConstructor
        public static class ScoreList {
            private BigDecimal score;
            private String scoreTitleCode;
            private Boolean isSelectedQuestion;
            private List<SelectedQuestionInfo> selectedQuestionInfoList;

            @Data
            @Builder
            @NoArgsConstructor
            @AllArgsConstructor
            public static class SelectedQuestionInfo {
                private Integer questionNumber;
                private BigDecimal scoreRate;
            }
        }
    }
}
