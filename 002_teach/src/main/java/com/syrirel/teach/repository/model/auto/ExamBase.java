/*
 * Exam id and name, with an Integer type and a BigDecimal totalScore.
 */
package com.syrirel.teach.repository.model.auto;

import java.math.BigDecimal;
import lombok.Data;

@Data
public class ExamBase {
    private Long examId;
    private String examName;
    private Integer type;
    private BigDecimal totalScore;
}
