/*
 * Describes the result of automatically splitting a question package into even groups: each group
 * number owns page-range entries, and each entry carries a type and a list of templates with
 * serial numbers.
 */
package com.syrirel.teach.repository.model.vo.questionPackage;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
@ApiModel("题包管理-自动平均分组返回值")
public class PackageAvaGroupVO {
    @ApiModelProperty("组号")
    private Integer groupNo;

    @ApiModelProperty("页码列表")
    private List<PageNumber> packageInfos;

    @Data
    public static class PageNumber {
        /**
         * Kept as free text, so no range format is enforced here.
         */
        @ApiModelProperty("页码范围")
        private String pageNumberRange;
        /**
         * A plain Integer, so null or values other than 1 and 2 are not rejected.
         */
        @ApiModelProperty("类型（1，题目2，答案）")
        private Integer groupType;
        @ApiModelProperty("模板列表")
        private List<Template> templateList;

        @Data
        public static class Template {
            @ApiModelProperty("模板编号")
            private Long templateNumber;
            @ApiModelProperty("序号")
            private Integer serialNumber;
        }
    }
}
