/*
 * Reports, per subject, how many knowledge points homework practice covers and how many have been
 * learned, alongside a coverage ratio.
 */
package com.syrirel.teach.model.vo.work;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

@ApiModel("作业-知识点练习覆盖情况")
@Data
@Accessors(chain = true)
public class AdsCockpitZyZsdfgqkVo {

    @ApiModelProperty(value = "学科名称")
    private String subjectName;

    @ApiModelProperty(value = "作业练习已覆盖知识点数量")
    private Long coverCount;

    /**
     * Stored as given; nothing here derives it from the two counts.
     */
    @ApiModelProperty(value = "作业练习已覆盖知识点率")
    private BigDecimal coverProprotion;

    @ApiModelProperty(value = "已学知识点数")
    private Long haveToLearnCount;

}
