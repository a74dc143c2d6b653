/*
 * Holds six nullable Integer counts for front page contribution figures, paired as a kind of work
 * and its review. It has no logic beyond accessors, so each field stays null until its setter
 * runs. Equality, hashing and the text form all walk the six fields in declaration order.
 */
package com.syrirel.teach.repository.model.vo;

import io.swagger.annotations.ApiModelProperty;

/**
 * The counts are Integer, not int, so a missing figure stays null instead of 0, and null compares
 * unequal to a stored 0.
 */
public class FrontPageContributeVo {


    /**
     * 录入题目
     */
    @ApiModelProperty("录入题目")
    private Integer importQuestion;
    /**
     * 录题审核
     */
    @ApiModelProperty("录题审核")
    private Integer questionCheck;
    /**
     * 题目标注
     */
    @ApiModelProperty("题目标注")
    private Integer questionCallout;
    /**
     * 标注审核
     */
    @ApiModelProperty("标注审核")
    private Integer calloutCheck;
    /**
     * 题目裁切
     */
    @ApiModelProperty("题目裁切")
    private Integer questionCrop;
    /**
     * 裁切审核
     */
    @ApiModelProperty("裁切审核")
    private Integer cropCheck;

    /**
     * Returns null when never set; unboxing that to int throws NullPointerException.
     */
    public Integer getImportQuestion() {
        return importQuestion;
    }

    public Integer getQuestionCheck() {
        return questionCheck;
    }

    public Integer getQuestionCallout() {
        return questionCallout;
    }

    public Integer getCalloutCheck() {
        return calloutCheck;
    }

    public Integer getQuestionCrop() {
        return questionCrop;
    }

    public Integer getCropCheck() {
        return cropCheck;
    }

    /**
     * Accepts null and negative values; nothing here checks them.
     */
    public void setImportQuestion(Integer importQuestion) {
        this.importQuestion = importQuestion;
    }

    public void setQuestionCheck(Integer questionCheck) {
        this.questionCheck = questionCheck;
    }

    public void setQuestionCallout(Integer questionCallout) {
        this.questionCallout = questionCallout;
    }

    public void setCalloutCheck(Integer calloutCheck) {
        this.calloutCheck = calloutCheck;
    }

    public void setQuestionCrop(Integer questionCrop) {
        this.questionCrop = questionCrop;
    }

    public void setCropCheck(Integer cropCheck) {
        this.cropCheck = cropCheck;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof FrontPageContributeVo)) return false;
        FrontPageContributeVo other = (FrontPageContributeVo) o;
        // Asking the other side's canEqual keeps equals symmetric if a subclass overrides
        // canEqual.
        if (!other.canEqual(this)) return false;
        // Each pair matches only when both are null or Integer.equals holds, so null and 0 differ.
        Object this$importQuestion = this.getImportQuestion();
        Object other$importQuestion = other.getImportQuestion();
        if (this$importQuestion == null ? other$importQuestion != null : !this$importQuestion.equals(other$importQuestion))
            return false;
        Object this$questionCheck = this.getQuestionCheck();
        Object other$questionCheck = other.getQuestionCheck();
        if (this$questionCheck == null ? other$questionCheck != null : !this$questionCheck.equals(other$questionCheck))
            return false;
        Object this$questionCallout = this.getQuestionCallout();
        Object other$questionCallout = other.getQuestionCallout();
        if (this$questionCallout == null ? other$questionCallout != null : !this$questionCallout.equals(other$questionCallout))
            return false;
        Object this$calloutCheck = this.getCalloutCheck();
        Object other$calloutCheck = other.getCalloutCheck();
        if (this$calloutCheck == null ? other$calloutCheck != null : !this$calloutCheck.equals(other$calloutCheck))
            return false;
        Object this$questionCrop = this.getQuestionCrop();
        Object other$questionCrop = other.getQuestionCrop();
        if (this$questionCrop == null ? other$questionCrop != null : !this$questionCrop.equals(other$questionCrop))
            return false;
        Object this$cropCheck = this.getCropCheck();
        Object other$cropCheck = other.getCropCheck();
        if (this$cropCheck == null ? other$cropCheck != null : !this$cropCheck.equals(other$cropCheck)) return false;
        return true;
    }

    /**
     * Not an override, since Object declares no canEqual; a subclass overrides this to stop
     * instances of this class from equaling it.
     */
    protected boolean canEqual(Object other) {
        return other instanceof FrontPageContributeVo;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and for each field multiplies by 59 and adds the Integer hash, which is its
        // value, or 43 for null. Six null fields step through 102, 6061, 357642, 21100921 and
        // 1244954382, and the last step passes the int range and wraps without error.
        final int PRIME = 59;
        int result = 1;
        Object $importQuestion = this.getImportQuestion();
        result = result * PRIME + ($importQuestion == null ? 43 : $importQuestion.hashCode());
        Object $questionCheck = this.getQuestionCheck();
        result = result * PRIME + ($questionCheck == null ? 43 : $questionCheck.hashCode());
        Object $questionCallout = this.getQuestionCallout();
        result = result * PRIME + ($questionCallout == null ? 43 : $questionCallout.hashCode());
        Object $calloutCheck = this.getCalloutCheck();
        result = result * PRIME + ($calloutCheck == null ? 43 : $calloutCheck.hashCode());
        Object $questionCrop = this.getQuestionCrop();
        result = result * PRIME + ($questionCrop == null ? 43 : $questionCrop.hashCode());
        Object $cropCheck = this.getCropCheck();
        result = result * PRIME + ($cropCheck == null ? 43 : $cropCheck.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Unset counts print as the word null.
        return "FrontPageContributeVo(importQuestion=" + this.getImportQuestion() + ", questionCheck=" + this.getQuestionCheck() + ", questionCallout=" + this.getQuestionCallout() + ", calloutCheck=" + this.getCalloutCheck() + ", questionCrop=" + this.getQuestionCrop() + ", cropCheck=" + this.getCropCheck() + ")";
    }
}
