/*
 * Holds region subject statistics for one exam: average, maximum and minimum scores as BigDecimal,
 * keyed by subject code plus term, grade and official code.
 */
package com.syrirel.teach.repository.model.auto;

import java.math.BigDecimal;
import lombok.Data;

@Data
public class AdsDatamartRegionSubjectInfo {
    private BigDecimal avgScore;
    private Long examCode;
    private String examName;
    private BigDecimal maxScore;
    private BigDecimal minScore;
    private String subjectCode;
    private String subjectName;
    private Long yearTermId;
    private Integer termId;
    private Long gradeCode;
    private String officialCode;
}
