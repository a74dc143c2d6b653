/*
 * Average and maximum score at class, school and region level plus totalScore, all as BigDecimal;
 * AdsStudentList and AdsStudentGroupList inherit these fields.
 */
package com.syrirel.teach.repository.model.auto;

import java.math.BigDecimal;
import lombok.Data;

@Data
public class StudentScoreRegionRank {
    private BigDecimal avgScoreClass;
    private BigDecimal avgScoreRegion;
    private BigDecimal avgScoreSchool;
    private BigDecimal maxScoreClass;
    private BigDecimal maxScoreRegion;
    private BigDecimal maxScoreSchool;
    private BigDecimal totalScore;
}
