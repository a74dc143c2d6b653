/*
 * Carries one save request for a split exam paper: the paper id, two Long identifiers, three Byte
 * flags and the list of split question objects. A JSON binder fills it through the no-argument
 * constructor and the setters, so a flag missing from the input keeps its field initializer.
 * equals, canEqual and hashCode read the same seven getters, so two requests that agree on every
 * field compare equal and hash alike. toString prints the same seven values in declaration order.
 */
package com.syrirel.teach.model.request;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

public class SaveSplitReq {
    /**
     * 试卷id
     */
    @JsonProperty("paperId")
    private Long paperId;
    @ApiModelProperty("学段")
    private Long termId;
    @ApiModelProperty("学科")
    private Long subjectId;

    /**
     * When the input omits importType the value stays 1. An explicit null in the input goes
     * through setImportType and replaces the default with null, which equals and hashCode then
     * treat as a value of its own.
     */
    @ApiModelProperty("导入类型 1-继续导入 2-重新导入")
    private Byte importType = 1;

    /**
     * Defaults to 0 under the same rule, so an absent flag reads as the "no" case listed in the
     * annotation.
     */
    @ApiModelProperty("精准教学试卷 1-是 0-否")
    private Byte preciseTeach = 0;

    /**
     * Defaults to 1, the first source listed in the annotation, when the input does not set it.
     */
    @ApiModelProperty("来源类型 1-卷库录入，2-新题库管理系统录入")
    private Byte examPaperSourceType = 1;

    /**
     * The setter stores the caller's list reference as is, so later changes to that list show up
     * here, in equals and in hashCode.
     */
    @ApiModelProperty("C#返回的题目对象集合")
    private List<QuestionSplitV2Req> questionSplitDtoList;

    public Long getPaperId() {
        return paperId;
    }

    public Long getTermId() {
        return termId;
    }

    public Long getSubjectId() {
        return subjectId;
    }

    public Byte getImportType() {
        return importType;
    }

    public Byte getPreciseTeach() {
        return preciseTeach;
    }

    public Byte getExamPaperSourceType() {
        return examPaperSourceType;
    }

    public List<QuestionSplitV2Req> getQuestionSplitDtoList() {
        return questionSplitDtoList;
    }

    /**
     * This annotation matches the one on the field, so the JSON name paperId binds to this setter
     * during deserialization.
     */
    @JsonProperty("paperId")
    public void setPaperId(Long paperId) {
        this.paperId = paperId;
    }

    public void setTermId(Long termId) {
        this.termId = termId;
    }

    public void setSubjectId(Long subjectId) {
        this.subjectId = subjectId;
    }

    public void setImportType(Byte importType) {
        this.importType = importType;
    }

    public void setPreciseTeach(Byte preciseTeach) {
        this.preciseTeach = preciseTeach;
    }

    public void setExamPaperSourceType(Byte examPaperSourceType) {
        this.examPaperSourceType = examPaperSourceType;
    }

    public void setQuestionSplitDtoList(List<QuestionSplitV2Req> questionSplitDtoList) {
        this.questionSplitDtoList = questionSplitDtoList;
    }

    /**
     * Compares the fields in declaration order and returns false at the first mismatch. A pair
     * counts as equal when both are null, or when equals on this side returns true. The question
     * lists are compared with List equality, so the same questions in a different order make two
     * requests unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SaveSplitReq)) return false;
        final SaveSplitReq other = (SaveSplitReq) o;
        // canEqual is asked of the other object, so a subclass that overrides it can refuse
        // equality with a plain SaveSplitReq and keep equals symmetric.
        if (!other.canEqual((Object) this)) return false;
        final Object this$paperId = this.getPaperId();
        final Object other$paperId = other.getPaperId();
        if (this$paperId == null ? other$paperId != null : !this$paperId.equals(other$paperId)) return false;
        final Object this$termId = this.getTermId();
        final Object other$termId = other.getTermId();
        if (this$termId == null ? other$termId != null : !this$termId.equals(other$termId)) return false;
        final Object this$subjectId = this.getSubjectId();
        final Object other$subjectId = other.getSubjectId();
        if (this$subjectId == null ? other$subjectId != null : !this$subjectId.equals(other$subjectId)) return false;
        final Object this$importType = this.getImportType();
        final Object other$importType = other.getImportType();
        if (this$importType == null ? other$importType != null : !this$importType.equals(other$importType)) return false;
        final Object this$preciseTeach = this.getPreciseTeach();
        final Object other$preciseTeach = other.getPreciseTeach();
        if (this$preciseTeach == null ? other$preciseTeach != null : !this$preciseTeach.equals(other$preciseTeach))
            return false;
        final Object this$examPaperSourceType = this.getExamPaperSourceType();
        final Object other$examPaperSourceType = other.getExamPaperSourceType();
        if (this$examPaperSourceType == null ? other$examPaperSourceType != null : !this$examPaperSourceType.equals(other$examPaperSourceType))
            return false;
        final Object this$questionSplitDtoList = this.getQuestionSplitDtoList();
        final Object other$questionSplitDtoList = other.getQuestionSplitDtoList();
        if (this$questionSplitDtoList == null ? other$questionSplitDtoList != null : !this$questionSplitDtoList.equals(other$questionSplitDtoList))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof SaveSplitReq;
    }

    /**
     * Folds each field into result as result*59 + hash, using 43 for a null field, in the same
     * order as equals, so equal requests hash alike. int arithmetic wraps silently once the
     * product grows past the int range, which only spreads the hash values.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $paperId = this.getPaperId();
        result = result * PRIME + ($paperId == null ? 43 : $paperId.hashCode());
        final Object $termId = this.getTermId();
        result = result * PRIME + ($termId == null ? 43 : $termId.hashCode());
        final Object $subjectId = this.getSubjectId();
        result = result * PRIME + ($subjectId == null ? 43 : $subjectId.hashCode());
        final Object $importType = this.getImportType();
        result = result * PRIME + ($importType == null ? 43 : $importType.hashCode());
        final Object $preciseTeach = this.getPreciseTeach();
        result = result * PRIME + ($preciseTeach == null ? 43 : $preciseTeach.hashCode());
        final Object $examPaperSourceType = this.getExamPaperSourceType();
        result = result * PRIME + ($examPaperSourceType == null ? 43 : $examPaperSourceType.hashCode());
        final Object $questionSplitDtoList = this.getQuestionSplitDtoList();
        result = result * PRIME + ($questionSplitDtoList == null ? 43 : $questionSplitDtoList.hashCode());
        return result;
    }

    /**
     * The question list is printed through List.toString, so the text grows with the number of
     * questions and depends on each element's own toString.
     */
    @Override
    public String toString() {
        return "SaveSplitReq(paperId=" + this.getPaperId() + ", termId=" + this.getTermId() + ", subjectId=" + this.getSubjectId() + ", importType=" + this.getImportType() + ", preciseTeach=" + this.getPreciseTeach() + ", examPaperSourceType=" + this.getExamPaperSourceType() + ", questionSplitDtoList=" + this.getQuestionSplitDtoList() + ")";
    }
}
