/*
 * Holds one student's per-subject score row. It can be filled through setters or through the
 * Lombok builder. @Builder uses the explicit @AllArgsConstructor, and @NoArgsConstructor keeps a
 * no-argument form available.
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
public class AdsCyfxBjStudentList {
    /**
     * The all-args constructor takes its parameters in field declaration order. Reordering or
     * inserting fields shifts those parameters for any code that calls it directly.
     */
    private BigDecimal avgScoreClass;
    private BigDecimal avgScoreSchool;
    private String candidateNumber;
    private Long classCode;
    private String className;
    private Integer rankClass;
    private Integer rankJoin;
    private Integer rankSchool;
    private Long studentCode;
    private String studentName;
    private String subjectCode;
    private String subjectName;
    private BigDecimal totalScore;
    private Long examCode;
    private String examName;
    private BigDecimal standardScore;
    private Integer examMode;
    private Integer paperType;
    private Long schoolCode;
    private Long gradeCode;
    private String twoChooseOneSubjectCode;
    private String twoChooseOneCode;
}
