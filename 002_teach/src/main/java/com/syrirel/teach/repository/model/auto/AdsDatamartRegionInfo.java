/*
 * Summarises a region per term, grade and official code: an exam count with school and student
 * averages held as BigDecimal.
 */
package com.syrirel.teach.repository.model.auto;

import java.math.BigDecimal;
import lombok.Data;

@Data
public class AdsDatamartRegionInfo {
    private Integer examNum;
    private BigDecimal schoolAvgNum;
    private BigDecimal studentAvgNum;
    private Long yearTermId;
    private Integer termId;
    private String officialCode;
    private Long gradeCode;
}
