/*
 * Has no fields of its own; Lombok equality compares the inherited base request fields.
 */
package com.syrirel.teach.model.exam;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class SubjectSelectionChartRequestDto extends ExamBaseRequestDto {
}
