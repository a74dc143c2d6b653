/*
 * Holds a teacher's profile on top of the inherited account fields, as a serializable value object
 * whose accessors Lombok generates.
 */
package com.syrirel.teach.provider.business.api.model.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * Lombok's generated equals and hashCode compare only the fields declared here, so teachers
 * differing only in inherited account fields compare equal.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class UcTeacherVo extends UcUcUserAccountVo implements Serializable {
    /**
     * A fixed value keeps serialized instances readable after compatible field changes.
     */
    private static final long serialVersionUID = -6433174805558474842L;
    private String staffCode;
    private String postStatus;
    private String dutyType;
    private String technicalPost;
    private String archiveCode;
    private String institutionType;
    private String maritalStatus;
    private String graduateSchool;
    private String certificationType;
    /**
     * Stored as text, so no date format is enforced here.
     */
    private String certificateIssuingDate;
    private String educateAge;
    private String isSeniorTitle;
    private String masterTeacherType;
    private String highestEducation;
    private String subjectIds;
    private String subjectNames;
    /**
     * Bound from a JSON array, unlike the single departmentName string.
     */
    private List<Long> departmentIds;
    private String departmentName;
    private String isSchoolAdmin;
    private String feature;
    private String certificationCode;
    private String description;
    private String experience;
    private String achievements;
    private Double score;
    /*
    * 编制类型
    *
    * */
    private String contractType;
    private String certificationImages;
    private List<UcBusinessRoleVo> businessRoleVoList;
    private List<String> subjectIdList;
    private String stageNames;
    private String gradeNames;
    private String classNames;
    private Long teacherId;
    private List<UcTeacherTeachInfoVo> teachInfoList;
}
