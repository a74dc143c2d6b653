/*
 * Carries two histogram payloads of the same shape, historyList and physicsList, each with a
 * BigDecimal, a list of strings and a list of two-number points. Lombok generates the accessors,
 * builders and constructors, and any field left unset stays null.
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
public class SubjectWaveApiResp {
    private HistogramApiInfo historyList;
    private HistogramApiInfo physicsList;

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class HistogramApiInfo {
        private BigDecimal expectedNumberOfUndergraduate;
        private List<String> total;
        private List<WaveApiInfo> waveApiInfoList;
    }

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class WaveApiInfo {
        private BigDecimal accumulation;
        private BigDecimal addValue;
    }
}
