/*
 * Holds teacher search criteria on top of the inherited user query fields, with single-value
 * filters, id and text lists, and a nested teaching-info query.
 */
package com.syrirel.teach.provider.business.api.model.dto;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.List;

/**
 * Because callSuper is false, queries differing only in inherited criteria compare equal.
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class UcTeacherQueryDto extends UcUserAdvancedQueryDto implements Serializable  {
    private Long userId;

    private String userType;

    private List<Long> userIdList;

    private List<Long> schoolIdList;

    private List<Long> roleIdList;

    private Long departmentId;

    private Long schoolId;

    private List<String> accountList;

    private UcTeacherTeachInfoQueryDto teacherTeachInfoQueryDto;

    private List<String> telPhoneList;
    /**
    * 教师主键列表
    */
    private List<Long> teacherIdList;

}
