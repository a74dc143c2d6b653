/*
 * Trimmed view of a class course row: class, school, subject code and teacher over the inherited
 * id, without the stage, grade, session and audit columns.
 */
package com.syrirel.teach.provider.org.model.vo;

import com.syrirel.teach.provider.business.api.common.vo.BaseBriefVo;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * 班级课程Vo
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class ClassCourseInfoVo extends BaseBriefVo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 班级ID
     */
    private Long classId;

    /**
     * 学校ID
     */
    private Long schoolId;

    /**
     * 学科代码
     */
    private String subjectCode;

    /**
     * 任课教师
     */
    private Long teacherUserId;

}
