package com.syrirel.teach.repository.model.exam;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Filter of ExamDaoImpl's showCore queries.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ShowCoreDaoDto extends ExamBaseDaoDto {
}
