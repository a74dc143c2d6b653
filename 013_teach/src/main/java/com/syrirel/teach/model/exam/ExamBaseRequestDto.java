/*
 * Term, grade and school codes that the exam request classes extend.
 */
package com.syrirel.teach.model.exam;

import lombok.Data;

@Data
public class ExamBaseRequestDto {

    //学年学期ID
    private Long yeartermId ;

    //年级代码
    private Long  gradeCode ;

    //学校代码
    private Long schoolCode ;

}
