/*
 * Carries the writable fields of a school stage for create and update requests: name, code, alias,
 * usual flag and highest grade, plus the grade ids tied to it. Equality ignores the BaseDto fields
 * because callSuper is false.
 */
package com.syrirel.teach.provider.system.model.dto.edu;

import com.syrirel.teach.provider.business.api.common.dto.BaseDto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.List;

/**
 * <p>
 * 学段Dto
 * </p>
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ApiModel("学段")
public class StageDto extends BaseDto implements Serializable {

    private static final long serialVersionUID = 6069307722658337725L;

    @ApiModelProperty(value = "名称")
    private String name;

    @ApiModelProperty(value = "代码")
    private String code;

    @ApiModelProperty(value = "别名")
    private String alias;

    @ApiModelProperty(value = "是否常用")
    private String isUsual;

    @ApiModelProperty(value = "最大年级")
    private Integer maxGrade;

    @ApiModelProperty(value = "关联的年级")
    private List<Integer> gradeIds;
}
