/*
 * Serializable value object carrying one cutting group's state for display: its task node and
 * status, deadline, audit result, owning package, stage and subject names and ids, and two pairs
 * of progress counters. Lombok generates accessors, equality over all fields and both
 * constructors, so instances are plain containers with no checks.
 */
package com.syrirel.teach.repository.model.vo.questionCutVo;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.Date;

@Data
@EqualsAndHashCode
@AllArgsConstructor
@NoArgsConstructor
public class GroupCutVo implements Serializable {

    @ApiModelProperty(value ="组id")
    private Long groupNumber;

    @ApiModelProperty(value ="任务节点")
    private String taskNode;

    @ApiModelProperty(value ="任务节点状态")
    private String taskNodeStatus;

    @ApiModelProperty(value ="截止时间")
    private Date endTime;

    @ApiModelProperty(value ="裁切审核结果")
    private String cutAuditStatus;

    @ApiModelProperty(value ="题包编号")
    private Long packageNumber;

    @ApiModelProperty(value ="题包名称")
    private String packageName;

    /**
     * Group order within the package, separate from the groupNumber id.
     */
    @ApiModelProperty(value ="组别")
    private Integer serialNumber;

    @ApiModelProperty(value ="学段id")
    private String termId;

    @ApiModelProperty(value ="学段名称")
    private String termName;

    @ApiModelProperty(value ="学科id")
    private String subjectId;

    @ApiModelProperty(value ="学科名称")
    private String subjectName;

    /**
     * Held as text, so a page range is passed as written rather than as numbers.
     */
    @ApiModelProperty(value ="页码范围")
    private String pageNumber;

    /**
     * Pairs with finashTaskCount; any ratio must handle a null or zero total, for example 3 of 12
     * gives 25 percent.
     */
    @ApiModelProperty(value ="任务总量")
    private Integer taskCount;

    @ApiModelProperty(value ="已完成任务总量")
    private Integer finashTaskCount;

    @ApiModelProperty(value ="完成时间")
    private Date finashTime;

    /**
     * Counts real question numbers separately from tasks, paired with finashRealQuestionNum.
     */
    @ApiModelProperty(value ="真实题号进度总数")
    private Integer realQuestionNumCount;

    @ApiModelProperty(value ="真实题号完成数量")
    private Integer finashRealQuestionNum;
}
