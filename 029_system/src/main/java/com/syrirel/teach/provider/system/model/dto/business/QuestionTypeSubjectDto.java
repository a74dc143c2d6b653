/*
 * Serializable DTO naming one subject and the question type ids linked to it, used as the argument
 * of QuestionTypeSubjectMapper.deleteQuestionTypeSubject.
 */
package com.syrirel.teach.provider.system.model.dto.business;

import com.syrirel.teach.provider.business.api.common.dto.BaseDto;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class QuestionTypeSubjectDto extends BaseDto implements Serializable {

    private static final long serialVersionUID = -5269171666049609335L;
    @ApiModelProperty(value = "科目id")
    @NotNull
    private Long subjectId;
    @ApiModelProperty(value = "试题类型ids")
    @NotNull
    private List<Long> questionTypeIds;
}
