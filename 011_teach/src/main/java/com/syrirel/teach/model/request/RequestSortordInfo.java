/*
 * One sort entry, made of a field name and a direction string, used as an element of
 * RequestQuestionInfo's sortord list.
 */
package com.syrirel.teach.model.request;

import com.syrirel.teach.commons.model.AbstractRequest;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.util.Optional;

@Data
public class RequestSortordInfo extends AbstractRequest {



    @ApiModelProperty("排序字段名称")
    private String sortName;

    @ApiModelProperty("排序方式（正序，倒序）")
    private String sortord;


    /**
     * Always returns empty, so any sortName or sortord string passes.
     */
    public Optional<String> validateParam() {
        return Optional.empty();
    }

}
