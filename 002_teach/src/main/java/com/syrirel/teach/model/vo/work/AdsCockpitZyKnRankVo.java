/*
 * Describes one knowledge point in a homework ranking, pairing its mastery rate with counts and
 * rates for similar-exercise recommendations.
 */
package com.syrirel.teach.model.vo.work;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

@ApiModel("掌握率优秀+预警")
@Data
@Accessors(chain = true)
public class AdsCockpitZyKnRankVo {
    @ApiModelProperty("知识点名称")
    private String knName;

    @ApiModelProperty("知识点掌握率")
    private BigDecimal knMasterRate;

    @ApiModelProperty("举一反三推题数量")
    private Long similarExerciseTotal;

    @ApiModelProperty("举一反三完成数量")
    private Long similarExerciseCompleted;

    @ApiModelProperty("举一反三正确数量")
    private Long similarExerciseCorrect;

    /**
     * Unlike the BigDecimal mastery rate, both rates here are Double, so a value such as 0.1 is
     * not held exactly.
     */
    @ApiModelProperty("举一反三正答率")
    private Double suggestQuestionCorrectRate;

    @ApiModelProperty("完成率")
    private Double suggestCompletedRate;
}
