/*
 * Exam request carrying a rank, a cutoff code and an exam id beside the inherited school, grade
 * and term fields.
 */
package com.syrirel.teach.model.exam;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class ContributeSubjectRequestDto extends ExamBaseRequestDto {

    //名次
    private Integer rank ;

    //名次编码下的级次(全校段数)
    private String cutoffCode ;

    //考试id
    private Long examId ;

}
