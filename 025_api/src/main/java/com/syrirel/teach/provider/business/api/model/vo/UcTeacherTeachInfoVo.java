/*
 * One teaching assignment: which teacher teaches which subject, given by both code and name, in
 * which school, grade and class; it has no id field of its own.
 */
package com.syrirel.teach.provider.business.api.model.vo;

import lombok.Data;

import java.io.Serializable;

/**
 * 教师任教信息
 */
@Data
public class UcTeacherTeachInfoVo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 教师用户ID
     */
    private Long teacherUserId;

    /**
     * 学校ID
     */
    private Long schoolId;

    /**
     * 年级
     */
    private Integer gradeId;

    /**
     * 班级ID
     */
    private Long classId;

    /**
     * 学科代码
     */
    private String subjectCode;

    /**
     * 学科名称
     */
    private String subjectName;

}
