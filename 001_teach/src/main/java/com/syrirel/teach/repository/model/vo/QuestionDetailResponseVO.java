/*
 * Carries the same question detail fields as QuestionDetailResponseBiz, plus coordinateNumber,
 * labelStatus and finishLabelCount. The two classes share no parent type, so a field added to one
 * does not appear in the other.
 */
package com.syrirel.teach.repository.model.vo;

import com.syrirel.teach.repository.model.vo.knowledge.ChapterOneVo;
import com.syrirel.teach.repository.model.vo.knowledge.KnowledgeOneVo;
import com.syrirel.vo.OptionVO;
import com.syrirel.vo.QuestionContentVO;
import com.syrirel.vo.TagVO;

import java.util.List;

import lombok.Data;

/**
 * 题目详情（标注页）：题目详情的属性，加上坐标、标注状态与已标注数
 */
@Data
public class QuestionDetailResponseVO {
    private Long questionNum;
    private Long parentQuestionNum;
    private Long termCode;
    private String termName;
    private Long subjectCode;
    private String subjectName;
    private Long questionTypeCode;
    private String questionTypeName;
    private Long questionTemplateCode;
    private String questionTemplateName;
    private Integer compositeFlag;
    private String compositeFlagName;
    private Integer compositeNo;
    private Integer inputMode;
    private Integer ascription;
    private String ascriptionName;
    private Long difficultyCode;
    private String difficultyName;
    private String stem;
    private List<QuestionContentVO> contentList;
    private List<OptionVO> optionList;
    private List<ChapterOneVo> chapterList;
    private List<KnowledgeOneVo> knowledgeList;
    private List<TagVO> subjetQualityList;
    private List<TagVO> sourceList;
    private List<String> yearList;
    private Long coordinateNumber;
    private Integer labelStatus;
    /**
     * This is an Integer, so it stays null until it is set.
     */
    private Integer finishLabelCount;
    /**
     * Children are also QuestionDetailResponseVO, so each sub-question can carry its own
     * coordinate, label status and count.
     */
    private List<QuestionDetailResponseVO> childrenList;
}
