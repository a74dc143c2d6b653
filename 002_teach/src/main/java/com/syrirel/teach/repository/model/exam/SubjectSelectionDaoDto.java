package com.syrirel.teach.repository.model.exam;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Filter of ExamDaoImpl's subjectSelection queries.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SubjectSelectionDaoDto extends ExamBaseDaoDto {
}
