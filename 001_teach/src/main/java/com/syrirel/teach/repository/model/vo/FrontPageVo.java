/*
 * Holds five nullable Long totals for a front page summary, two of them pairing a total with its
 * on-shelf part. It only stores and returns values, so nothing keeps an on-shelf count at or below
 * its total. Equality, hashing and the text form all walk the five fields in declaration order.
 */
package com.syrirel.teach.repository.model.vo;

import io.swagger.annotations.ApiModelProperty;

public class FrontPageVo {

    /**
     * 题库题目总数
     */
    @ApiModelProperty("题库题目总数")
    private Long questionCount;

    /**
     * 题库题目已上架数量
     */
    @ApiModelProperty("题库题目已上架数量")
    private Long questionOnCount;

    /**
     * 模板总数
     */
    @ApiModelProperty("模板总数")
    private Long templateCount;

    /**
     * 模板上架总数
     */
    @ApiModelProperty("模板上架总数")
    private Long templateOnCount;

    /**
     * 教研老师总数
     */
    @ApiModelProperty("教研老师总数")
    private Long teacherCount;


    /**
     * Returns null when never set; unboxing to long would throw NullPointerException.
     */
    public Long getQuestionCount() {
        return questionCount;
    }

    public Long getQuestionOnCount() {
        return questionOnCount;
    }

    public Long getTemplateCount() {
        return templateCount;
    }

    public Long getTemplateOnCount() {
        return templateOnCount;
    }

    public Long getTeacherCount() {
        return teacherCount;
    }

    /**
     * No check ties this total to questionOnCount; either may be set first or left null.
     */
    public void setQuestionCount(Long questionCount) {
        this.questionCount = questionCount;
    }

    /**
     * Accepts any value, including one above questionCount.
     */
    public void setQuestionOnCount(Long questionOnCount) {
        this.questionOnCount = questionOnCount;
    }

    public void setTemplateCount(Long templateCount) {
        this.templateCount = templateCount;
    }

    public void setTemplateOnCount(Long templateOnCount) {
        this.templateOnCount = templateOnCount;
    }

    public void setTeacherCount(Long teacherCount) {
        this.teacherCount = teacherCount;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof FrontPageVo)) return false;
        FrontPageVo other = (FrontPageVo) o;
        // Asking the other side's canEqual keeps equals symmetric if a subclass narrows it.
        if (!other.canEqual(this)) return false;
        // Pairs match when both are null or Long.equals holds; a null total never equals a 0
        // total.
        Object this$questionCount = this.getQuestionCount();
        Object other$questionCount = other.getQuestionCount();
        if (this$questionCount == null ? other$questionCount != null : !this$questionCount.equals(other$questionCount))
            return false;
        Object this$questionOnCount = this.getQuestionOnCount();
        Object other$questionOnCount = other.getQuestionOnCount();
        if (this$questionOnCount == null ? other$questionOnCount != null : !this$questionOnCount.equals(other$questionOnCount))
            return false;
        Object this$templateCount = this.getTemplateCount();
        Object other$templateCount = other.getTemplateCount();
        if (this$templateCount == null ? other$templateCount != null : !this$templateCount.equals(other$templateCount))
            return false;
        Object this$templateOnCount = this.getTemplateOnCount();
        Object other$templateOnCount = other.getTemplateOnCount();
        if (this$templateOnCount == null ? other$templateOnCount != null : !this$templateOnCount.equals(other$templateOnCount))
            return false;
        Object this$teacherCount = this.getTeacherCount();
        Object other$teacherCount = other.getTeacherCount();
        if (this$teacherCount == null ? other$teacherCount != null : !this$teacherCount.equals(other$teacherCount))
            return false;
        return true;
    }

    /**
     * Not an override, since Object declares no canEqual; a subclass overrides this to keep
     * equality one type deep.
     */
    protected boolean canEqual(Object other) {
        return other instanceof FrontPageVo;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and for each field multiplies by 59 and adds the Long hash, or 43 for null;
        // Long.hashCode XORs the high and low 32 bits, so 5L hashes to 5. Five null fields give
        // 102, 6061, 357642, 21100921, then 1244954382.
        final int PRIME = 59;
        int result = 1;
        Object $questionCount = this.getQuestionCount();
        result = result * PRIME + ($questionCount == null ? 43 : $questionCount.hashCode());
        Object $questionOnCount = this.getQuestionOnCount();
        result = result * PRIME + ($questionOnCount == null ? 43 : $questionOnCount.hashCode());
        Object $templateCount = this.getTemplateCount();
        result = result * PRIME + ($templateCount == null ? 43 : $templateCount.hashCode());
        Object $templateOnCount = this.getTemplateOnCount();
        result = result * PRIME + ($templateOnCount == null ? 43 : $templateOnCount.hashCode());
        Object $teacherCount = this.getTeacherCount();
        result = result * PRIME + ($teacherCount == null ? 43 : $teacherCount.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Unset totals print as the word null.
        return "FrontPageVo(questionCount=" + this.getQuestionCount() + ", questionOnCount=" + this.getQuestionOnCount() + ", templateCount=" + this.getTemplateCount() + ", templateOnCount=" + this.getTemplateOnCount() + ", teacherCount=" + this.getTeacherCount() + ")";
    }
}
