/*
 * Holds one student's school record as a serializable data object, on top of the shared unit
 * fields from BaseUnitDto. Every field is a Long or a String, so an unset value stays null.
 */
package com.syrirel.teach.provider.business.api.model.dto;

import com.syrirel.teach.provider.business.api.common.dto.BaseUnitDto;
import lombok.Data;

import java.io.Serializable;

/**
 * Lombok generates getters, setters, equals, hashCode and toString. equals and hashCode compare
 * only the fields declared here, not the inherited ones.
 */
@Data
public class UcStudentDto extends BaseUnitDto implements Serializable {

    /**
     * Java serialization checks this fixed id, so changing it stops earlier serialized copies from
     * loading.
     */
    private static final long serialVersionUID = -2186739219036626034L;

    /**
     * 用户号
     */
    private Long userId;

    /**
     * 班级ID
     */
    private Long classesId;

    /**
     * 所在年级ID
     */
    private Long gradeId;

    /**
     * 学制
     */
    private String schoolYears;

    /**
     * 在读阶段code
     */
    private String stages;

    /**
     * 毕业年份
     */
    private String graduateYear;

    /**
     * 学生民族
     */
    private String nationCode;

    /**
     * 是否有特殊病史
     */
    private String medicalHistory;

    /**
     * 在读状态
     */
    private String inSchool;

    /**
     * 学生类型
     */
    private String stuType;

    /**
     * 流动状态
     */
    private String floatingStatus;

    /**
     * 就读方式
     */
    private String studyWay;

    /**
     * 中考成绩
     */
    private String entranceScores;

    /**
     * 报考方向:报考专业
     */
    private String speciality;

    /**
     * 是否由单亲家庭抚养
     */
    private String singleHome;

}
