/*
 * Holds three Integer counts, for the last day, the last seven days and the last thirty days, set
 * through the Lombok builder.
 */
package com.syrirel.teach.model.vo.research;

import lombok.Builder;
import lombok.Data;

@Data
public class GrowthInfo {
    private Integer lastSevenDay;
    private Integer lastDay;
    private Integer lastThirtyDay;

    /**
     * Builder fields left unset stay null.
     */
    @Builder
    GrowthInfo(Integer lastSevenDay, Integer lastDay, Integer lastThirtyDay) {
        this.lastSevenDay = lastSevenDay;
        this.lastDay = lastDay;
        this.lastThirtyDay = lastThirtyDay;
    }
}
