/*
 * Top-level request for saving how a question package is grouped: the package number, group count,
 * grouping mode and one detail per group. Each detail pairs a question-side and an answer-side
 * AddGroupParamRequest, so both sides carry the same page-range and template-list shape.
 */
package com.syrirel.teach.repository.model.request;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
@ApiModel("题包管理-保存分组请求参数")
public class AddGroupRequest {
    @ApiModelProperty(value = "题包编号", required = true)
    private Long packageNumber;
    @ApiModelProperty(value = "分组数量", required = true)
    private Integer groupCount;
    /**
     * Swagger describes 1 as automatic grouping and 2 as manual grouping.
     */
    @ApiModelProperty(value = "分组方式 1 自动  2，手动", required = true)
    private Integer groupType;
    @ApiModelProperty(value = "分组明细参数", required = true)
    private List<GroupDetail> groupDetails;
    @Data
    @ApiModel("题包管理-保存分组请求参数-子级")
    public static class GroupDetail{
        @ApiModelProperty("组号")
        private Integer serialNumber;
        private Long nextId;
        @ApiModelProperty(value = "题目", required = true)
        private AddGroupParamRequest questionParam;
        @ApiModelProperty(value = "答案", required = true)
        private AddGroupParamRequest anwserParam;
    }
}
