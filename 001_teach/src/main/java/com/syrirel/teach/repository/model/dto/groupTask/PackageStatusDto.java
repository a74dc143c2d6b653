/*
 * Describes the templating status of a question package. It holds the package, group, template and
 * coordinate numbers plus integer type and status codes. Instances are made with the builder or
 * the no-argument constructor.
 */
package com.syrirel.teach.repository.model.dto.groupTask;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

@ApiModel("题包模板化状态")
@Data
@NoArgsConstructor
@Builder
@AllArgsConstructor(access = AccessLevel.PRIVATE)
public class PackageStatusDto implements Serializable {

    private static final long serialVersionUID = -2650346960580010831L;

    @ApiModelProperty("题包number")
    private Long packageNumber;

    @ApiModelProperty("题包分组number")
    private Long groupNumber;

    @ApiModelProperty("题包分组模板number")
    private Long templateNumber;

    @ApiModelProperty("题目坐标number")
    private Long coordinateNumber;

    @ApiModelProperty("类型")
    private Integer type;

    @ApiModelProperty("状态")
    private Integer status;

}
