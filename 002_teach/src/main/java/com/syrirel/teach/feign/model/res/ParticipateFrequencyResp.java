/*
 * Response for one official code listing FrequencyInfo pairs, each made of an Integer count and an
 * Integer schoolNumber.
 */
package com.syrirel.teach.feign.model.res;

import java.util.List;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ParticipateFrequencyResp {
    private List<FrequencyInfo> frequencyInfoList;
    private String officialCode;

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class FrequencyInfo {
        private Integer count;
        private Integer schoolNumber;
    }
}
