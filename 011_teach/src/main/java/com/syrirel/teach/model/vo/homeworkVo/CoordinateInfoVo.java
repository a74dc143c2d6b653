/*
 * Serializable view object for one coordinate entry: the package and template it belongs to, the
 * page range and question number as text, the coordinate string, an integer type and the linked
 * QuestionInfoVo. Lombok supplies the accessors plus no-arg and all-args constructors.
 */
package com.syrirel.teach.model.vo.homeworkVo;

import com.syrirel.teach.repository.model.vo.homeworkVo.QuestionInfoVo;

import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class CoordinateInfoVo implements Serializable {


    @ApiModelProperty("坐标编号")
    private Long coordinateNumber;

    @ApiModelProperty("题包编号")
    private Long packageNumber;

    @ApiModelProperty("题包名称")
    private String packageName;

    @ApiModelProperty("模版编号")
    private Long templateNumber;

    @ApiModelProperty("模版页码范围")
    private String templatePage;

    @ApiModelProperty("模版题号")
    private String templateQuestionNum;

    @ApiModelProperty("坐标")
    private String coordinate;


    /**
     * Per the label, 1 is a single question, 2 a composite main question and 3 a composite
     * sub-question.
     */
    @ApiModelProperty("类型（1单题2，复大题3，复小题）")
    private Integer type;

    /**
     * Java serialization of this object also needs this instance, when non-null, to be
     * Serializable.
     */
    @ApiModelProperty("关联试题编号及详情")
    private QuestionInfoVo  questionInfoVo;




}
