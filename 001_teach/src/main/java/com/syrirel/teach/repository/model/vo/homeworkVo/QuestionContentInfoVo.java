/*
 * Holds one typed piece of a question's content, with a flag telling whether it is a picture, as a
 * serializable value object whose accessors and constructors Lombok generates.
 */
package com.syrirel.teach.repository.model.vo.homeworkVo;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class QuestionContentInfoVo implements Serializable {
    @ApiModelProperty(value = "类型（1题干、2选项内容、3答案、4解析、5分析、6点睛）")
    private Integer conentType;

    @ApiModelProperty(value = "内容")
    private String content;

    @ApiModelProperty(value = "图片标识（0非图片 1图片）")
    private Integer  pictureFlag;
}
