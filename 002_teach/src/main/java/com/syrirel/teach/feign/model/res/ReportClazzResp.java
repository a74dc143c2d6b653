/*
 * Holds a list of class average score entries, each pairing a class code and name with a
 * BigDecimal average.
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
public class ReportClazzResp {
    private List<ClazzAvgScoreVo> classAverageTotalScoreList;

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class ClazzAvgScoreVo {
        /**
         * The generated equals compares BigDecimal by value and scale, so 85.0 and 85.00 are
         * unequal.
         */
        private BigDecimal avgScore;
        private Long classCode;
        private String className;
    }
}
