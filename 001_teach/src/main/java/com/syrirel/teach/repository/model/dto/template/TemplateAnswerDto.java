/*
 * Request object naming a package number, a group number and a group serial number; it extends
 * AbstractRequest and adds no checks of its own.
 */
package com.syrirel.teach.repository.model.dto.template;

import com.syrirel.teach.commons.model.AbstractRequest;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Optional;

@Data
@EqualsAndHashCode(callSuper = false)
public class TemplateAnswerDto extends AbstractRequest{



    /**
     * 题包id
     */
    @ApiModelProperty(value = "题包number", required = true)
    private Long packageNumber;

    /**
     * 分组number
     */
    @ApiModelProperty(value = "分组number", required = true)
    private Long groupNumber;


    @ApiModelProperty(value = "组别", required = true)
    private Integer serialNumber;


    @Override
    public Optional<String> validateParam() {
        // The empty Optional carries no message, so every field is accepted here, nulls included;
        // required = true in the Swagger annotations only documents the API.
        return Optional.empty();
    }
}
