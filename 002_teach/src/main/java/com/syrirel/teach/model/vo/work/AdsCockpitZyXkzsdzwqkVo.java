/*
 * Pairs a subject name with the share of its knowledge already learned, kept as a BigDecimal so
 * decimals stay exact.
 */
package com.syrirel.teach.model.vo.work;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

@ApiModel("作业-学科知识点掌握情况")
@Data
@Accessors(chain = true)
public class AdsCockpitZyXkzsdzwqkVo {

    @ApiModelProperty(value = "学科名称")
    private String subjectName;

    @ApiModelProperty(value = "已学知识率")
    private BigDecimal haveToLearnProprotion;

}
