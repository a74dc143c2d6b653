/*
 * Serializable value object describing one cut region: which package, template and template
 * question it belongs to, the coordinate text and a question type code. Lombok supplies accessors,
 * both constructors and field-based equality.
 */
package com.syrirel.teach.repository.model.vo.questionCutVo;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import java.io.Serializable;

@Data
@EqualsAndHashCode
@AllArgsConstructor
@NoArgsConstructor
public class CoordinateVo implements Serializable {
    @ApiModelProperty(value ="坐标编号")
    private Long coordinateNumber;

    @ApiModelProperty(value ="题包编号")
    private Long packageNumber;

    @ApiModelProperty(value ="模版编号")
    private Long templateNumber;

    @ApiModelProperty(value ="模版题号")
    private Long templateQuestionNum;

    @ApiModelProperty(value ="坐标")
    private String coordinate;

    /**
     * Per the label, 1 is a single question, 2 a compound parent and 3 a compound child.
     */
    @ApiModelProperty(value ="类型（1单题2，复大题3，复小题）")
    private Integer type;
}
