/*
 * Holds one student's score and the histogram bars for one exam, region type and school. Each bar
 * gives a startScore and an endScore with a person count.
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
public class StudentHistogramRes {
    private Long examId;
    private List<ScoreHistogramInfo> histogramApiInfoList;
    private BigDecimal myScore;
    /**
     * regionType is a bare Integer, and this type fixes no allowed values for it.
     */
    private Integer regionType;
    private String schoolCode;
    private Long studentCode;

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class ScoreHistogramInfo {
        private Long persons;
        private BigDecimal startScore;
        private String twoChooseOneCode;
        private String twoChooseOneName;
        private BigDecimal endScore;
    }
}
