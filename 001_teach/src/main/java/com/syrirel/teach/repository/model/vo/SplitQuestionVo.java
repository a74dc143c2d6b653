/*
 * Response for a saved question split: a display number, the question's primary key, and child
 * questions nested as the same type, forming a tree.
 */
package com.syrirel.teach.repository.model.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@ApiModel("保存拆题结果响应")
@Data
public class SplitQuestionVo {
    @ApiModelProperty("题号")
    private Integer number;
    @ApiModelProperty("题目主键")
    private Long questionNumber;
    @ApiModelProperty("子题")
    private List<SplitQuestionVo> childrenQuestion;
}
