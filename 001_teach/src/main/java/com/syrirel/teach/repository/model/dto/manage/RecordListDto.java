/*
 * Serializable output row for the question entry list, holding codes and statuses as plain numbers
 * and the entry time as a String; Lombok @Data generates its accessors.
 */
package com.syrirel.teach.repository.model.dto.manage;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * @description 录题题目列表展示 出参
 */
@Data
public class RecordListDto implements Serializable {

    @ApiModelProperty("题号")
    private Long questionNumber;

    @ApiModelProperty("题型编码")
    private Long questionTypeCode;

    @ApiModelProperty("学段编码")
    private Long termCode;

    @ApiModelProperty("学科编码")
    private Long subjectCode;

    @ApiModelProperty("录题方式编码")
    private Integer questionTemplateCode;

    @ApiModelProperty("审核状态")
    private Integer auditStatus;

    @ApiModelProperty("录入时间")
    private String recordTime;

    @ApiModelProperty("录题方式编码")
    private Integer inputModeCode;

    /**
     * Only 0 and 1 are described; the Integer type itself accepts any value or null.
     */
    @ApiModelProperty("上架状态（0下架 1上架）")
    private Integer putawayStatus;

    @ApiModelProperty("试题状态（1待补录、2录题中、3标注中、4题目审核中、5已入库）")
    private Integer questionStatus;
}
