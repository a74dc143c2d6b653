/*
 * Adds school, grade and class-director details to a student's class data, and equality and hash
 * code compare only these eight fields, ignoring inherited ones.
 */
package com.syrirel.teach.provider.business.api.model.vo.user.student;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@ToString
@EqualsAndHashCode(callSuper = false)
@Data
public class StudentWithDetailedClassesVO extends StudentWithClassesVO {
    private Long schoolId;
    private String schoolName;
    private Integer gradeId;
    private String gradeName;
    private Long classDirectorTeacherId;
    private Long classDirectorUserId;
    private String classDirectorName;
    private String classDirectorPhone;
}
