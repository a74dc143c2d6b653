/*
 * Filter for querying templates by school stage, subject, listing status, id, package keyword and
 * page range; equals and hashCode cover only the fields declared here.
 */
package com.syrirel.teach.repository.model.dto.template;

import com.syrirel.teach.repository.model.dto.knowledge.BaseDto;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class TemplateDto extends BaseDto {

    @ApiModelProperty("学段id")
    private Long termId;

    @ApiModelProperty("学科id")
    private Long subjectId;

    @ApiModelProperty("上架状态")
    private Integer listingStatus;

    @ApiModelProperty("模板id")
    private Long id;

    @ApiModelProperty("题包id/题包名称")
    private String packageKeyword;
    /**
     * Per the labels, keyFlag and packageNumber hold the outcome of reading packageKeyword as a
     * long; this class only stores them and never fills them.
     */
    @ApiModelProperty("题包id/题包名称:转换long结果")
    private boolean keyFlag;
    @ApiModelProperty("题包id/题包名称:转换long结果题包number")
    private Long packageNumber;

    /**
     * startPage and endPage bound a page range, and nothing here requires the start to be at most
     * the end.
     */
    @ApiModelProperty("页码范围开始")
    private Integer startPage;
    @ApiModelProperty("页码范围结束")
    private Integer endPage;
}
