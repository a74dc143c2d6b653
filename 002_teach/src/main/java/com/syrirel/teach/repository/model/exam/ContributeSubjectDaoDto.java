/*
 * Adds examId, an Integer rank and a String cutoffCode to the inherited school, grade and
 * yeartermId fields; equality covers both sets.
 */
package com.syrirel.teach.repository.model.exam;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Filter of ExamDaoImpl's contributeSubject queries.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ContributeSubjectDaoDto extends ExamBaseDaoDto {
    private Long examId;
    private Integer rank;
    private String cutoffCode;
}
