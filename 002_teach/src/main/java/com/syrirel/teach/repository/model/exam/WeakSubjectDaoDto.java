/*
 * Has the same fields as StudentListDaoDto, but Lombok's equals never matches an instance of one
 * type with the other.
 */
package com.syrirel.teach.repository.model.exam;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Filter of ExamDaoImpl's weakSubject queries.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class WeakSubjectDaoDto extends ExamBaseDaoDto {
    private Long examId;
}
