/*
 * An indicator name plus string values labelled for 1, 7 and 30 days; AdsCockpitZyCoreVo uses this
 * type for each of its four metric slots.
 */
package com.syrirel.teach.model.vo.work;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

@ApiModel("考试核心指标展示区")
@Data
@Accessors(chain = true)
public class AdsCockpitZyCoreExVo {

    @ApiModelProperty("指标名称")
    private String indexName;
    @ApiModelProperty("1_day_指标赋值")
    private String day1IndexValue;
    @ApiModelProperty("7_day_指标赋值")
    private String day7IndexValue;
    @ApiModelProperty("30_day_指标赋值")
    private String day30IndexValue;
}
