/*
 * API view model for a class listed by knowledge-point mastery rate, carrying similar-exercise
 * pushed, completed and correct counts plus correct and completion rates; setters chain.
 */
package com.syrirel.teach.model.vo.work;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

@ApiModel(value="知识点掌握率优秀班级")
@Accessors(chain = true)
@Data
public class AdsCockpitZyClassRankVo {

	/**
	 * The mastery rate is BigDecimal, while the two rates below are Double.
	 */
	@ApiModelProperty(value="知识点掌握率")
	private BigDecimal knMasterRate;

	@ApiModelProperty(value="举一反三推题数量")
	private Long similarExerciseTotal;

	@ApiModelProperty(value="举一反三完成数量")
	private Long similarExerciseCompleted;

	@ApiModelProperty(value="举一反三正确数量")
	private Long similarExerciseCorrect;

	@ApiModelProperty(value="举一反三正答率")
	private Double suggestQuestionCorrectRate;

	@ApiModelProperty(value="完成率")
	private Double suggestCompletedRate;

	@ApiModelProperty(value="班级名称")
	private String className;



}
