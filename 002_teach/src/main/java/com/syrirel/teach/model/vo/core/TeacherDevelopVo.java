/*
 * Carries four teacher development figures, all as strings, with Lombok-generated accessors.
 */
package com.syrirel.teach.model.vo.core;

import lombok.Data;

/**
 * 教师发展
 */
@Data
public class TeacherDevelopVo {

    private String teacherCount;

    private String avgAge;

    private String tsRate;

    private String tjTeacherCount;


}
