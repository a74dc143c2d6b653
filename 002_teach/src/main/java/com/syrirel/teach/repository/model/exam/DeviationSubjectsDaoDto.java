/*
 * Narrows the inherited filter by examId and an Integer groupType; callSuper = true makes equality
 * include the inherited fields.
 */
package com.syrirel.teach.repository.model.exam;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Filter of ExamDaoImpl's deviationSubjects queries.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DeviationSubjectsDaoDto extends ExamBaseDaoDto {
    private Long examId;
    private Integer groupType;
}
