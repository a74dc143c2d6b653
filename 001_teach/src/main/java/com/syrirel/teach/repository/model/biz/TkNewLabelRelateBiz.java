/*
 * Holds one link between a question number and a label of a given type and version, with two spare
 * string fields described as difficulty values. Because it extends AbstractRequest, it must supply
 * validateParam.
 */
package com.syrirel.teach.repository.model.biz;

import com.syrirel.teach.commons.model.AbstractRequest;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Optional;

@Data
@ApiModel("新标签中间表")
public class TkNewLabelRelateBiz extends AbstractRequest {

    @ApiModelProperty("id")
    private Long id;
    @ApiModelProperty("题目编号")
    private Long questionNumber;
    @ApiModelProperty("标签类型")
    private Integer labelType;
    @ApiModelProperty("标签id")
    private Long labelId;
    @ApiModelProperty("标签版本")
    private Long labelVersion;
    @ApiModelProperty("标签备用字段1 难度(点数预估值)")
    private String lableAlternateField1;
    @ApiModelProperty("标签备用字段2 难度(经验修正值)")
    private String lableAlternateField2;

    @Override
    public Optional<String> validateParam() {
        return Optional.empty();
    }
}
