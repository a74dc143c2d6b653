/*
 * Adds a list of teacher role entries to the fields inherited from UcBusinessRoleVo.
 */
package com.syrirel.teach.provider.business.api.model.vo;

import lombok.Data;

import java.util.List;

@Data
public class UcBusinessSchoolRoleVo extends UcBusinessRoleVo {


    /**
     * 老师组织信息
     */
    private List<UcTeacherBusinessRoleVo> teacherVoList;

}
