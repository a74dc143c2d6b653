/*
 * Carries one homework-warning entry. Every value, ratios included, is a String, so callers format
 * numbers before setting them, and the chained setters return the object for fluent building.
 */
package com.syrirel.teach.model.vo.work;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

@ApiModel("作业预警")
@Data
@Accessors(chain = true)
public class AdsCockpitZyGlyjItermVo {
    @ApiModelProperty("周期名称（本周、上周、本月、上月）")
    private String periodName;

    @ApiModelProperty(value = "用于判断差 良好 优")
    private String index1Value;

    @ApiModelProperty(value = "完成率")
    private String index2Value;

    @ApiModelProperty(value = "平均正答率")
    private String index3Value;

    @ApiModelProperty(value = "看板名称")
    private String indexName;

    /**
     * The bands are half-open below 1, so a value of exactly 0.6 rates good and exactly 0.8 rates
     * excellent.
     */
    @ApiModelProperty(value = "1指标赋值标准分类(差【0～0.6），良好【0.6～0.8），优【0.8～1】)")
    private String index1NormalSortValue;
}
