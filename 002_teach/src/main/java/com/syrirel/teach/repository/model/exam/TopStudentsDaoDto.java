/*
 * Adds examId and a Long studentId to the inherited filter; both are null until set.
 */
package com.syrirel.teach.repository.model.exam;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Filter of ExamDaoImpl's topStudents queries.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class TopStudentsDaoDto extends ExamBaseDaoDto {
    private Long examId;
    private Long studentId;
}
