/*
 * Adds student, school, class and group-subject fields to the class, school and region averages,
 * maxima and totalScore inherited from StudentScoreRegionRank. With callSuper = true, equals and
 * hashCode also compare the inherited fields.
 */
package com.syrirel.teach.repository.model.auto;

import java.math.BigDecimal;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class AdsStudentGroupList extends StudentScoreRegionRank {
    private String candidateNumber;
    private String className;
    private String groupSubjectCode;
    private String groupSubjectName;
    private Integer rankJoin;
    private String schoolCode;
    private String schoolName;
    private String studentCode;
    private String studentName;
    private Long examId;
    private Integer scoreType;
    private Integer onlineType;
    private Integer classType;
    private String officialCode;
}
