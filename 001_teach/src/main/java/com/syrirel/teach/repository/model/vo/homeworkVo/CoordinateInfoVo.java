/*
 * Value object for one coordinate record, holding the package and template it belongs to, the page
 * and sub-question labels, the coordinate text, a type code and the linked question details.
 */
package com.syrirel.teach.repository.model.vo.homeworkVo;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * Lombok builds the accessors, equals, hashCode and toString, and its all-arguments constructor
 * takes the fields in declaration order.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class CoordinateInfoVo implements Serializable {
    /**
     * 坐标编号
     */
    private Long coordinateNumber;
    /**
     * 包编号
     */
    private Long packageNumber;
    /**
     * 包名称
     */
    private String packageName;
    /**
     * 模板编号
     */
    private Long templateNumber;
    /**
     * 模板页码
     */
    private String templatePage;
    /**
     * 模板小题号
     */
    private String templateQuestionNum;
    /**
     * 坐标
     */
    private String coordinate;
    /**
     * 类型
     */
    private Integer type;

    @ApiModelProperty("关联试题编号及详情")
    private QuestionInfoVo questionInfoVo;
}
