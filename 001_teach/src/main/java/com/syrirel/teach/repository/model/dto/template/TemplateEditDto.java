/*
 * Request body for linking a question to a template position or removing that link. operationType,
 * relateType and coordinateType are coded integers whose meanings are given only in their Swagger
 * labels. As a Lombok @Data class, it holds values and checks none of them.
 */
package com.syrirel.teach.repository.model.dto.template;

import com.syrirel.teach.repository.model.dto.knowledge.BaseDto;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

@Data
@EqualsAndHashCode(callSuper = false)
public class TemplateEditDto extends BaseDto {


    /**
     * Per the label, 1 links the question and 2 cancels the link.
     */
    @ApiModelProperty(value = "操作类型1关联题目2取消关联", required = true)
    private Integer operationType;

    /**
     * Per the label, 1 is a direct link and 2 is a link made while entering the question.
     */
    @ApiModelProperty(value = "关联类型1直接关联2录题关联", required = true)
    private Integer relateType;

    /**
     * Per the label, 1 is a single question, 2 a composite parent and 3 a composite sub-question.
     */
    @ApiModelProperty(value = "操作题型:1单题2，复大题3，复小题", required = true)
    private Integer coordinateType;

    /**
     * 模板number
     */
    @ApiModelProperty(value = "模板number", required = true)
    private Long templateId;

    /**
     * 题包number
     */
    @ApiModelProperty("题包number")
    private Long packageId;

    /**
     * 题目number
     */
    @ApiModelProperty(value = "关联题目number", required = true)
    private Long questionId;


    /**
     * 题包坐标关联表number
     */
    @ApiModelProperty(value = "题包坐标关联表number", required = true)
    private Long coordinateNumber;

    /**
     * 题号
     */
    @ApiModelProperty(value = "模板题号", required = true)
    private String questionNum;

    /**
     * 组号
     */
    @ApiModelProperty("组号")
    private String groupNum;

    /**
     * 组别
     */
    @ApiModelProperty("组别Number")
    private Long groupNumber;


    /**
     * 下一个模版编号
     */
    @ApiModelProperty("下一个模版编号")
    private Long nextTemplateNumber;

    /**
     * 合并坐标编号
     */
    @ApiModelProperty("合并坐标编号列表")
    private List<Long> mergeCoordinateNumberList;
}
