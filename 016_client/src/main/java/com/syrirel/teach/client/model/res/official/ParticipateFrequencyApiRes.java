/*
 * For one officialCode, lists pairs of an Integer count and an Integer schoolNumber as plain
 * Lombok beans, and the list keeps entries in the order they were added.
 */
package com.syrirel.teach.client.model.res.official;

import java.util.List;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ParticipateFrequencyApiRes {
    private List<FrequencyApiInfo> frequencyApiInfoList;
    private String officialCode;

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class FrequencyApiInfo {
        private Integer count;
        private Integer schoolNumber;
    }
}
