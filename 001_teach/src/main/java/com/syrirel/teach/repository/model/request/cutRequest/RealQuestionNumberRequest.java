/*
 * Carries a template number, an operation type and a list of real question number entries, each
 * tying a coordinate number to a parent title, prefix, number and next template number. Lombok
 * @Data generates the accessors, and its equals and hashCode leave out inherited AbstractRequest
 * fields.
 */
package com.syrirel.teach.repository.model.request.cutRequest;

import com.syrirel.teach.commons.model.AbstractRequest;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;
import java.util.Optional;

/**
 * @Description 真实题号请求参数
 */
@Data
public class RealQuestionNumberRequest extends AbstractRequest {

    @ApiModelProperty(value = "真实题号列表")
    private List<RealQuestionNumber> realQuestionNumberList;

    @ApiModelProperty(value = "模版编号")
    private Long templateNumber;

    @ApiModelProperty(value = "操作类别 1-添加 2-修改")
    private Integer operateType;

    /**
     * Entry type nested in the request; it does not extend AbstractRequest, so it has no
     * validateParam of its own.
     */
    @Data
    public static class RealQuestionNumber {

        @ApiModelProperty(value = "坐标编号")
        private Long coordinateNumber;

        @ApiModelProperty(value = "父级标题")
        private String parentTitle;

        @ApiModelProperty(value = "真实题号前缀")
        private String realQuestionNumberPrefix;

        @ApiModelProperty(value = "真实题号")
        private Integer realQuestionNumber;

        @ApiModelProperty(value = "下一个模版编号")
        private Long nextTemplateNumber;


    }

    /**
     * Returns an empty Optional whatever the fields hold, including a null or empty list.
     */
    @Override
    public Optional<String> validateParam() {
        return Optional.empty();
    }
}
