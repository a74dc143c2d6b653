/*
 * Carries a question package's number and name with a group number; Lombok generates the
 * accessors, and the remaining fields come from BaseDto.
 */
package com.syrirel.teach.repository.model.dto.template;

import com.syrirel.teach.repository.model.dto.knowledge.BaseDto;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * With callSuper = false, equals and hashCode compare only these three fields and ignore the
 * inherited ones.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class GroupTemplateDto extends BaseDto {

    /**
     * 题包id
     */
    @ApiModelProperty(value = "题包number", required = true)
    private Long packageNumber;

    /**
     * 分组number
     */
    @ApiModelProperty(value = "分组number", required = true)
    private Long groupNumber;

    /**
     * 题包名称
     */
    @ApiModelProperty(value = "题包名称", required = true)
    private String packageName;

}
