/*
 * Holds a school-level group-subject row with a cut-off point, online and critical counts and
 * proportions, and exam, term, grade and official identifiers.
 */
package com.syrirel.teach.repository.model.auto;

import java.math.BigDecimal;
import lombok.Data;

@Data
public class AdsDatamartSchoolGroupSubjectInfo {
    /**
     * criticalDownInterval and criticalUpInterval are Strings, so their bounds stay textual and
     * must be parsed before numeric use.
     */
    private String criticalDownInterval;
    private String criticalUpInterval;
    private BigDecimal cutOffPoint;
    private String cutOffPointCode;
    private String groupSubjectCode;
    private String groupSubjectName;
    private Integer groupSubjectNum;
    /**
     * numCritical is an Integer here, whereas AdsDatamartRegionGroupSubjectInfo holds a field of
     * that name as a String.
     */
    private Integer numCritical;
    private Integer numOnline;
    private BigDecimal proportionCritical;
    private BigDecimal proportionOnline;
    private Long schoolCode;
    private String schoolName;
    private String selectSubjectCode;
    private Long twoChooseOneCodeNum;
    private Long examCode;
    private String officialCode;
    private Integer termId;
    private Long yearTermId;
    private Long gradeCode;
    private Long examId;
    private Integer subjectType;
    private String subjectCode;
    private Integer scoreLineType;
}
