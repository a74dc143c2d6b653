/*
 * Request body that selects exam types by stage id alone; validateParam reports no error for any
 * value, so a null stage id still passes.
 */
package com.syrirel.teach.repository.model.dto.knowledge;

import com.syrirel.teach.commons.model.AbstractRequest;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Optional;

@Data
public class ExamTypeDto extends AbstractRequest {

    @ApiModelProperty(value = "学段id", required = true)
    private Long termId;

    @Override
    public Optional<String> validateParam() {
        return Optional.empty();
    }

}
