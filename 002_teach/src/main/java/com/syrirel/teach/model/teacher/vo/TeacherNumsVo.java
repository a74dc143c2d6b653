/*
 * Builder-made holder of a subject code, name, teacher count and sort value; it has no public
 * no-argument constructor.
 */
package com.syrirel.teach.model.teacher.vo;

import lombok.Builder;
import lombok.Data;

@Builder
@Data
public class TeacherNumsVo {
    private Long subjectCode;

    private String subjectName;

    private Long teacherCount;

    private Integer sort;
}
