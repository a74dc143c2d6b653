package com.syrirel.teach.repository.model.exam;

import lombok.Data;

/**
 * School, grade and school year that every exam dashboard query filters on.
 */
@Data
public class ExamBaseDaoDto {
    private Long yeartermId;
    private Long gradeCode;
    private Long schoolCode;
}
