/*
 * Holds per-school, per-subject comparison counts. isEqualToTheNum, isGreaterThanNum and
 * lessThanNum each pair with a BigDecimal proportion that shares their prefix, beside the exam
 * taker count.
 */
package com.syrirel.teach.repository.model.auto;

import java.math.BigDecimal;
import lombok.Data;

@Data
public class AdsDatamartSchoolSubjectInfo {
    private Long schoolCode;
    private String schoolName;
    private Integer takeExamNum;
    private String subjectCode;
    private String subjectName;
    /**
     * Changing one comparison bucket means updating both its Integer count and its BigDecimal
     * proportion, because neither is derived from the other.
     */
    private Integer isEqualToTheNum;
    private BigDecimal isEqualToTheProportion;
    private Integer isGreaterThanNum;
    private BigDecimal isGreaterThanProportion;
    private Integer lessThanNum;
    private BigDecimal lessThanProportion;
    private String officialCode;
    private Long yearTermId;
    private Integer termId;
    private Long examCode;
}
