/*
 * Holds one sub-question row of a student-recommended exam paper structure, which MyBatis-Plus
 * maps to table exam_paper_structure_sub_recommend. Fields are read through plain getters and
 * written through setters that return the same instance, so a row can be filled in one chained
 * expression. Lombok's @EqualsAndHashCode compares every instance field, so two objects are equal
 * only when all sixteen values, id included, match. Unlike ExamPaperStructureSubBiz, it has no
 * score field and points to its parent through parentRecommendStructureId.
 */
package com.syrirel.teach.repository.model.biz;

import com.baomidou.mybatisplus.annotation.TableName;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.Date;

/**
 * <p>
 * 学生自主推荐试卷结构对应的小题结构
 * </p>
 *
 */
@EqualsAndHashCode
@TableName("exam_paper_structure_sub_recommend")
public class ExamPaperStructureSubRecommendBiz implements Serializable {

    /**
     * Fixed version id for Java serialization; if it is changed, bytes written under the old value
     * fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    private Long id;

    /**
     * 父结构ID
     */
    private Long parentRecommendStructureId;

    /**
     * 小题序号
     */
    private Integer questionNo;

    /**
     * 科目CODE
     */
    private String subjectCode;

    /**
     * 科目名称
     */
    private String subjectName;

    /**
     * 题型CODE
     */
    private String questionTypeCode;

    /**
     * 题型名称
     */
    private String questionTypeName;

    
    /**
     * Neither timestamp carries an annotation in this class; both take part in equals, hashCode
     * and toString like the other fields.
     */
    private Date gmtCreate;

    /**
     * 操作创建用户
     */
    private Long createUser;

    /**
     * 操作创建用户姓名
     */
    private String createName;

    
    private Date gmtModified;

    /**
     * 操作修改用户
     */
    private Long updateUser;

    /**
     * 操作修改用户姓名
     */
    private String updateName;

    /**
     * 0-未删除 1-已删除
     */
    private Boolean delFlag;

    /**
     * 试题ID
     */
    private Long questionId;

    /**
     * 人工打标状态：0、无，1、标完
     */
    private Short taggingState;

    /**
     * Every field starts as null, so any getter returns null until its setter has been called.
     */
    public ExamPaperStructureSubRecommendBiz() {
    }

    public Long getId() {
        return id;
    }

    public Long getParentRecommendStructureId() {
        return parentRecommendStructureId;
    }

    public Integer getQuestionNo() {
        return questionNo;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getQuestionTypeCode() {
        return questionTypeCode;
    }

    public String getQuestionTypeName() {
        return questionTypeName;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public Long getCreateUser() {
        return createUser;
    }

    public String getCreateName() {
        return createName;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public Long getUpdateUser() {
        return updateUser;
    }

    public String getUpdateName() {
        return updateName;
    }

    /**
     * Boolean rather than boolean, so this can return null; unboxing it straight into an if
     * condition would throw NullPointerException.
     */
    public Boolean getDelFlag() {
        return delFlag;
    }

    public Long getQuestionId() {
        return questionId;
    }

    /**
     * Per the field comment, 0 means no manual tagging and 1 means tagging is done; the getter
     * returns the raw Short and may be null.
     */
    public Short getTaggingState() {
        return taggingState;
    }

    /**
     * Each setter assigns the field and returns this, so calls chain, for example new
     * ExamPaperStructureSubRecommendBiz().setQuestionNo(3).setQuestionId(42L) yields one object
     * with both fields set.
     */
    public ExamPaperStructureSubRecommendBiz setId(Long id) {
        this.id = id;
        return this;
    }

    public ExamPaperStructureSubRecommendBiz setParentRecommendStructureId(Long parentRecommendStructureId) {
        this.parentRecommendStructureId = parentRecommendStructureId;
        return this;
    }

    public ExamPaperStructureSubRecommendBiz setQuestionNo(Integer questionNo) {
        this.questionNo = questionNo;
        return this;
    }

    public ExamPaperStructureSubRecommendBiz setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
        return this;
    }

    public ExamPaperStructureSubRecommendBiz setSubjectName(String subjectName) {
        this.subjectName = subjectName;
        return this;
    }

    public ExamPaperStructureSubRecommendBiz setQuestionTypeCode(String questionTypeCode) {
        this.questionTypeCode = questionTypeCode;
        return this;
    }

    public ExamPaperStructureSubRecommendBiz setQuestionTypeName(String questionTypeName) {
        this.questionTypeName = questionTypeName;
        return this;
    }

    public ExamPaperStructureSubRecommendBiz setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
        return this;
    }

    public ExamPaperStructureSubRecommendBiz setCreateUser(Long createUser) {
        this.createUser = createUser;
        return this;
    }

    public ExamPaperStructureSubRecommendBiz setCreateName(String createName) {
        this.createName = createName;
        return this;
    }

    public ExamPaperStructureSubRecommendBiz setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
        return this;
    }

    public ExamPaperStructureSubRecommendBiz setUpdateUser(Long updateUser) {
        this.updateUser = updateUser;
        return this;
    }

    public ExamPaperStructureSubRecommendBiz setUpdateName(String updateName) {
        this.updateName = updateName;
        return this;
    }

    /**
     * Per the field comment, true stands for deleted (1) and false for not deleted (0); the setter
     * accepts null as well.
     */
    public ExamPaperStructureSubRecommendBiz setDelFlag(Boolean delFlag) {
        this.delFlag = delFlag;
        return this;
    }

    public ExamPaperStructureSubRecommendBiz setQuestionId(Long questionId) {
        this.questionId = questionId;
        return this;
    }

    /**
     * No range check is made, so any Short, including values other than 0 and 1, is stored as
     * given.
     */
    public ExamPaperStructureSubRecommendBiz setTaggingState(Short taggingState) {
        this.taggingState = taggingState;
        return this;
    }

    @Override
    public String toString() {
        // Builds the text from the getters in field order, and string concatenation prints null
        // fields as "null", e.g. a fresh instance renders every one of the sixteen values as null.
        return "ExamPaperStructureSubRecommendBiz(" +
                "id=" + getId() +
                ", parentRecommendStructureId=" + getParentRecommendStructureId() +
                ", questionNo=" + getQuestionNo() +
                ", subjectCode=" + getSubjectCode() +
                ", subjectName=" + getSubjectName() +
                ", questionTypeCode=" + getQuestionTypeCode() +
                ", questionTypeName=" + getQuestionTypeName() +
                ", gmtCreate=" + getGmtCreate() +
                ", createUser=" + getCreateUser() +
                ", createName=" + getCreateName() +
                ", gmtModified=" + getGmtModified() +
                ", updateUser=" + getUpdateUser() +
                ", updateName=" + getUpdateName() +
                ", delFlag=" + getDelFlag() +
                ", questionId=" + getQuestionId() +
                ", taggingState=" + getTaggingState() +
                ")";
    }
}
