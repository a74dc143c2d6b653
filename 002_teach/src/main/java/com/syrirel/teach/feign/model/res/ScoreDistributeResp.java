/*
 * Holds two histogram lists, current and diff. Each bar is tagged with an exam and gives onScale
 * and a person count, and a single endScore sits at the outer level rather than on each bar.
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
public class ScoreDistributeResp {
    /**
     * Both lists use the same ScoreHistogramInfo type, so bars from either list can be compared
     * field by field.
     */
    private List<ScoreHistogramInfo> currentHistogramList;
    private List<ScoreHistogramInfo> diffHistogramList;
    private BigDecimal endScore;

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class ScoreHistogramInfo {
        private Long examId;
        private String examName;
        private BigDecimal onScale;
        private Long persons;
    }
}
