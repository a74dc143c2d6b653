/*
 * Request body asking for the quality entries of one subject; validateParam returns an empty
 * Optional, so the required subject id is not enforced here.
 */
package com.syrirel.teach.repository.model.dto.knowledge;

import com.syrirel.teach.commons.model.AbstractRequest;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Optional;

@Data
public class SubjectQualityDto extends AbstractRequest {

    @ApiModelProperty(value = "学科id", required = true)
    private Long subjectId;

    @Override
    public Optional<String> validateParam() {
        return Optional.empty();
    }

}
