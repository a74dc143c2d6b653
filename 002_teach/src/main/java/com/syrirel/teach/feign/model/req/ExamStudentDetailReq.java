/*
 * Holds request parameters for an exam's student detail query, pairing state inherited from Pager
 * with an exam id and a school code. Values arrive through setters and constructors, or through a
 * builder chained onto Pager's builder. That builder's build() passes itself to the protected
 * constructor. Equality, hashing and toString use only examId and schoolCode.
 */
package com.syrirel.teach.feign.model.req;

import com.syrirel.teach.commons.model.Pager;

public class ExamStudentDetailReq extends Pager {
    /**
     * 考试编号
     */

    private Long examId;

    /**
     * 学校编号
     */
    private Long schoolCode;

    protected ExamStudentDetailReq(ExamStudentDetailReqBuilder<?, ?> b) {
        // Pager reads its part from the builder first, and then examId and schoolCode are copied.
        super(b);
        this.examId = b.examId;
        this.schoolCode = b.schoolCode;
    }

    public static ExamStudentDetailReqBuilder<?, ?> builder() {
        return new ExamStudentDetailReqBuilderImpl();
    }


    public Long getExamId() {
        return this.examId;
    }

    public Long getSchoolCode() {
        return this.schoolCode;
    }

    public void setExamId(Long examId) {
        this.examId = examId;
    }

    public void setSchoolCode(Long schoolCode) {
        this.schoolCode = schoolCode;
    }

    /**
     * Checks examId first and returns false on a mismatch, then lets schoolCode decide. A null on
     * both sides counts as equal, and Pager's state is not compared.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ExamStudentDetailReq)) {
            return false;
        }
        final ExamStudentDetailReq other = (ExamStudentDetailReq) o;
        if (!other.canEqual(this)) {
            return false;
        }
        final Object this$examId = this.getExamId();
        final Object other$examId = other.getExamId();
        examIdCheck:
        {
            if (this$examId == null) {
                if (other$examId == null) {
                    break examIdCheck;
                }
            } else if (this$examId.equals(other$examId)) {
                break examIdCheck;
            }
            return false;
        }
        final Object this$schoolCode = this.getSchoolCode();
        final Object other$schoolCode = other.getSchoolCode();
        if (this$schoolCode == null) {
            if (other$schoolCode == null) {
                return true;
            }
        } else if (this$schoolCode.equals(other$schoolCode)) {
            return true;
        }
        return false;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof ExamStudentDetailReq;
    }

    /**
     * Folds examId, then schoolCode, as result*59 plus the field's hash, or 43 for null. With both
     * fields null this gives 1*59+43 = 102, then 102*59+43 = 6061.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $examId = this.getExamId();
        result = result * 59 + (($examId == null) ? 43 : $examId.hashCode());
        final Object $schoolCode = this.getSchoolCode();
        result = result * 59 + (($schoolCode == null) ? 43 : $schoolCode.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ExamStudentDetailReq(examId=" + this.getExamId() + ", schoolCode=" + this.getSchoolCode() + ")";
    }

    /**
     * Sets only the two fields declared here; the Pager part comes from its no-argument
     * constructor.
     */
    public ExamStudentDetailReq(final Long examId, final Long schoolCode) {
        this.examId = examId;
        this.schoolCode = schoolCode;
    }

    public ExamStudentDetailReq() {
    }

    private static final class ExamStudentDetailReqBuilderImpl extends ExamStudentDetailReqBuilder<ExamStudentDetailReq, ExamStudentDetailReqBuilderImpl> {
        @Override
        protected ExamStudentDetailReqBuilderImpl self() {
            return this;
        }

        @Override
        public ExamStudentDetailReq build() {
            return new ExamStudentDetailReq(this);
        }
    }

    /**
     * Builds this request on top of Pager's builder. self and build stay abstract, so the private
     * Impl class fixes the concrete types.
     */
    public abstract static class ExamStudentDetailReqBuilder<C extends ExamStudentDetailReq, B extends ExamStudentDetailReqBuilder<C, B>> extends Pager.PagerBuilder<C, B> {
        private Long examId;
        private Long schoolCode;

        @Override
        protected abstract B self();

        @Override
        public abstract C build();

        public B examId(final Long examId) {
            this.examId = examId;
            return this.self();
        }

        /**
         * Overwrites any school code set earlier in the chain; null is accepted and stored as it
         * is.
         */
        public B schoolCode(final Long schoolCode) {
            this.schoolCode = schoolCode;
            return this.self();
        }

        @Override
        public String toString() {
            return "ExamStudentDetailReq.ExamStudentDetailReqBuilder(super=" + super.toString() + ", examId=" + this.examId + ", schoolCode=" + this.schoolCode + ")";
        }
    }
}
