/*
 * Serializable row of a school name, its grades and class names, with Lombok-generated accessors
 * and equality.
 */
package com.syrirel.teach.provider.business.api.model.vo;

import lombok.Data;

import java.io.Serializable;

/**
 * 学校对账单返回信息
 */
@Data
public class CheckSchoolVo implements Serializable {

    /**
     * Changing this stops older serialized rows from being read.
     */
    private static final long serialVersionUID = -8492954779707492880L;
    /**
     * 学校名称
     */
    private String schoolName;

    /**
     * 学校年级
     */
    private String schoolGrades;

    /**
     * 班级名称，多个用逗号隔开，'全部'表示全部
     */
    private String schoolClasses;



}
