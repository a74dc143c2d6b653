/*
 * Holds one student's exam result: class, join and school ranks, total and standard scores, class
 * and school averages, and several subject-code columns. @Data generates the accessors, equals,
 * hashCode and toString.
 */
package com.syrirel.teach.repository.model.auto;

import java.math.BigDecimal;
import lombok.Data;

@Data
public class AdsCyfxBjStudentInfo {
    private BigDecimal avgScoreClass;
    private BigDecimal avgScoreSchool;
    private String candidateNumber;
    private Long classCode;
    private String className;
    private Long examCode;
    private String examName;
    private String groupSubjectCode;
    private String groupSubjectName;
    /**
     * The ranks are Integer, so a missing rank can stay null instead of becoming zero.
     */
    private Integer rankClass;
    private Integer rankJoin;
    private Integer rankSchool;
    private BigDecimal standardScore;
    private Long studentCode;
    private String studentName;
    private BigDecimal totalScore;
    /**
     * mixSubjectName, mixSubjectCode, findSubjectCode, twoChooseOneSubjectCode, subjectCode and
     * twoChooseOneCode are independent String fields; nothing in this class links one to another.
     */
    private String mixSubjectName;
    private String mixSubjectCode;
    private Integer examMode;
    private Integer paperType;
    private Long schoolCode;
    private Long gradeCode;
    private String findSubjectCode;
    private String twoChooseOneSubjectCode;
    private String subjectCode;
    private String twoChooseOneCode;
}
