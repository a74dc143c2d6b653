/*
 * Carries one teacher's record between layers, adding teacher-specific fields to those inherited
 * from BaseUnitDto. Lombok @Data generates getters, setters, toString, equals and hashCode. Here
 * equals and hashCode compare only the fields declared in this class, not the inherited ones.
 * Dates, flags and id collections such as subjectIds and departmentIds are held as plain strings,
 * so callers must agree on their format.
 */
package com.syrirel.teach.provider.business.api.model.dto;

import com.syrirel.teach.provider.business.api.common.dto.BaseUnitDto;
import lombok.Data;

import java.io.Serializable;

/**
* 教师表实体类
*/
@Data
public class UcTeacherDto extends BaseUnitDto implements Serializable {

    /**
     * A fixed serialization id lets serialized instances survive recompilation; changing it makes
     * previously serialized data fail to deserialize.
     */
    private static final long serialVersionUID = 1586044309084125578L;

    /**用户ID*/
    private Long userId;

    /**教师工号*/
    private String staffCode;

    /**在岗状态*/
    private String postStatus;

    /**岗位类型*/
    private String dutyType;

    /**专业技术职称*/
    private String technicalPost;

    /**档案编号*/
    private String archiveCode;

    /**学校类别*/
    private String institutionType;

    /**婚姻状况*/
    private String maritalStatus;

    /**毕业院校*/
    private String graduateSchool;

    /**资格证书种类*/
    private String certificationType;

    /**资格证书签发日期*/
    private String certificateIssuingDate;

    /**教龄*/
    private String educateAge;

    /**高级职称*/
    private String isSeniorTitle;

    /**骨干教师类型*/
    private String masterTeacherType;

    /**最高学历*/
    private String highestEducation;

    /**教授科目*/
    private String subjectIds;

    /**部门*/
    private String departmentIds;

    /**是否是学校管理员*/
    private String isSchoolAdmin;

    /**工作履历*/
    private String experience;

    /**工作成果*/
    private String achievements;

    /**个人特色*/
    private String feature;

    /**资格证号*/
    private String certificationCode;

    /**描述*/
    private String description;

    /**合同类型*/
    private String contractType;

    /**证书照*/
    private String certificationImages;

}
