/*
 * Adds the same two fields as DistributionDaoDto, but as a distinct type, so Lombok's equals never
 * treats an instance of one as equal to the other.
 */
package com.syrirel.teach.repository.model.exam;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Filter of ExamDaoImpl's teachingEvaluation queries.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class TeachingEvaluationDaoDto extends ExamBaseDaoDto {
    private Long examId;
    private Long subjectCode;
}
