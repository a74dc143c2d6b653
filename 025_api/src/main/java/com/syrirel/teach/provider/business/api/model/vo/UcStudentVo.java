/*
 * Carries a student's account data together with class, grade, exam grouping, subject,
 * teaching-class and parent details as one serializable value object. Lombok's @Data generates the
 * getters, setters, toString, equals and hashCode, and by Lombok's default the generated equals
 * and hashCode compare only the fields declared here, not inherited account fields. Jackson skips
 * JSON properties that have no matching field instead of failing, so payloads carrying extra
 * fields still deserialize.
 */
package com.syrirel.teach.provider.business.api.model.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * @description: 学生扩展信息
 */
// 忽略未知字段
@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class UcStudentVo extends UcUcUserAccountVo implements Serializable {
    /**
     * Fixing this value keeps the stream identity stable. Changing it makes Java deserialization
     * reject previously serialized instances with InvalidClassException, even when the fields are
     * still compatible.
     */
    private static final long serialVersionUID = 2741573047864376174L;

    /**
     * 选课情况
     */
    private Integer subjectSelection;

    /**
     * 班主任信息
     */
    private UcTeacherTeachInfoVo headerTeacher;

    /**
     * 班级Id
     */
    private String classesId;

    /**
     * 班级编号
     */
    private String classesSn;

    /**
     * 学年
     */
    private String schoolYears;

    /**
     * 学段
     */
    private String stages;

    /**
     * 毕业年份
     */
    private String graduateYear;

    /**
     * 民族代码
     */
    private String nationCode;

    /**
     * 是否在校
     */
    private String inSchool;

    /**
     * 学生类型
     */
    private String stuType;

    /**
     * 年级id
     */
    private Integer gradeId;

    /**
     * 年级名称
     */
    private String gradeName;

    /**
     * 班级名称
     */
    private String classInfoName;

    /**
     * 班级全称
     */
    private String allClassName;

    /**
     * 关联关系,父母和子女关系
     */
    private String relationType;

    /**
     * 考号
     */
    private String examCode;

    /**
     * 家长id列表
     */
    private List<Long> patriarchIdList;

    /**
     * 家长信息列表
     */
    private List<UcPatriarchVo> patriarchVoList;

    /**
     * 班级考试方式
     */
    private Integer examMode;

    /**
     * 考试分班组别
     */
    private Integer examGroup;


    /**
     * 班级行政组别
     */
    private Integer groupCode;
    /**
     * 学科code
     */
    private String subjectCode;

    /**
     * 学科名称
     */
    private String subjectName;

    /**
     * 学生所在的教学班Id
     */
    private List<Long> teachingClassIdList;

    /**
     * 班级层次Code
     */
    private String levelCode;

    /**
     * 班级层次名称
     */
    private String levelName;
}
