/*
 * Carries one question-package group's row for the group-list view: its number and name,
 * templating progress, page range, per-stage page figures and pave-code file links, with Lombok
 * generating accessors.
 */
package com.syrirel.teach.repository.model.vo.questionPackage;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @Description：查看分组
 * @ClassName PackageGroupListVO
 */
@ApiModel("题包管理-查看分组")
@Data
public class PackageGroupListVO {

    @ApiModelProperty("组编号")
    private Long groupNumber;

    @ApiModelProperty("组别名称")
    private String groupName;

    /**
     * Coded status: 1 pending, 2 in progress, 3 completed.
     */
    @ApiModelProperty("模板化进度 1待处理2处理中3已完成")
    private Integer templatizeSchedule;

    /**
     * The range is held as text rather than start and end numbers, so readers must parse it.
     */
    @ApiModelProperty("页码范围")
    private String pageNumbeRange;

    @ApiModelProperty("模版总页数")
    private Integer totalPages;

    /**
     * The cut, record and mark stages and their audits are all described as not yet supported, so
     * they may stay unset.
     */
    @ApiModelProperty("裁切（页）暂不支持")
    private String cutPages;

    @ApiModelProperty("裁切审核（页）暂不支持")
    private String cutAuditPages;

    @ApiModelProperty("录题（页）暂不支持")
    private String recordPages;

    @ApiModelProperty("录题审核（页）暂不支持")
    private String recordAuditPages;

    @ApiModelProperty("标注（页）暂不支持")
    private String markPages;

    @ApiModelProperty("标注审核（页）暂不支持")
    private String markAuditPages;

    @ApiModelProperty("终审（页）")
    private String finalAuditPages;

    /**
     * A Boolean wrapper, so it can be null as well as true or false.
     */
    @ApiModelProperty("铺码状态")
    private Boolean paveState;

    @ApiModelProperty("铺码文件url")
    private String pavePath;

    @ApiModelProperty("点读码文件url")
    private String startPath;

    /**
     * A sequence position, kept apart from groupNumber.
     */
    @ApiModelProperty("分组序号")
    private Integer serialNumber;
}
