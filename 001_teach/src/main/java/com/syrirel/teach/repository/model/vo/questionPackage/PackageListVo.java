/*
 * Carries one row of the question-package list, pairing each display name with its numeric id;
 * Lombok's @Data generates accessors, equals, hashCode and toString, and the Swagger annotations
 * describe each field for the API docs.
 */
package com.syrirel.teach.repository.model.vo.questionPackage;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel("题包列表请求数据")
@Data
public class PackageListVo {
    @ApiModelProperty(value = "学科名称")
    private String subjectName;
    @ApiModelProperty(value = "学段名称")
    private String termName;
    @ApiModelProperty(value = "题包Id")
    private Long packageNumber;
    @ApiModelProperty(value = "题包名称")
    private String packageName;
    @ApiModelProperty(value = "模板化完成分组数")
    private String templateFinishGroupCount;
    @ApiModelProperty(value = "模版化进度名称")
    private String templateStatusName;
    @ApiModelProperty(value = "页码范围")
    private String questionFilePage;
    @ApiModelProperty(value = "创建人")
    private String createName;
    @ApiModelProperty(value = "创建时间")
    private String createTime;

    @ApiModelProperty(value = "学科id")
    private Long subjectCode;
    @ApiModelProperty(value = "学段id")
    private Long termCode;
    /**
     * Per its annotation, 1 means not started, 2 in progress and 3 finished; templateStatusName
     * holds the readable label for the same state.
     */
    @ApiModelProperty(value = "模版化进度(1,未开始2，进行中3，已完成)")
    private Integer templateStatus;
    @ApiModelProperty(value = "创建人id")
    private Long creatorId;
}
