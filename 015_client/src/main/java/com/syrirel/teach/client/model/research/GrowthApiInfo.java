/*
 * Holds three Integer counts for one-, seven- and thirty-day windows; boxed types let an unset
 * window stay null rather than read as zero.
 */
package com.syrirel.teach.client.model.research;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

@AllArgsConstructor
@NoArgsConstructor
@Data
@Builder
public class GrowthApiInfo implements Serializable {

    private Integer lastSevenDay;

    private Integer lastDay;

    private Integer lastThirtyDay;

}
