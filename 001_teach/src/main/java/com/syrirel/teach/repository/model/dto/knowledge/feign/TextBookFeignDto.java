/*
 * One term id with its subject ids for a textbook version query; also used as an entry in the
 * paramList of TextBookBaseFeignDto.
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
public class TextBookFeignDto extends AbstractRequest {
    /**
     * 学段
     */
    @ApiModelProperty(value = "学段id", required = true)
    private Long termId;
    /**
     * 学科id集合
     */
    @ApiModelProperty(value = "学科id集合", required = true)
    private List<Long> subjectIds;

    /**
     * Returns empty for any termId and subjectIds, null included.
     */
    @Override
    public Optional<String> validateParam() {
        return Optional.empty();
    }
}
