/*
 * Request body for one side of a group: a page-number range string and a list of templates with
 * their serial numbers. Lombok's @Data generates the accessors, equals, hashCode and toString.
 */
package com.syrirel.teach.repository.model.request;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
@ApiModel("题包管理-保存分组请求参数-子级-孙级")
public class AddGroupParamRequest {
    /**
     * Swagger documents this as required only when modifying an existing group.
     */
    @ApiModelProperty("组编号，修改时必传")
    private Long groupNumber;
    @ApiModelProperty(value = "页码范围", required = true)
    private String pageNumberRange;
    @ApiModelProperty(value = "模板列表", required = true)
    private List<TemplateInfo> templateList;

    /**
     * One template entry in the list. serialNumber is documented as required, while templateNumber
     * is not.
     */
    @Data
    @ApiModel("题包管理-保存分组请求参数-子级-孙级-重孙")
    public static class TemplateInfo {
        @ApiModelProperty("模板编号")
        private Long templateNumber;
        @ApiModelProperty(value = "序号", required = true)
        private Integer serialNumber;
    }
}
