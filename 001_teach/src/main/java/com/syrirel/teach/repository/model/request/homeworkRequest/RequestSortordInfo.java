/*
 * One sort entry for smart question assembly: a field name and a direction, both free strings
 * whose values are not checked.
 */
package com.syrirel.teach.repository.model.request.homeworkRequest;

import com.syrirel.teach.commons.model.AbstractRequest;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Optional;

/**
 * @Description 智能组题 请求 排序方式信息 子类
 */
@Data
public class RequestSortordInfo extends AbstractRequest {

    @ApiModelProperty(value = "排序字段名称")
    private String sortName;

    @ApiModelProperty(value = "排序方式（正序，倒序）")
    private String sortord;

    /**
     * Returns an empty Optional even for null names or directions.
     */
    @Override
    public Optional<String> validateParam() {
        return Optional.empty();
    }
}
