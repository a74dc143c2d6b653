/*
 * Holds a region row with an exam, a second exam id in diffExamId, the on-scale type and count,
 * and grade, term and official codes.
 */
package com.syrirel.teach.repository.model.auto;

import lombok.Data;

@Data
public class AdsDatamartRegionRankDevAnaly {
    private Long examCode;
    private String twoChooseOneCode;
    private String examName;
    private Integer onScaleType;
    private Integer onScaleNum;
    private Long diffExamId;
    private Long gradeCode;
    private String officialCode;
    private Integer termId;
    private Long yearTermId;
}
