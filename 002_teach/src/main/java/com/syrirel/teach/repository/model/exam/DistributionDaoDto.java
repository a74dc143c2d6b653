/*
 * Adds examId and a subjectCode that is a Long here, unlike the String subject codes of the auto
 * row types.
 */
package com.syrirel.teach.repository.model.exam;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Filter of ExamDaoImpl's distribution queries.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DistributionDaoDto extends ExamBaseDaoDto {
    private Long examId;
    private Long subjectCode;
}
