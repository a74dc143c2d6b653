/*
 * Response holding a list of per-class rows. Each row sets a class average beside the school and
 * league averages and a score difference for one subject, so all the figures reach the caller in
 * one object.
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
public class AnalyzeAverageClazzApiResp {
    private List<AverageScoreApiVo> classAverageScoreList;

    /**
     * Row type whose BigDecimal averages keep exact decimals. The examineeCount is an Integer and
     * may be null, and the producer supplies scoreDiff as is, since nothing here derives it.
     */
    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class AverageScoreApiVo {
        private BigDecimal classAverageScore;
        private Long classCode;
        private String className;
        private Integer examineeCount;
        private BigDecimal leagueAverageScore;
        private BigDecimal schoolAverageScore;
        private BigDecimal scoreDiff;
        private String subjectCode;
        private String subjectName;
    }
}
