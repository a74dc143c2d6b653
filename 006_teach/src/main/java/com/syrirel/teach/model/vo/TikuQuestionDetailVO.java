/*
 * Holds the full detail of one question-bank question for API responses, with Swagger annotations
 * describing each field. It pairs numeric codes with display names and gathers content, options,
 * chapters, sources and years as lists. For a composite question, the sub-questions nest as
 * instances of this same type.
 */
package com.syrirel.teach.model.vo;

import com.syrirel.teach.repository.model.vo.knowledge.ChapterOneVo;
import com.syrirel.vo.OptionVO;
import com.syrirel.vo.QuestionContentVO;
import com.syrirel.vo.TagVO;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * Lombok generates accessors, equals, hashCode and toString over every field, including
 * childrenList, so these methods recurse through nested sub-questions.
 */
@Data
public class TikuQuestionDetailVO {
    @ApiModelProperty(value = "题目ID")
    private Long questionNum;
    @ApiModelProperty(value = "学段")
    private Long termCode;
    /**
     * The unannotated name fields sit beside their codes as display text and are not derived
     * inside this class.
     */
    private String termName;
    @ApiModelProperty(value = "学科")
    private Long subjectCode;
    private String subjectName;
    @ApiModelProperty(value = "1:单题、2:复合题")
    private Integer compositeFlag;
    private String compositeFlagName;
    @ApiModelProperty(value = "录入方式（1手动录入 2模板导入）")
    private Integer inputMode;
    @ApiModelProperty(value = "题型编码")
    private Long questionTypeCode;
    @ApiModelProperty(value = "题型描述")
    private String questionTypeName;
    @ApiModelProperty(value = "录题模版编码")
    private Long questionTemplateCode;
    @ApiModelProperty(value = "录题模版描述")
    private String questionTemplateName;
    @ApiModelProperty(value = "大题题干-复合题会用到该字段")
    private String stem;
    @ApiModelProperty(value = "主观题、客观题")
    private Integer ascription;
    private String ascriptionName;
    @ApiModelProperty(value = "内容列表")
    private List<QuestionContentVO> contentList;
    @ApiModelProperty(value = "选项列表")
    private List<OptionVO> optionList;
    @ApiModelProperty(value = "章节")
    private List<ChapterOneVo> chapterList;
    @ApiModelProperty(value = "题目来源")
    private List<TagVO> sourceList;
    @ApiModelProperty(value = "年份")
    private List<String> yearList;
    @ApiModelProperty(value = "复合题序号")
    private Integer compositeNo;
    @ApiModelProperty(value = "分数")
    private Double score;
    @ApiModelProperty(value = "题目标注信息")
    private QuestionTagDetailVO questionTagDetailVO;
    @ApiModelProperty(value = "题目信息")
    private List<TikuQuestionDetailVO> childrenList;
}
