/*
 * Holds the full detail of one question for a response: codes paired with display names for stage,
 * subject, composite kind, question type, entry template, difficulty and ascription, along with
 * content, options, knowledge points, chapters, tags, years and nested child questions. Every
 * field is read and written through plain getter and setter pairs, with no validation and no
 * derived values. A caller must therefore fill each code and its matching name separately. All
 * fields start null, and the Swagger annotations describe each field in the API documentation.
 */
package com.syrirel.teach.model.vo;

import com.syrirel.teach.repository.model.vo.knowledge.ChapterOneVo;
import com.syrirel.teach.repository.model.vo.knowledge.KnowledgeOneVo;
import com.syrirel.vo.OptionVO;
import com.syrirel.vo.QuestionContentVO;
import com.syrirel.teach.repository.model.vo.QuestionDetailResponseVO;
import com.syrirel.vo.TagVO;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * Accessors are hand-written rather than generated, so a new field needs its own getter and setter
 * added here to be serialized through bean access.
 */
public class TikuQuestionDetailResponseVO {
    @ApiModelProperty("题目ID")
    private Long questionNum;

    @ApiModelProperty("学段")
    private Long termCode;

    private String termName;

    @ApiModelProperty("学科")
    private Long subjectCode;

    private String subjectName;

    /**
     * Nothing here restricts this field to the two documented values, so any Integer, including
     * null, is stored as given.
     */
    @ApiModelProperty("1:单题、2:复合题")
    private Integer compositeFlag;

    /**
     * This name is never computed from compositeFlag, so changing the flag through its setter
     * leaves this name unchanged until it is set as well.
     */
    private String compositeFlagName;

    @ApiModelProperty("题型编码")
    private Long questionTypeCode;

    @ApiModelProperty("题型描述")
    private String questionTypeName;

    @ApiModelProperty("录题模版编码")
    private Long questionTemplateCode;

    @ApiModelProperty("录题模版描述")
    private String questionTemplateName;

    /**
     * Stored whatever compositeFlag holds; the class does not clear or require it for single
     * questions.
     */
    @ApiModelProperty("大题题干-复合题会用到该字段")
    private String stem;

    @ApiModelProperty("主观题、客观题")
    private Integer ascription;

    private String ascriptionName;

    @ApiModelProperty("内容列表")
    private List<QuestionContentVO> contentList;

    @ApiModelProperty("选项列表")
    private List<OptionVO> optionList;

    @ApiModelProperty("知识点")
    private List<KnowledgeOneVo> knowledgeList;

    @ApiModelProperty("难度编码")
    private Long difficultyCode;

    @ApiModelProperty("难度描述")
    private String difficultyName;

    @ApiModelProperty("学科素养")
    private List<TagVO> subjetQualityList;

    @ApiModelProperty("章节")
    private List<ChapterOneVo> chapterList;

    @ApiModelProperty("题目来源")
    private List<TagVO> sourceList;

    @ApiModelProperty("年份")
    private List<String> yearList;

    /**
     * Children use QuestionDetailResponseVO, not this class, so each child has that type's fields
     * and its own nesting rules.
     */
    @ApiModelProperty("题目信息")
    private List<QuestionDetailResponseVO> childrenList;

    /**
     * Unlike the fields above, total and questionNo carry no Swagger description, so they appear
     * undocumented in the generated API model.
     */
    private Integer total;

    private Integer questionNo;

    /**
     * Returns null until setTotal is called, because the field has no initializer.
     */
    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public Integer getQuestionNo() {
        return questionNo;
    }

    public void setQuestionNo(Integer questionNo) {
        this.questionNo = questionNo;
    }

    public Long getQuestionNum() {
        return questionNum;
    }

    public void setQuestionNum(Long questionNum) {
        this.questionNum = questionNum;
    }

    public Long getTermCode() {
        return termCode;
    }

    public void setTermCode(Long termCode) {
        this.termCode = termCode;
    }

    public String getTermName() {
        return termName;
    }

    public void setTermName(String termName) {
        this.termName = termName;
    }

    public Long getSubjectCode() {
        return subjectCode;
    }

    public void setSubjectCode(Long subjectCode) {
        this.subjectCode = subjectCode;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    /**
     * Returns the raw stored value, so callers must handle null and values other than 1 or 2
     * themselves.
     */
    public Integer getCompositeFlag() {
        return compositeFlag;
    }

    public void setCompositeFlag(Integer compositeFlag) {
        this.compositeFlag = compositeFlag;
    }

    public String getCompositeFlagName() {
        return compositeFlagName;
    }

    public void setCompositeFlagName(String compositeFlagName) {
        this.compositeFlagName = compositeFlagName;
    }

    public Long getQuestionTypeCode() {
        return questionTypeCode;
    }

    public void setQuestionTypeCode(Long questionTypeCode) {
        this.questionTypeCode = questionTypeCode;
    }

    public String getQuestionTypeName() {
        return questionTypeName;
    }

    public void setQuestionTypeName(String questionTypeName) {
        this.questionTypeName = questionTypeName;
    }

    public Long getQuestionTemplateCode() {
        return questionTemplateCode;
    }

    public void setQuestionTemplateCode(Long questionTemplateCode) {
        this.questionTemplateCode = questionTemplateCode;
    }

    public String getQuestionTemplateName() {
        return questionTemplateName;
    }

    public void setQuestionTemplateName(String questionTemplateName) {
        this.questionTemplateName = questionTemplateName;
    }

    public String getStem() {
        return stem;
    }

    public void setStem(String stem) {
        this.stem = stem;
    }

    public Integer getAscription() {
        return ascription;
    }

    public void setAscription(Integer ascription) {
        this.ascription = ascription;
    }

    public String getAscriptionName() {
        return ascriptionName;
    }

    public void setAscriptionName(String ascriptionName) {
        this.ascriptionName = ascriptionName;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to it changes this object's content.
     */
    public List<QuestionContentVO> getContentList() {
        return contentList;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through
     * getContentList.
     */
    public void setContentList(List<QuestionContentVO> contentList) {
        this.contentList = contentList;
    }

    public List<OptionVO> getOptionList() {
        return optionList;
    }

    /**
     * Keeps the caller's list reference; passing null makes getOptionList return null.
     */
    public void setOptionList(List<OptionVO> optionList) {
        this.optionList = optionList;
    }

    public List<KnowledgeOneVo> getKnowledgeList() {
        return knowledgeList;
    }

    /**
     * Keeps the caller's list reference, so the knowledge points are shared with whoever built the
     * list.
     */
    public void setKnowledgeList(List<KnowledgeOneVo> knowledgeList) {
        this.knowledgeList = knowledgeList;
    }

    public Long getDifficultyCode() {
        return difficultyCode;
    }

    public void setDifficultyCode(Long difficultyCode) {
        this.difficultyCode = difficultyCode;
    }

    public String getDifficultyName() {
        return difficultyName;
    }

    public void setDifficultyName(String difficultyName) {
        this.difficultyName = difficultyName;
    }

    public List<TagVO> getSubjetQualityList() {
        return subjetQualityList;
    }

    /**
     * The setter name follows the field's spelling, so bean-based mapping uses the property name
     * subjetQualityList.
     */
    public void setSubjetQualityList(List<TagVO> subjetQualityList) {
        this.subjetQualityList = subjetQualityList;
    }

    public List<ChapterOneVo> getChapterList() {
        return chapterList;
    }

    public void setChapterList(List<ChapterOneVo> chapterList) {
        this.chapterList = chapterList;
    }

    public List<TagVO> getSourceList() {
        return sourceList;
    }

    public void setSourceList(List<TagVO> sourceList) {
        this.sourceList = sourceList;
    }

    public List<String> getYearList() {
        return yearList;
    }

    /**
     * Years are kept as strings with no format or range check, so whatever text the caller
     * supplies is returned unchanged.
     */
    public void setYearList(List<String> yearList) {
        this.yearList = yearList;
    }

    public List<QuestionDetailResponseVO> getChildrenList() {
        return childrenList;
    }

    /**
     * Keeps the caller's list reference; a null argument is accepted, so readers of
     * getChildrenList must check for null.
     */
    public void setChildrenList(List<QuestionDetailResponseVO> childrenList) {
        this.childrenList = childrenList;
    }
}
