/*
 * Request body for listing textbook editions by stage and subject id; @ApiModel registers it in
 * the Swagger schema.
 */
package com.syrirel.teach.repository.model.dto.knowledge;

import com.syrirel.teach.commons.model.AbstractRequest;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Optional;

@Data
@ApiModel
public class TextBookDto extends AbstractRequest {

    @ApiModelProperty(value = "学段id", required = true)
    private Long termId;

    @ApiModelProperty(value = "学科id", required = true)
    private Long subjectId;

    @Override
    public Optional<String> validateParam() {
        return Optional.empty();
    }

}
