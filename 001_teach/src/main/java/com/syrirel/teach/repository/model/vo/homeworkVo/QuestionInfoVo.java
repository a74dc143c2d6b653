/*
 * Serializable holder for one question, with Lombok generating accessors, equals/hashCode,
 * toString and both constructors; the all-args constructor takes the fields in declaration order,
 * so reordering fields changes its parameters.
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
public class QuestionInfoVo implements Serializable {

    @ApiModelProperty("试题编号")
    private Long questionNumber;

    @ApiModelProperty("父题编号")
    private Long parentNumbere;

    @ApiModelProperty("内容")
    private List<QuestionContentInfoVo> contents;

    @ApiModelProperty("学段")
    private String termName;

    @ApiModelProperty("学科")
    private String subjectName;

    /**
     * Plain Integer codes with no validation here, and null is allowed; per the annotations, 1
     * means subjective (or single) and 2 objective (or composite).
     */
    @ApiModelProperty("试题归属（1:主观题 2:客观题）")
    private Integer ascription;

    @ApiModelProperty("是否复合题（1：单题 2：复合题）")
    private Integer compositeFlag;

    @ApiModelProperty("题型")
    private String questionType;

    @ApiModelProperty("录题模版")
    private String questionTemplate;

    @ApiModelProperty("试题难度")
    private Integer difficultyCode;

    @ApiModelProperty("录入方式（1手动录入 2模板导入")
    private Integer entryMode;

    @ApiModelProperty("录入老师")
    private Long teacherId;

    @ApiModelProperty("知识点")
    private List<KnowledgeInfoVo> knowledgeInfoVos;

}
