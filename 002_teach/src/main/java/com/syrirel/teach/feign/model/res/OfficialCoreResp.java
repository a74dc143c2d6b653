/*
 * Summary figures for an official scope: an Integer examCount, plus avgNumberOfExaminations and
 * avgSchoolOfExaminations as BigDecimal values.
 */
package com.syrirel.teach.feign.model.res;

import java.math.BigDecimal;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class OfficialCoreResp {
    private BigDecimal avgNumberOfExaminations;
    private BigDecimal avgSchoolOfExaminations;
    private Integer examCount;
}
