/*
 * The inherited school, grade and yearterm filter plus one examId; equality includes the inherited
 * fields.
 */
package com.syrirel.teach.repository.model.exam;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Filter of ExamDaoImpl's studentList queries.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class StudentListDaoDto extends ExamBaseDaoDto {
    private Long examId;
}
