/*
 * Adds examId to the base exam request; Lombok equality also compares the parent's fields.
 */
package com.syrirel.teach.model.exam;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class WeakSubjectRequestDto extends ExamBaseRequestDto {
    //考试ID
    private Long examId;
}
