/*
 * Extends the login data with a teacher's business roles, teaching info, schools and platform
 * permission points, and equality and hash code compare only these fields, not inherited ones.
 */
package com.syrirel.teach.provider.business.api.model.vo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@ToString
@Data
@EqualsAndHashCode(callSuper = false)
public class UcUserTeacherLoginVo extends UcUserLoginVo implements Serializable {

    private static final long serialVersionUID = -6275115179649731587L;
    private List<UcBusinessRoleVo> businessRoleVoList;
    private List<UcTeacherTeachInfoVo> teacherTeachInfoVoList;
    /**
     * A Boolean wrapper, so it may be null when unset.
     */
    private Boolean isVirtualSuperAdmin;
    List<UcUserSchoolVo> userSchoolVoList;
    private List<UcPlatformPermissionPointVo> platformPermissionPointVoList;
}
