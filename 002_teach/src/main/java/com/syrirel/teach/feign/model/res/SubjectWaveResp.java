/*
 * Holds two HistogramInfo blocks, historyList and physicsList. Each block has a BigDecimal
 * expectedNumberOfUndergraduate, a list of String totals and a list of WaveInfo points giving
 * addValue and accumulation.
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
public class SubjectWaveResp {
    private HistogramInfo historyList;
    private HistogramInfo physicsList;

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class HistogramInfo {
        private BigDecimal expectedNumberOfUndergraduate;
        /**
         * The totals are Strings, so any numeric use requires parsing them first.
         */
        private List<String> total;
        private List<WaveInfo> waveInfoList;
    }

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class WaveInfo {
        private BigDecimal addValue;
        private BigDecimal accumulation;
    }
}
