/*
 * Exam request adding an exam id and a grouping mode to the base fields.
 */
package com.syrirel.teach.model.exam;

import lombok.Data;

@Data
public class DeviationSubjectsRequestDto  extends ExamBaseRequestDto {

    //考试ID
    private Long examId;
    //分组方式
    private Integer groupType;
}
