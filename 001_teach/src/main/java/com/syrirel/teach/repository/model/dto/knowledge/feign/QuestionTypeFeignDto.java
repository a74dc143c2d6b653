/*
 * Request body for a question type query, pairing a list of subject ids with one term code; Lombok
 * @Data generates its accessors.
 */
package com.syrirel.teach.repository.model.dto.knowledge.feign;

import com.syrirel.teach.commons.model.AbstractRequest;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;
import java.util.Optional;

/**
 * @description 题型 查询 入参
 */
@Data
public class QuestionTypeFeignDto extends AbstractRequest {

    /**
     * 学科集合
     */
    @ApiModelProperty(value = "学科id集合", required = true)
    private List<Long> subjectIds;

    /**
     * 学段编码
     */
    @ApiModelProperty(value = "学段code", required = true)
    private Long termCode;

    /**
     * Returns empty whatever subjectIds or termCode hold, null included.
     */
    @Override
    public Optional<String> validateParam() {
        return Optional.empty();
    }
}
