/*
 * Carries one question's full detail and pairs each code with its display name. It also holds
 * content parts, options, chapter and knowledge paths, quality and source tags, and years.
 * childrenList nests the same type for sub-questions, so a composite question forms a tree.
 */
package com.syrirel.teach.repository.model.biz;

import com.syrirel.teach.repository.model.vo.knowledge.ChapterOneVo;
import com.syrirel.teach.repository.model.vo.knowledge.KnowledgeOneVo;
import com.syrirel.vo.OptionVO;
import com.syrirel.vo.QuestionContentVO;
import com.syrirel.vo.TagVO;

import java.util.List;

import lombok.Data;

/**
 * 题目详情：题目属性、内容、选项、章节、知识点、学科素养、来源、年份与子题
 */
@Data
public class QuestionDetailResponseBiz {
    private Long questionNum;
    /**
     * Points a sub-question back to the questionNum of its parent.
     */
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
    /**
     * Each child can hold its own childrenList, so code that walks this list must recurse.
     */
    private List<QuestionDetailResponseBiz> childrenList;
}
