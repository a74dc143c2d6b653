/*
 * Holds one indicator's name with its values for the 1-, 7- and 30-day windows, all as strings;
 * Lombok generates accessors, with setters that return this for chaining.
 */
package com.syrirel.teach.model.vo.work;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

@ApiModel("考试核心指标展示区")
@Data
@Accessors(chain = true)
public class AdsCockpitZyCoreBaseExVo{

    @ApiModelProperty("指标名称")
    private String indexName;
    @ApiModelProperty("1_day_指标赋值")
    private String day1IndexValue;
    @ApiModelProperty("7_day_指标赋值")
    private String day7IndexValue;
    @ApiModelProperty("30_day_指标赋值")
    private String day30IndexValue;
}
