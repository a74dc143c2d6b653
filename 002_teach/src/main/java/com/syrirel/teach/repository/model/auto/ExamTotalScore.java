/*
 * The fields of ExamBase without examName.
 */
package com.syrirel.teach.repository.model.auto;

import java.math.BigDecimal;
import lombok.Data;

@Data
public class ExamTotalScore {
    private Long examId;
    private Integer type;
    private BigDecimal totalScore;
}
