/*
 * Request bean for picking questions: knowledge-point ids, a difficulty, a list of
 * RequestSortordInfo sort entries and a count in limit, with Lombok-generated accessors.
 */
package com.syrirel.teach.model.request;

import com.syrirel.teach.commons.model.AbstractRequest;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.util.List;
import java.util.Optional;

@Data
public class RequestQuestionInfo extends AbstractRequest {

    @ApiModelProperty("知识点id集合")
    private List<Long> knowledgeCodes;

    @ApiModelProperty("难度")
    private Integer difficulty;

    /**
     * Each element is a nested RequestSortordInfo, itself an AbstractRequest.
     */
    @ApiModelProperty("排序方式")
    private List<RequestSortordInfo> sortord;

    @ApiModelProperty("数量")
    private Long limit;



    /**
     * Returns empty for every input, including null lists or a null limit.
     */
    public Optional<String> validateParam() {
        return Optional.empty();
    }
}
