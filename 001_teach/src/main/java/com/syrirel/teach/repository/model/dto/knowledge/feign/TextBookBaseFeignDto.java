/*
 * Wraps a list of TextBookFeignDto entries, each a term id with its subject ids, so one request
 * carries several such pairs.
 */
package com.syrirel.teach.repository.model.dto.knowledge.feign;

import com.syrirel.teach.commons.model.AbstractRequest;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;
import java.util.Optional;

/**
 * @description 教材版本
 */
@Data
public class TextBookBaseFeignDto extends AbstractRequest {

    @ApiModelProperty(value = "学科id集合", required = true)
    private List<TextBookFeignDto> paramList;

    /**
     * Nested entries are not validated here.
     */
    @Override
    public Optional<String> validateParam() {
        return Optional.empty();
    }
}
