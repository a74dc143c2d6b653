/*
 * Holds one question's numbering: its template number, its real number as an integer and as
 * prefixed text, its parent heading and a coordinate number.
 */
package com.syrirel.teach.repository.model.dto.coordinate;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class RealQuestionNumberDto {


    @ApiModelProperty("父级标题")
    private String parentTitle;

    @ApiModelProperty("模版题号")
    private String templateQuestionNumber;

    @ApiModelProperty("真实题号前缀")
    private String realQuestionNumberPrefix;

    @ApiModelProperty("真实题号")
    private Integer realQuestionNumber;

    @ApiModelProperty("真实题号（包含前缀）")
    private String realQuestionNumberExt;

    @ApiModelProperty("坐标编号")
    private Long coordinateNumber;
}
