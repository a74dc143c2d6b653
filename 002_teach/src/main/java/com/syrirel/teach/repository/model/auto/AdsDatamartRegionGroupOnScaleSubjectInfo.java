/*
 * Pairs a region exam with its on-scale value, count and full score, keyed by grade, term and
 * official code. It can be built with the Lombok builder or filled with setters.
 */
package com.syrirel.teach.repository.model.auto;

import java.math.BigDecimal;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class AdsDatamartRegionGroupOnScaleSubjectInfo {
    private Long examCode;
    private String examName;
    /**
     * onScale and fullScore are BigDecimal while onScaleNum is an Integer. Constructor parameters
     * follow the order of these fields.
     */
    private BigDecimal onScale;
    private Integer onScaleNum;
    private BigDecimal fullScore;
    private Integer examMode;
    private String officialCode;
    private Integer classType;
    private Long gradeCode;
    private Integer termId;
    private Long yearTermId;
    private Integer subjectGroupType;
}
