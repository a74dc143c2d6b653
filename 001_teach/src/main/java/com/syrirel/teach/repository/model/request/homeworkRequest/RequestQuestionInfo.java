/*
 * Knowledge codes, difficulty, a list of sort entries and a count for looking up smart question
 * assembly settings; the @Data equality ignores inherited fields.
 */
package com.syrirel.teach.repository.model.request.homeworkRequest;

import com.syrirel.teach.commons.model.AbstractRequest;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;
import java.util.Optional;

/**
 * @Description 查询智能组题配置信息的请求类
 */
@Data
public class RequestQuestionInfo extends AbstractRequest {
    @ApiModelProperty(value = "知识点id集合")
    private List<Long> knowledgeCodes;

    @ApiModelProperty(value = "难度")
    private Integer difficulty;

    /**
     * Each element is a RequestSortordInfo, itself an AbstractRequest; this class's validateParam
     * does not look into these elements.
     */
    @ApiModelProperty(value = "排序方式")
    private List<RequestSortordInfo> sortord;

    @ApiModelProperty(value = "数量")
    private Long limit;

    @Override
    public Optional<String> validateParam() {
        return Optional.empty();
    }
}
