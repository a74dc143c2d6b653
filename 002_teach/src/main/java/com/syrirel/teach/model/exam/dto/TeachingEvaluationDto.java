/*
 * Adds a subject code and an exam id; equals and hashCode also compare the inherited base fields.
 */
package com.syrirel.teach.model.exam.dto;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class TeachingEvaluationDto extends ExamBaseDto{
    private Long subjectCode;
    private Long examId;
}
