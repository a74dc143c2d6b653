/*
 * Flat, serializable row for a list of package and question marking tasks. It joins the task
 * node's state, deadline and cut-audit result with the package's term, subject, page range and
 * task counts. Lombok supplies accessors, equals, hashCode and toString, an empty constructor, and
 * a constructor that takes every field in declaration order.
 */
package com.syrirel.teach.repository.model.vo.mark;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.Date;

/**
 * @Description: 题包与题目标注任务列表vo
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class PackageQuestionMarkListVo implements Serializable {

    /**
     * Field order sets the parameter order of the generated all-arguments constructor, so moving
     * or inserting a field changes every positional call.
     */
    @ApiModelProperty(value = "组number")
    private Long groupNumber;

    @ApiModelProperty(value = "任务节点")
    private String taskNode;

    @ApiModelProperty(value = "任务节点状态")
    private String taskNodeStatus;

    @ApiModelProperty(value = "截止时间")
    private Date endTime;

    @ApiModelProperty(value = "裁切审核结果")
    private String cutAuditStatus;

    @ApiModelProperty(value = "题包编号")
    private Long packageNumber;

    @ApiModelProperty(value = "题包名称")
    private String packageName;

    @ApiModelProperty(value = "组别")
    private Integer serialNumber;

    @ApiModelProperty(value = "学段id")
    private String termId;

    @ApiModelProperty(value = "学段名称")
    private String termName;

    @ApiModelProperty(value = "学科id")
    private String subjectId;

    @ApiModelProperty(value = "学科名称")
    private String subjectName;

    /**
     * The page range is kept as one text value, not as numeric bounds.
     */
    @ApiModelProperty(value = "页码范围")
    private String pageNumber;

    /**
     * The task count and the completed count are boxed Integers, so either may be null when unset.
     */
    @ApiModelProperty(value = "任务总量")
    private Integer taskCount;

    @ApiModelProperty(value = "已完成任务总量")
    private Integer finashTaskCount;

    @ApiModelProperty(value = "完成时间")
    private Date finashTime;
}
