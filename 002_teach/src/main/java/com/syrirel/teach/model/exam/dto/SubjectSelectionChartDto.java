/*
 * Adds no fields of its own, and callSuper makes equality depend on ExamBaseDto's fields.
 */
package com.syrirel.teach.model.exam.dto;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class SubjectSelectionChartDto extends ExamBaseDto {
}
