/*
 * One subject of an exam, with its full marks as a BigDecimal so that decimal marks stay exact.
 */
package com.syrirel.teach.repository.model.auto;

import java.math.BigDecimal;
import lombok.Data;

@Data
public class ExamSubject {
    private Long examId;
    private String subjectCode;
    private String subjectName;
    private BigDecimal fullMarks;
}
