/*
 * Adds a student count and a student list to a class view.
 */
package com.syrirel.teach.provider.business.api.model.vo;

import lombok.Data;

import java.util.List;

/**
 * studentTotal is set apart from studentList, and nothing here keeps the two consistent; being an
 * Integer, it may be null.
 */
@Data
public class UcStudentClassVo extends UcClassVo {

    private static final long serialVersionUID = -5996869595763471181L;
    /**
     * 班级学生总数
     */
    private Integer studentTotal;
    /**
     * 班级学生信息列表
     */
    private List<UcStudentVo> studentList;
}
