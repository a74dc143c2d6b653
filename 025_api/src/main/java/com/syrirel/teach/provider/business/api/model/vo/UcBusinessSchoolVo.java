/*
 * Carries a school's fields, inherited from UcSchoolVo, together with the list of its business
 * school roles; Lombok generates the accessors.
 */
package com.syrirel.teach.provider.business.api.model.vo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class UcBusinessSchoolVo extends UcSchoolVo implements Serializable {

    private static final long serialVersionUID = -2268068559526016864L;
    private List<UcBusinessSchoolRoleVo> businessSchoolRoleVoList;
}
