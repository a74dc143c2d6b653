/*
 * Serializable holder pairing an owner name and category with lists of school, student and teacher
 * rows; Lombok @Data generates getters, setters, equals, hashCode and toString.
 */
package com.syrirel.teach.provider.business.api.model.vo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 学校对账单返回信息
 */
@Data
public class CheckInfoVo implements Serializable {

    /**
     * Kept fixed so that earlier serialized copies can still be read back.
     */
    private static final long serialVersionUID = -6896331516009958178L;
    /**
     * 归属人名称
     */
    private String ascription;

    /**
     * 类别(校方)
     */
    private String dataType;

    /**
     * 基础数据 校方
     */
    private List<CheckSchoolVo> checkSchoolVoList;


    /**
     * 基础数据 学生
     */
    private List<CheckStudentVo> checkStudentVoList;


    /**
     * 基础数据 教师
     */
    private List<CheckTeacherVo> checkTeacherVoList;


}
