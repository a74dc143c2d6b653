/*
 * Holds a list of per-class, per-subject average scores, with an examinee count on each row.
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
public class ReportTeacherQualityAnalysisResp {
    private List<ClassAverageScoreVo> classAverageScoreList;

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class ClassAverageScoreVo {
        private BigDecimal avgScore;
        /**
         * classCode is a String here, unlike the Long classCode in
         * ReportClazzResp.ClazzAvgScoreVo, so values cannot be copied between the two directly.
         */
        private String classCode;
        private String className;
        private Integer examineeCount;
        private String subjectCode;
        private String subjectName;
    }
}
