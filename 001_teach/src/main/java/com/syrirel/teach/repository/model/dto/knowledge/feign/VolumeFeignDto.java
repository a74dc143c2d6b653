/*
 * Request body holding textbook version ids for a volume query, with Lombok @Data accessors.
 */
package com.syrirel.teach.repository.model.dto.knowledge.feign;

import com.syrirel.teach.commons.model.AbstractRequest;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;
import java.util.Optional;

/**
 * @description 卷册 查询 入参
 */
@Data
public class VolumeFeignDto extends AbstractRequest {

    /**
     * 教材版本id集合
     */
    @ApiModelProperty(value = "教材版本id集合", required = true)
    private List<Long> textBookIds;

    /**
     * Returns empty whatever textBookIds holds, null or empty included.
     */
    @Override
    public Optional<String> validateParam() {
        return Optional.empty();
    }
}
