/*
 * Wraps a list of rate rows, each pairing historyRate and physicRate BigDecimals with a title
 * string and an Integer titleCode. All fields are nullable and are set through Lombok setters or
 * the builder.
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
public class VolunteerRateApiResp {
    private List<VolunteerRateApiInfo> rateInfoList;

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class VolunteerRateApiInfo {
        private BigDecimal historyRate;
        private BigDecimal physicRate;
        private String title;
        private Integer titleCode;
    }
}
