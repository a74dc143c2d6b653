/*
 * One row of the question-bank management list as sent to the client: the question's ids, stem and
 * options; its type, stage and subject, each as an id with a display name; its listing status as a
 * code and as text; and who entered it and when, with every time already formatted as text.
 */
package com.syrirel.vo;

import java.util.List;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 题库管理列表的一行
 */
@Data
public class TiKuManageResponseVO {
    @ApiModelProperty("主键")
    private String id;
    @ApiModelProperty("题目ID")
    private Long questionNum;
    /**
     * Holds the questionNum of the parent question, the same kind of id as questionNum above.
     */
    @ApiModelProperty("父题ID")
    private Long parentNum;
    @ApiModelProperty("题干")
    private String stem;
    @ApiModelProperty("选项列表")
    private List<OptionVO> optionList;
    @ApiModelProperty("试题类型ID")
    private Long questionTypeId;
    @ApiModelProperty("试题类型")
    private String questionTypeName;
    @ApiModelProperty("学段ID")
    private Long termId;
    @ApiModelProperty("学段")
    private String termName;
    @ApiModelProperty("学科ID")
    private Long subjectId;
    @ApiModelProperty("学科")
    private String subjectName;
    @ApiModelProperty("入库时间（审核通过时间）")
    private String putInTime;
    @ApiModelProperty("上架状态CODE")
    private Integer putawayStatus;
    @ApiModelProperty("上架状态")
    private String putawayStatusStr;
    private Integer inputMode;
    @ApiModelProperty("录题老师用户ID")
    private String teacherId;
    @ApiModelProperty("录题老师")
    private String teacherName;
    @ApiModelProperty("录题时间")
    private String createTime;
    @ApiModelProperty("更新时间")
    private String updateTime;
    @ApiModelProperty("图片标识（0非图片 1图片）")
    private Boolean pictureFlag;
}
