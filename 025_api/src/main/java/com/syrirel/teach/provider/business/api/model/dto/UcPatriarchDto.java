/*
 * Carries a parent's profile: education, relation to the student, coached class, work address and
 * student id. Lombok-generated equality and hash code compare only these fields and ignore those
 * inherited from BaseUnitDto.
 */
package com.syrirel.teach.provider.business.api.model.dto;

import com.syrirel.teach.provider.business.api.common.dto.BaseUnitDto;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * 家长Dto
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class UcPatriarchDto extends BaseUnitDto implements Serializable {
    /**
     * A fixed serial id keeps serialized forms compatible across recompiles.
     */
    private static final long serialVersionUID = 3697485925768878873L;

    /**
     * 用户id
     */
    private Long userId;

    /**
     * 最高学历(字典表)
     */
    private String highestEducation;

    /**
     * 与学生关系(字典表)
     */
    private String relationWithStudent;

    /**
     * 所辅导班级id
     */
    private String classesId;

    /**
     * 工作地址
     */
    private String workAddress;

    /**
     * 详细工作地址
     */
    private String workAddressDetail;

    /**
     * 学生id
     */
    private String studentId;


}
