/*
 * Extends the base exam request with examId and studentId; equality also compares the inherited
 * fields.
 */
package com.syrirel.teach.model.exam;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class TopStudentsRequestDto extends ExamBaseRequestDto {
    //考试ID
    private Long examId;
    //学生ID
    private Long studentId;
}
