/*
 * Request body that carries a list of template ids and one listing status, so that several
 * templates can be listed or delisted in a single request.
 */
package com.syrirel.teach.repository.model.dto.template;

import com.syrirel.teach.commons.model.AbstractRequest;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;
import java.util.Optional;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 上下架请求实体
 *
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class TemplateUpdateDto extends AbstractRequest {

    @ApiModelProperty(value = "模板id集合:非number", required = true)
    private List<Long> ids;

    @ApiModelProperty(value = "上下架状态:0下1上", required = true)
    private Integer listingStatus;

    @Override
    public Optional<String> validateParam() {
        // An empty Optional means no validation error, so any input passes this check, including
        // null or empty ids and a null listingStatus.
        return Optional.empty();
    }
}
