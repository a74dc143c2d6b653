/*
 * Serializable teacher row of school, name, grades, subjects, classes, phone and stage, all plain
 * strings, with accessors and equality generated by Lombok.
 */
package com.syrirel.teach.provider.business.api.model.vo;

import lombok.Data;

import java.io.Serializable;

/**
 * 学校对账单返回信息 教师
 */
@Data
public class CheckTeacherVo implements Serializable {

    /**
     * Keep this unchanged, or previously serialized rows can no longer be read.
     */
    private static final long serialVersionUID = 3044355434186414566L;
    /**
     * 学校名称
     */
    private String schoolName;
    /**
     * 姓名
     */
    private String userName;

    /**
     * 年级
     */
    private String teachGrades;

    /**
     * 科目
     */
    private String teachSubjects;

    /**
     * 班级
     */
    private String teachClasses;

    /**
     * 电话
     */
    private String phone;

    /**
     * 学段
     */
    private String stages;



}
