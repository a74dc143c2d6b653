/*
 * Carries four optional filter values for a question package lookup, each held in a nullable field
 * that plain setters fill. No input is rejected, so null or any number reaches whatever reads the
 * request. Equality, hashing and the text form all use the same four fields, so two requests with
 * matching filters behave as one key.
 */
package com.syrirel.teach.repository.model.request.homeworkV2Request;

import com.syrirel.teach.commons.model.AbstractRequest;

import io.swagger.annotations.ApiModelProperty;

import java.util.Optional;

public class RequestPackageV2Info extends AbstractRequest {

    /**
     * School stage id, null until set; this class places no range on it.
     */
    @ApiModelProperty("学段")
    private Long termId;

    @ApiModelProperty("年级")
    private Long gradeId;

    @ApiModelProperty("学科")
    private Long subjectId;

    /**
     * Package name, matched in equals by case-sensitive String equality.
     */
    @ApiModelProperty("题包名称")
    private String packageName;

    /**
     * Always returns an empty Optional, so this request never reports a validation message, even
     * with every field null.
     */
    @Override
    public Optional<String> validateParam() {
        return Optional.empty();
    }

    public Long getTermId() {
        return termId;
    }

    public Long getGradeId() {
        return gradeId;
    }

    public Long getSubjectId() {
        return subjectId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setTermId(Long termId) {
        this.termId = termId;
    }

    public void setGradeId(Long gradeId) {
        this.gradeId = gradeId;
    }

    public void setSubjectId(Long subjectId) {
        this.subjectId = subjectId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof RequestPackageV2Info)) return false;
        RequestPackageV2Info other = (RequestPackageV2Info) o;
        // Asking the other object's canEqual keeps equals symmetric: a subclass that overrides
        // canEqual to reject this class also makes this call return false.
        if (!other.canEqual(this)) return false;
        // A field pair matches when both are null or equals holds; fields inherited from
        // AbstractRequest are not compared.
        Object this$termId = this.getTermId();
        Object other$termId = other.getTermId();
        if (this$termId == null ? other$termId != null : !this$termId.equals(other$termId)) return false;
        Object this$gradeId = this.getGradeId();
        Object other$gradeId = other.getGradeId();
        if (this$gradeId == null ? other$gradeId != null : !this$gradeId.equals(other$gradeId)) return false;
        Object this$subjectId = this.getSubjectId();
        Object other$subjectId = other.getSubjectId();
        if (this$subjectId == null ? other$subjectId != null : !this$subjectId.equals(other$subjectId)) return false;
        Object this$packageName = this.getPackageName();
        Object other$packageName = other.getPackageName();
        if (this$packageName == null ? other$packageName != null : !this$packageName.equals(other$packageName))
            return false;
        return true;
    }

    @Override
    protected boolean canEqual(Object other) {
        return other instanceof RequestPackageV2Info;
    }

    @Override
    public int hashCode() {
        // Folds the fields in equals order, starting at 1: each step multiplies by 59 and adds the
        // field hash, or 43 for null. All fields null gives 102, 6061, 357642, then 21100921.
        // Setters change the hash, so don't mutate a request used as a hash key.
        final int PRIME = 59;
        int result = 1;
        Object $termId = this.getTermId();
        result = result * PRIME + ($termId == null ? 43 : $termId.hashCode());
        Object $gradeId = this.getGradeId();
        result = result * PRIME + ($gradeId == null ? 43 : $gradeId.hashCode());
        Object $subjectId = this.getSubjectId();
        result = result * PRIME + ($subjectId == null ? 43 : $subjectId.hashCode());
        Object $packageName = this.getPackageName();
        result = result * PRIME + ($packageName == null ? 43 : $packageName.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Unset fields print as the word null.
        return "RequestPackageV2Info(termId=" + this.getTermId() + ", gradeId=" + this.getGradeId() + ", subjectId=" + this.getSubjectId() + ", packageName=" + this.getPackageName() + ")";
    }
}
