package com.syrirel.teach.model.exam;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 *  教学测评的入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class TeachingEvaluationRequestDto extends ExamBaseRequestDto {
    //科目ID
    private Long subjectCode;
    //考试ID
    private Long examId;
}
