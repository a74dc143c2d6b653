/*
 * Holds one student's score on one question, alongside the question's full score and its class,
 * school and join averages and rates.
 */
package com.syrirel.teach.repository.model.auto;

import java.math.BigDecimal;
import lombok.Data;

@Data
public class AdsExamPaperNumStudentInfo {
    private String subjectCode;
    private String subjectName;
    /**
     * titleScoreAvg and titleScoreRate come in class, join and school triples; adding a level
     * means adding both an average and a rate field.
     */
    private BigDecimal titleGetScore;
    private String titleNum;
    private BigDecimal titleScore;
    private BigDecimal titleScoreAvgClass;
    private BigDecimal titleScoreAvgJoin;
    private BigDecimal titleScoreAvgSchool;
    private BigDecimal titleScoreRateClass;
    private BigDecimal titleScoreRateJoin;
    private BigDecimal titleScoreRateSchool;
    private String schoolCode;
    private Long examId;
    private String studentCode;
}
