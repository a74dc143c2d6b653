/*
 * Request body holding the term ids for an exam type query, with accessors generated by Lombok
 * @Data.
 */
package com.syrirel.teach.repository.model.dto.knowledge.feign;

import com.syrirel.teach.commons.model.AbstractRequest;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;
import java.util.Optional;

/**
 * @description 考试类型 查询 入参
 */
@Data
public class ExamTypeFeignDto extends AbstractRequest {

    /**
     * 学段集合
     */
    @ApiModelProperty(value = "学段id集合", required = true)
    private List<Long> termIds;

    /**
     * Empty for every value of termIds, null included.
     */
    @Override
    public Optional<String> validateParam() {
        return Optional.empty();
    }
}
