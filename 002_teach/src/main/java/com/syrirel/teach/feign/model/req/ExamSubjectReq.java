/*
 * Holds the single exam id that a subject lookup needs, with a not-null constraint and equality
 * based on that id alone.
 */
package com.syrirel.teach.feign.model.req;

import javax.validation.constraints.NotNull;

public class ExamSubjectReq {

    @NotNull(message ="考试id不能为空" )
    private Long examId;

    public Long getExamId() {
        return examId;
    }

    public void setExamId(Long examId) {
        this.examId = examId;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ExamSubjectReq)) {
            return false;
        }
        final ExamSubjectReq other = (ExamSubjectReq) o;
        if (!other.canEqual(this)) {
            return false;
        }
        final Object this$examId = this.getExamId();
        final Object other$examId = other.getExamId();
        if (this$examId == null) {
            if (other$examId == null) {
                return true;
            }
        }
        else if (this$examId.equals(other$examId)) {
            return true;
        }
        return false;
    }
    
    protected boolean canEqual(final Object other) {
        return other instanceof ExamSubjectReq;
    }
    
    /**
     * A null examId yields 1*59+43 = 102; otherwise the result is 59 plus the Long's hash.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $examId = this.getExamId();
        result = result * 59 + (($examId == null) ? 43 : $examId.hashCode());
        return result;
    }
    
    @Override
    public String toString() {
        return "ExamSubjectReq(examId=" + this.getExamId() + ")";
    }
}
