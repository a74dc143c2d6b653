/*
 * Response item for listing operation records: which operation, who did it, when, its result and
 * rejection details, with accessors generated by Lombok.
 */
package com.syrirel.teach.repository.model.biz;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
@ApiModel("查看操作记录列表返回值")
public class OperateRecordResponseBiz {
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
     * Rejection reason text, relevant when rejectFlag is 1.
     */
    private String rejectReason;
}
