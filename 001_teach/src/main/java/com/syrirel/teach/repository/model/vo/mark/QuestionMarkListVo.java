/*
 * Carries one row of a question-annotation list as a serializable value object, with Swagger
 * annotations describing each field for the API docs. Lombok generates accessors, equals/hashCode,
 * toString, a builder and a no-argument constructor. The all-arguments constructor is private, so
 * other code builds instances through the builder or the empty constructor plus setters.
 */
package com.syrirel.teach.repository.model.vo.mark;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.Date;

/**
 * @desc: 题目标注列表返回实体
 **/
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor(access = AccessLevel.PRIVATE)
@ApiModel( value = "题目标注列表返回实体" )
public class QuestionMarkListVo implements Serializable {

    /**
     * Fixed so the serialized form stays compatible across recompiles; changing it makes earlier
     * serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = -393865499140403531L;

    @ApiModelProperty( value = "id" )
    private Long id;

    @ApiModelProperty( value = "题目ID" )
    private Long questionNum;

    @ApiModelProperty( value = "父题ID" )
    private Long parentNum;

    @ApiModelProperty( value = "题干" )
    private String stem;

    @ApiModelProperty( value = "试题类型id" )
    private Integer questionTypeId;

    @ApiModelProperty( value = "试题类型名称" )
    private String questionTypeName;

    @ApiModelProperty( value = "学段ID" )
    private Integer termId;

    @ApiModelProperty( value = "学段名称" )
    private String termName;

    @ApiModelProperty( value = "学科ID" )
    private Long subjectId;

    @ApiModelProperty( value = "学科名称" )
    private String subjectName;

    /**
     * The numeric status and the display text in the next field are set independently, and nothing
     * in this class keeps them in step.
     */
    @ApiModelProperty( value = "上架状态ID" )
    private Integer putawayStatus;

    @ApiModelProperty( value = "上架状态" )
    private String putawayStatusStr;

    @ApiModelProperty( value = "录题老师ID" )
    private Long teacherId;

    @ApiModelProperty( value = "录题老师" )
    private String teacherName;

    @ApiModelProperty( value = "创建时间" )
    private Date createTime;

    @ApiModelProperty( value = "标注时间" )
    private Date markTime;

    @ApiModelProperty( value = "修改时间" )
    private Date updateTime;
}
