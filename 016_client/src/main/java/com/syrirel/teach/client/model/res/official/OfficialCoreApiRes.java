/*
 * Holds three summary figures, two BigDecimal averages and an Integer examCount; nothing here
 * derives one figure from another.
 */
package com.syrirel.teach.client.model.res.official;

import java.math.BigDecimal;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class OfficialCoreApiRes {
    private BigDecimal avgNumberOfExaminations;
    private BigDecimal avgSchoolOfExaminations;
    private Integer examCount;
}
