/*
 * Request body naming which dictionary category to fetch, as the integer code listed on the field.
 */
package com.syrirel.teach.repository.model.dto.knowledge;

import com.syrirel.teach.commons.model.AbstractRequest;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Optional;

@Data
public class DictionaryDto extends AbstractRequest {

    @ApiModelProperty(value = "字典类型：1题目来源、2难度、3题目类型、4题包来源", required = true)
    private Integer dictionaryType;

    @Override
    public Optional<String> validateParam() {
        return Optional.empty();
    }

}
