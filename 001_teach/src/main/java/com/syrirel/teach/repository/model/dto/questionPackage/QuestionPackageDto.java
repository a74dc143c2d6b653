/*
 * Lombok data holder for one question package: its subject, term, ID, name, template progress,
 * page range, creator and creation time.
 */
package com.syrirel.teach.repository.model.dto.questionPackage;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class QuestionPackageDto {

    @ApiModelProperty("学科id")
    private Long subjectCode;

    @ApiModelProperty("学段id")
    private Long termCode;

    @ApiModelProperty("题包Id")
    private Long packageNumber;

    @ApiModelProperty("题包名称")
    private String packageName;

    /**
     * Progress codes, per the note: 1 not started, 2 in progress, 3 completed.
     */
    @ApiModelProperty("模版化进度(1,未开始2，进行中3，已完成)")
    private Integer templateStatus;

    @ApiModelProperty("页码范围")
    private String questionFilePage;

    @ApiModelProperty("创建人id")
    private Long creatorId;

    @ApiModelProperty("创建时间")
    private String createTime;
}
