/*
 * Holds one operation record row, with the operation time already formatted as a string.
 */
package com.syrirel.vo;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 操作记录的一行
 */
@Data
public class OperateRecordResponseVO {
    private Long id;

    @ApiModelProperty("操作名称")
    private String operateName;

    @ApiModelProperty("操作人姓名")
    private String operatorName;

    @ApiModelProperty("操作时间")
    private String operateTime;

    @ApiModelProperty("操作结果")
    private String operateResult;

    @ApiModelProperty("驳回标识（0通过1驳回）")
    private Integer rejectFlag;

    /**
     * Read this together with rejectFlag; the class does not link the two values.
     */
    private String rejectReason;
}
