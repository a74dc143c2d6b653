/*
 * Adds an exam id and a group type; equals and hashCode also cover the inherited base fields.
 */
package com.syrirel.teach.model.exam.dto;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DeviationSubjectsDto extends ExamBaseDto {
    private Long examId;
    private Integer groupType;
}
