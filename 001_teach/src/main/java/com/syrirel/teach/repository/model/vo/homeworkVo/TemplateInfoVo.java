/*
 * Serializable holder for one template's number, name, file path, page range and coordinate
 * entries, with Lombok accessors and constructors.
 */
package com.syrirel.teach.repository.model.vo.homeworkVo;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.List;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class TemplateInfoVo implements Serializable {

    @ApiModelProperty("模版编号")
    private Long templateNumber;

    @ApiModelProperty("模版名称")
    private String templateName;

    @ApiModelProperty("模版文件")
    private String filePath;

    @ApiModelProperty("页码范围")
    private String pageNumber;

    @ApiModelProperty("本模版的试题集合(模版id，题号,题目详情)")
    List<CoordinateInfoVo> coordinateInfoVoList;

}
