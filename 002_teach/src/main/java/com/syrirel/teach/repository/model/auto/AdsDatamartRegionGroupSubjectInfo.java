/*
 * Holds a wide region-level row for group-subject score lines in one exam. Many counts sit beside
 * matching rates, such as upLineNum with upLineRate, borderlineNum with borderlineRate and
 * takeFillNum with takeFillRate. @Builder and both constructors let callers assemble rows field by
 * field.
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
public class AdsDatamartRegionGroupSubjectInfo {
    private BigDecimal borderDownLine;
    private BigDecimal borderUpLine;
    /**
     * The counts mix Long (borderlineNum, upLineNum, studentNum, takeFillNum) and Integer
     * (takeStudentNum, orgSchoolNum, groupFillNum), so adding them together needs widening to
     * Long.
     */
    private Long borderlineNum;
    /**
     * Each rate is stored as its own BigDecimal and is not computed from its count in this class,
     * so the two can disagree unless the caller sets both.
     */
    private BigDecimal borderlineRate;
    private Integer chooseType;
    private Integer chooseTypeNum;
    private Long examCode;
    private Integer examMode;
    private String examName;
    private Integer examSubjectNum;
    private Integer groupFillNum;
    /**
     * groupSubjectCode is a Long here, whereas the other group-subject rows hold it as a String.
     */
    private Long groupSubjectCode;
    private String groupSubjectName;
    private Long groupUpLineNum;
    private Integer lineTypeCode;
    /**
     * numCritical is a String, so it must be parsed before any arithmetic.
     */
    private String numCritical;
    private Integer orgSchoolNum;
    private BigDecimal orgSchoolRate;
    private BigDecimal scoreLine;
    private Integer selectDev;
    private Long selectDevNum;
    private BigDecimal selectDevRate;
    private String selectSubjectCode;
    private Long studentNum;
    private Long takeFillNum;
    private BigDecimal takeFillRate;
    private Integer takeSchoolNum;
    private Integer takeStudentNum;
    private BigDecimal taskStudentRate;
    private String twoChooseOneCode;
    private Integer twoChooseOneCodeNum;
    private Long upLineNum;
    private BigDecimal upLineRate;
    private String value;
    private String twoChooseOneName;
    private String orgCode;
    private Integer classType;
    private String officialCode;
    private Long gradeCode;
    private Integer termId;
    private Long yearTermId;
    private Integer subjectGroupType;
    private Integer scoreLineType;
    private Integer subjectType;
    private String subjectCode;
}
