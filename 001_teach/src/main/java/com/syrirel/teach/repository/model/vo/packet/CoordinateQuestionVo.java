/*
 * Holds one template's annotation progress as a serializable value object. Callers build it
 * through the Lombok builder because the all-args constructor is private, and the no-args
 * constructor with setters lets frameworks fill it reflectively.
 */
package com.syrirel.teach.repository.model.vo.packet;

import io.swagger.annotations.ApiModelProperty;
import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

@Builder
@Data
@NoArgsConstructor
@AllArgsConstructor(access = AccessLevel.PRIVATE)
public class CoordinateQuestionVo implements Serializable {
    /**
     * Fixed so that serialized instances stay readable after fields are added.
     */
    private static final long serialVersionUID = -6058598931919852371L;

    @ApiModelProperty("模板编号")
    private Long templateNumber;

    @ApiModelProperty("已标注数量")
    private Integer finishCount;

    @ApiModelProperty("模版题号")
    private Integer templateQuestionNumber;

    @ApiModelProperty("上一个模版编号")
    private Long lastTemplateNumber;
}
