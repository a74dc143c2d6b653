/*
 * Update payload: all fields of the add request plus an ascription value, labelled in the API docs
 * as subjective or objective.
 */
package com.syrirel.teach.repository.model.request;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class QuestionUpdateRequest extends QuestionAddRequest {
    @ApiModelProperty("主观题客观题")
    private Integer ascription;
}
