/*
 * Pairs a package ID with a group count for that package.
 */
package com.syrirel.teach.repository.model.dto.questionPackage;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
* @description  : 题包状态
*/
@Data
public class QuestionPackageStatusCountDto {

    @ApiModelProperty("题编号")
    private Long packageNumber;

    @ApiModelProperty("分组数量")
    private Integer groupCount;
}
