/*
 * Describes one row of a question-entry record list, holding each numeric code next to its display
 * name; Lombok @Data generates the accessors, and Serializable lets the row be serialized.
 */
package com.syrirel.teach.repository.model.vo.manage;

import com.syrirel.vo.OptionVO;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class RecordListVo implements Serializable {
    @ApiModelProperty("序号")
    private Integer no;

    @ApiModelProperty("题号")
    private Long questionNumber;

    @ApiModelProperty("题干")
    private String stem;

    @ApiModelProperty("学段编码")
    private Long termCode;

    @ApiModelProperty("学段名称")
    private String termName;

    @ApiModelProperty("学科编码")
    private Long subjectCode;

    @ApiModelProperty("学科名称")
    private String subjectName;

    @ApiModelProperty("录题方式编码")
    private Integer inputModeCode;

    @ApiModelProperty("录题方式名称")
    private String inputModeName;

    @ApiModelProperty("审核状态")
    private Integer auditStatus;

    @ApiModelProperty("审核结果")
    private String auditName;

    /**
     * Entry time is held as text, not as a date type.
     */
    @ApiModelProperty("录入时间")
    private String recordTime;

    @ApiModelProperty("题型编码")
    private Long questionTypeCode;

    @ApiModelProperty("题型名称")
    private String questionTypeName;

    @ApiModelProperty("选项列表")
    private List<OptionVO> optionList;

    @ApiModelProperty("上架状态（0下架 1上架）")
    private Integer putawayStatus;

    /**
     * Codes 1 to 5 run from awaiting supplementary entry, through entry, tagging and review, to
     * stored.
     */
    @ApiModelProperty("试题状态（1待补录、2录题中、3标注中、4题目审核中、5已入库）")
    private Integer questionStatus;

    @ApiModelProperty("图片标识（0非图片 1图片）")
    private Boolean pictureFlag;

}
