/*
 * Pairs a BigDecimal participation rate with a list of HistogramInfo entries; Lombok @Data
 * supplies getters, setters, equality and toString.
 */
package com.syrirel.teach.model.vo.research;

import java.math.BigDecimal;
import java.util.List;

import lombok.Builder;
import lombok.Data;

@Data
public class ContributionVo {
    private BigDecimal participationRate;
    private List<HistogramInfo> resourceContributionInfo;

    /**
     * Outside this package, instances come from the generated builder().
     */
    @Builder
    ContributionVo(BigDecimal participationRate, List<HistogramInfo> resourceContributionInfo) {
        this.participationRate = participationRate;
        this.resourceContributionInfo = resourceContributionInfo;
    }
}
