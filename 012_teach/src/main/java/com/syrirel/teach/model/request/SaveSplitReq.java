/*
 * Carries the split questions to save into a paper, with its stage, its subject and the import
 * mode.
 */
package com.syrirel.teach.model.request;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.syrirel.teacher.model.question.request.QuestionSplitDto;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 试卷-保存拆分题目
 */
@Data
@ToString
@EqualsAndHashCode
public class SaveSplitReq {
    /**
     * The JSON key is pinned to paperId, so renaming this field keeps the wire name.
     */
    @JsonProperty("paperId")
    private Long paperId;

    @ApiModelProperty(value = "学段")
    private Long termId;

    @ApiModelProperty(value = "学科")
    private Long subjectId;

    /**
     * Defaults to 1, continue importing, when the request omits it.
     */
    @ApiModelProperty(value = "导入类型 1-继续导入 2-重新导入")
    private Byte importType = 1;

    @ApiModelProperty(value = "C#返回的题目对象集合")
    private List<QuestionSplitDto> questionSplitDtoList;
}
