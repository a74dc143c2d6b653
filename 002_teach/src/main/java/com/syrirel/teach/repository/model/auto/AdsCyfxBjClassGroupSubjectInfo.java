/*
 * Holds one class's results for a group subject in an exam: class, school and join average scores
 * beside exam, grade, class and school codes. Lombok @Data generates the accessors, equals,
 * hashCode and toString.
 */
package com.syrirel.teach.repository.model.auto;

import java.math.BigDecimal;
import lombok.Data;

@Data
public class AdsCyfxBjClassGroupSubjectInfo {
    /**
     * avgScoreClaschDiff and the three averages are BigDecimal, so decimal scores keep their exact
     * scale.
     */
    private BigDecimal avgScoreClaschDiff;
    private BigDecimal avgScoreClass;
    private BigDecimal avgScoreJoin;
    private BigDecimal avgScoreSchool;
    private Long classCode;
    private String className;
    private Long examCode;
    private String examName;
    /**
     * groupSubjectCode is a String, unlike the Long classCode, examCode, gradeCode and schoolCode.
     */
    private String groupSubjectCode;
    private String groupSubjectName;
    private BigDecimal standardScore;
    private Integer takeExamNum;
    private Integer examMode;
    private String subjectCode;
    private Long gradeCode;
    private Integer paperType;
    private Long schoolCode;
    private String twoChooseOneCode;
    private Integer classType;
    private String threeOneTwoSubjectCode;
    private Integer classMode;
}
