/*
 * Holds a list of rows, each pairing a title and titleCode with a historyRate and a physicRate.
 * The two rates are separate BigDecimals, and nothing here ties them together.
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
public class VolunteerRateResp {
    private List<VolunteerRateInfo> rateInfoList;

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class VolunteerRateInfo {
        private BigDecimal historyRate;
        private BigDecimal physicRate;
        private String title;
        private Integer titleCode;
    }
}
