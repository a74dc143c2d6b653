package com.syrirel.teach.repository.model.exam;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Filter of ExamDaoImpl's subjectSelectionChart queries.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SubjectSelectionChartDaoDto extends ExamBaseDaoDto {
}
