/*
 * Exam request naming one exam and one subject code beside the inherited base fields.
 */
package com.syrirel.teach.model.exam;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DistributionRequestDto extends ExamBaseRequestDto {

    //考试id
    private Long examId ;

    //考试科目代码
    private Long subjectCode ;

}
