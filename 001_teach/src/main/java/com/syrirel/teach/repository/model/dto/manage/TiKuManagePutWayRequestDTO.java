/*
 * Request that sets the shelf status of several questions at once: type picks 0 for off or 1 for
 * on, and questionSource tells where they were entered.
 */
package com.syrirel.teach.repository.model.dto.manage;

import com.syrirel.teach.commons.model.AbstractRequest;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;
import java.util.Optional;

/**
 * @description 题库管理上下架dto
 */
@Data
@ApiModel("题库管理上下架请求")
public class TiKuManagePutWayRequestDTO extends AbstractRequest {

    @ApiModelProperty("0下架、1上架")
    private Integer type;

    @ApiModelProperty("题目ID集合")
    private List<Long> questionIds;

    @ApiModelProperty("录题来源（1，题库题目管理  2，题库题包模版化  3，卷库录入试题）")
    private Integer questionSource;

    /**
     * Returns empty for any type, questionIds or questionSource, null included.
     */
    @Override
    public Optional<String> validateParam() {
        return Optional.empty();
    }
}
