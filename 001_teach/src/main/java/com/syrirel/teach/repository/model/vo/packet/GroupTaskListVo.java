/*
 * Holds one row of a group's task list as a serializable value object. It combines the task node
 * and its status, audit result, deadline and finish time with the package's identity, stage and
 * subject, page range and progress counts. Instances come from the Lombok builder or, for
 * reflective frameworks, the no-args constructor plus setters, because the all-args constructor is
 * private.
 */
package com.syrirel.teach.repository.model.vo.packet;

import io.swagger.annotations.ApiModelProperty;
import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;
import java.util.Date;

/**
 * 组任务列表
 */
@Builder
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor(access = AccessLevel.PRIVATE)
@EqualsAndHashCode
@ToString
public class GroupTaskListVo implements Serializable {

    private static final long serialVersionUID = -6058598931919852371L;
    @ApiModelProperty("组id")
    private Long groupNumber;

    @ApiModelProperty("任务节点")
    private Integer taskNode;

    @ApiModelProperty("任务节点状态")
    private String taskNodeStatus;

    @ApiModelProperty("截止时间")
    private Date endTime;

    @ApiModelProperty("裁切/录题/标注-审核结果")
    private String auditStatus;

    @ApiModelProperty("题包编号")
    private Long packageNumber;

    @ApiModelProperty("题包名称")
    private String packageName;

    @ApiModelProperty("组别")
    private Integer serialNumber;

    @ApiModelProperty("学段id")
    private Integer termId;

    @ApiModelProperty("学段名称")
    private String termName;

    @ApiModelProperty("学科id")
    private Integer subjectId;

    @ApiModelProperty("学科名称")
    private String subjectName;

    /**
     * Text rather than a number because it holds a range of pages.
     */
    @ApiModelProperty("页码范围")
    private String pageNumber;

    /**
     * Used together with finishTaskCount to show progress; both are boxed and stay null until they
     * are set.
     */
    @ApiModelProperty("任务总量")
    private Integer taskCount;

    @ApiModelProperty("已完成任务总量")
    private Integer finishTaskCount;

    @ApiModelProperty("完成时间")
    private Date finishTime;

    @ApiModelProperty("任务编号")
    private Long taskNumber;

    @ApiModelProperty("模板编号")
    private Long templateNumber;
}
