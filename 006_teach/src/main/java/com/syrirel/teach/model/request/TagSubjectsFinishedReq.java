/*
 * A request naming one exam paper and a list of subject codes, with Bean Validation constraints on
 * both fields. The constraints take effect only when a validator is run over the object. equals,
 * hashCode and toString cover both fields.
 */
package com.syrirel.teach.model.request;

import java.util.List;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

public class TagSubjectsFinishedReq {

    /**
     * The validator reports this message when paperId is null.
     */
    @NotNull(message = "试卷id不能为空")
    private Long paperId;

    @Size(min = 1, message = "学科编码不能为空")
    private List<Long> subjectCodes;

    public Long getPaperId() {
        return paperId;
    }

    public List<Long> getSubjectCodes() {
        return subjectCodes;
    }

    public void setPaperId(Long paperId) {
        this.paperId = paperId;
    }

    public void setSubjectCodes(List<Long> subjectCodes) {
        this.subjectCodes = subjectCodes;
    }

    /**
     * The list comparison is order-sensitive: codes [1, 2] and [2, 1] make two requests unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TagSubjectsFinishedReq)) return false;
        final TagSubjectsFinishedReq other = (TagSubjectsFinishedReq) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$paperId = this.getPaperId();
        final Object other$paperId = other.getPaperId();
        if (this$paperId == null ? other$paperId != null : !this$paperId.equals(other$paperId)) return false;
        final Object this$subjectCodes = this.getSubjectCodes();
        final Object other$subjectCodes = other.getSubjectCodes();
        if (this$subjectCodes == null ? other$subjectCodes != null : !this$subjectCodes.equals(other$subjectCodes))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof TagSubjectsFinishedReq;
    }

    /**
     * Worked example: paperId 5 with an empty list gives (1*59+5)*59+1 = 3777, since an empty List
     * hashes to 1.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $paperId = this.getPaperId();
        result = result * PRIME + ($paperId == null ? 43 : $paperId.hashCode());
        final Object $subjectCodes = this.getSubjectCodes();
        result = result * PRIME + ($subjectCodes == null ? 43 : $subjectCodes.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "TagSubjectsFinishedReq(paperId=" + this.getPaperId() + ", subjectCodes=" + this.getSubjectCodes() + ")";
    }
}
