/*
 * Holds one class-and-subject result for an exam, with exam, school, grade, class, term, subject
 * and teacher each stored as an identifier and a name, plus two average scores and two timestamps;
 * Lombok's @Data generates accessors, equals, hashCode and toString.
 */
package com.syrirel.teach.model.exam.entity;

import java.math.BigDecimal;
import java.time.LocalDateTime;

import lombok.Data;

/**
 * @description: 教学质量评估
 **/
@Data
public class TeachingEvaluation {
    private Long id;

    private Long examId;

    private String examName;

    private Long schoolId;

    private String schoolName;

    private Long gradeId;

    private String gradeName;

    private Long classId;

    private String className;

    private Long yeartermId;

    private String yeartremName;

    private Long subjectCode;

    private String subjectName;

    private String subjectTeachTeacherNo;

    private String subjectTeachTeacherName;

    /**
     * BigDecimal holds averages as exact decimals without binary rounding; like every boxed field
     * here it stays null until set.
     */
    private BigDecimal avgScore;

    private BigDecimal njAvgScore;

    private LocalDateTime createTime;

    private LocalDateTime insertTime;
}
