/*
 * Holds one class's diffAvg and schoolRank in one subject of an exam, with ids and names for exam,
 * school, grade, yearterm and subject; Lombok @Data generates accessors, equals, hashCode and
 * toString.
 */
package com.syrirel.teach.model.exam.entity;

import lombok.Data;

import java.math.BigDecimal;
import java.time.LocalDateTime;

@Data
public class WeakSubject {
    private Long id;

    private Long examId;

    private String examName;

    private Long schoolId;

    private String schoolName;

    private Long gradeId;

    private String gradeName;

    private Long yeartermId;

    private String yeartermName;

    private Long subjectCode;

    private String subjectName;

    private Long classId;

    private String className;

    private BigDecimal diffAvg;

    /**
     * Boxed Integer, so it stays null until set.
     */
    private Integer schoolRank;

    private LocalDateTime createTime;

    private LocalDateTime insertTime;

}
