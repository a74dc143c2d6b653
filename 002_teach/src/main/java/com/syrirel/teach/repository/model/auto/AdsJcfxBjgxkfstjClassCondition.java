/*
 * Holds statistics per class, exam and subject: difficulty, discrimination, median, mode and
 * standard deviation, each as BigDecimal.
 */
package com.syrirel.teach.repository.model.auto;

import java.math.BigDecimal;
import lombok.Data;

@Data
public class AdsJcfxBjgxkfstjClassCondition {
    private BigDecimal difficulty;
    private BigDecimal discrimination;
    private BigDecimal median;
    private BigDecimal mode;
    private BigDecimal standardDeviation;
    private String classCode;
    private Long examId;
    private String subjectCode;
}
