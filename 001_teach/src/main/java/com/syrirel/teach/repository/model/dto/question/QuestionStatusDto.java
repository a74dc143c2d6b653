/*
 * Carries the status fields of a question, keyed by one question ID or a list of IDs: question,
 * label, audit and shelf status, plus the approved, shelved and unshelved times. The all-args
 * constructor is private, so callers build it through the Lombok builder or through the no-args
 * constructor and setters.
 */
package com.syrirel.teach.repository.model.dto.question;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * @description  : 题目状态关联Dto
 */
@Data
@Builder
@ApiModel("题目状态关联Dto")
@NoArgsConstructor
@AllArgsConstructor(access = AccessLevel.PRIVATE)
public class QuestionStatusDto implements Serializable {

    /**
     * Changing this value breaks deserialization of instances serialized earlier.
     */
    private static final long serialVersionUID = 7372090124570854662L;
    @ApiModelProperty("题目ID")
    private Long questionNumber;
    @ApiModelProperty("题目ID集合")
    private List<Long> questionNumList;
    @ApiModelProperty("试题状态")
    private Integer questionStatus;
    @ApiModelProperty("已入库时间")
    private Date approvedTime;
    @ApiModelProperty("题目标注状态")
    private Integer labelStatus;
    @ApiModelProperty("审核状态")
    private Integer auditStatus;
    @ApiModelProperty("上架状态")
    private Integer putawayStatus;
    @ApiModelProperty("上架时间")
    private Date putTime;
    @ApiModelProperty("下架时间")
    private Date offTime;


}
