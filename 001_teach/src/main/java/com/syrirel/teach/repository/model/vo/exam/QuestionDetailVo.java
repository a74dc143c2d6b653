/*
 * Detail view of one question: its number, stem and answer text, covered knowledge points as codes
 * and as code-name pairs, composite flag, template code and picture flag.
 */
package com.syrirel.teach.repository.model.vo.exam;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class QuestionDetailVo {
    @ApiModelProperty("题号")
    private Long questionNumber;
    @ApiModelProperty("题干")
    private String stemContentText;
    @ApiModelProperty("答案")
    private String answerContentText;
    @ApiModelProperty("知识点code集合")
    private List<Long> knowledgeCode;

    @ApiModelProperty("知识点集合")
    private List<KnowledgeVo> knowledges;

    /**
     * Stored as a String, so compare it with "1" or "2" as text, not as numbers.
     */
    @ApiModelProperty("是否复合题（1：单题 2：复合体）")
    private String compositeFlag;
    @ApiModelProperty("录题模板编码")
    private String questionTemplateCode;

    @ApiModelProperty("图片标识（0非图片 1图片）")
    private Boolean pictureFlag;
}
