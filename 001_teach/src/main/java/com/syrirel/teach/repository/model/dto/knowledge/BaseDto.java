/*
 * Carries a single id for knowledge queries.
 */
package com.syrirel.teach.repository.model.dto.knowledge;

import java.util.Optional;

import com.syrirel.teach.commons.model.AbstractRequest;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 知识图谱查询的基类
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BaseDto extends AbstractRequest {
    private Long id;

    /**
     * Always returns an empty Optional, so a null id is not rejected here.
     */
    @Override
    public Optional<String> validateParam() {
        return Optional.empty();
    }
}
