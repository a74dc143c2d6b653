/*
 * Holds one class's result in one subject: class, school and join averages, the exam taker count,
 * and exam, grade and school codes. @Data generates the accessors, equals, hashCode and toString.
 */
package com.syrirel.teach.repository.model.auto;

import java.math.BigDecimal;
import lombok.Data;

@Data
public class AdsCyfxBjClassSubjectInfo {
    private BigDecimal avgScoreClaschDiff;
    private BigDecimal avgScoreClass;
    private BigDecimal avgScoreJoin;
    private BigDecimal avgScoreSchool;
    private Long classCode;
    private Integer classMode;
    private String className;
    private Integer classType;
    /**
     * examId and examCode are separate Long fields that are set independently; nothing in this
     * class keeps them equal.
     */
    private Long id;
    private String subjectCode;
    private String subjectName;
    private Integer takeExamNum;
    private Long examId;
    private Integer examMode;
    private Long gradeCode;
    private Integer paperType;
    private Long schoolCode;
    private String twoChooseOneCode;
    private Long examCode;
    private String threeOneTwoSubjectCode;
}
