package com.syrirel.teacher.model.question.vo;

import java.util.List;

import lombok.Data;

/**
 * 题库试题详情（011 /feign/question/questionDetail、questionDetailList 的返回）
 */
@Data
public class QuestionDetailResponseVO {

    private Long questionNum;

    private Long termCode;

    private String termName;

    private Long subjectCode;

    private String subjectName;

    /**
     * 1:单题、2:复合题
     */
    private Integer compositeFlag;

    private String compositeFlagName;

    private Integer inputMode;

    private Long questionTypeCode;

    private String questionTypeName;

    private Long questionTemplateCode;

    private String questionTemplateName;

    private String stem;

    private Integer ascription;

    private String ascriptionName;

    private List<QuestionContentVO> contentList;

    private List<OptionVO> optionList;

    private List<ChapterOneVo> chapterList;

    private List<TagVO> sourceList;

    private List<String> yearList;

    /**
     * 复合题序号
     */
    private Integer compositeNo;

    private List<QuestionDetailResponseVO> childrenList;

}
