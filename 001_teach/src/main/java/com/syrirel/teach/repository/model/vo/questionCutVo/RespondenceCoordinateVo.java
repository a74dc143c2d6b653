/*
 * Serializable Lombok value pairing a coordinate string with its parent coordinate number and
 * template question number; the all-args constructor takes these three in declared order.
 */
package com.syrirel.teach.repository.model.vo.questionCutVo;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class RespondenceCoordinateVo implements Serializable {

    @ApiModelProperty(value = "父坐标编号")
    private Long parentCoordinateNumber;

    @ApiModelProperty(value = "模版题号")
    private Long templateQuestionNum;

    @ApiModelProperty(value = "坐标")
    private String coordinate;
}
