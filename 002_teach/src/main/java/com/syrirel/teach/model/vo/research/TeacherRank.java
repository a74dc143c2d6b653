/*
 * Builder-made rank entry pairing a teacher and subject name with a resource count.
 */
package com.syrirel.teach.model.vo.research;

import lombok.Builder;
import lombok.Data;

/**
 * @ClassName TeacherRank
 * @Description 教师排行信息
 **/
@Data
@Builder
public class TeacherRank {

    private String teacherName;

    private String subjectName;

    /**
     * Primitive double, so an unset builder value gives 0.0 rather than null.
     */
    private double resourceCount;
}
