/*
 * Lombok-generated data holder pairing an organisation id with the number of schools it governs.
 */
package com.syrirel.teach.provider.org.model.vo;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

@Data
public class OrgSchoolNumberVO {

    @ApiModelProperty(value = "机构id")
    private Long orgId;

    @ApiModelProperty(value = "管辖学校数")
    private Integer schoolCount;

}
