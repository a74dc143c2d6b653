/*
 * Holds request parameters for a school-level exam-line detail query. It combines state inherited
 * from Pager with an exam id, an organization code held as a Long, and a subject type string. The
 * builder extends Pager's builder, so both sets of values can be set in one chain. The protected
 * constructor hands the builder to Pager before copying its own fields. Equality, hashing and
 * toString cover only the three fields declared here.
 */
package com.syrirel.teach.feign.model.req;

import com.syrirel.teach.commons.model.Pager;

public class ExamLineSchoolDetailReq extends Pager {
    /**
     * 考试编号
     */
    private Long examId;
    /**
     * The organization code is stored as a Long, unlike the String used by ExamLineDetailReq, so
     * values passed between the two need conversion.
     */
    private Long officialCode ;
    private String subjectType ;
    
    protected ExamLineSchoolDetailReq(ExamLineSchoolDetailReqBuilder<?, ?> b) {
        // Lets Pager take its values from the same builder before the fields below are set.
        super(b);
        this.examId = b.examId;
        this.officialCode = b.officialCode;
        this.subjectType = b.subjectType;
    }
    
    public static ExamLineSchoolDetailReqBuilder<?, ?> builder() {
        return new ExamLineSchoolDetailReqBuilderImpl();
    }
    
    
    public Long getExamId() {
        return this.examId;
    }
    
    public Long getOfficialCode() {
        return this.officialCode;
    }
    
    public String getSubjectType() {
        return this.subjectType;
    }
    
    public void setExamId(Long examId) {
        this.examId = examId;
    }
    
    public void setOfficialCode(Long officialCode) {
        this.officialCode = officialCode;
    }
    
    public void setSubjectType(String subjectType) {
        this.subjectType = subjectType;
    }
    
    
    /**
     * Compares examId, officialCode and subjectType in that order and treats two nulls as a match.
     * Values inherited from Pager are not consulted, so requests that differ only there compare
     * equal.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ExamLineSchoolDetailReq)) {
            return false;
        }
        final ExamLineSchoolDetailReq other = (ExamLineSchoolDetailReq) o;
        // Gives the other side a chance to reject this one, which keeps equals symmetric with
        // subclasses.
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
        final Object this$officialCode = this.getOfficialCode();
        final Object other$officialCode = other.getOfficialCode();
        officialCodeCheck:
        {
            if (this$officialCode == null) {
                if (other$officialCode == null) {
                    break officialCodeCheck;
                }
            } else if (this$officialCode.equals(other$officialCode)) {
                break officialCodeCheck;
            }
            return false;
        }
        final Object this$subjectType = this.getSubjectType();
        final Object other$subjectType = other.getSubjectType();
        if (this$subjectType == null) {
            if (other$subjectType == null) {
                return true;
            }
        } else if (this$subjectType.equals(other$subjectType)) {
            return true;
        }
        return false;
    }
    
    protected boolean canEqual(final Object other) {
        return other instanceof ExamLineSchoolDetailReq;
    }
    
    /**
     * Uses the same 59/43 folding in the same field order as equals. An instance whose three
     * fields are all null hashes to 357642, going 1, then 102, then 6061, then 357642.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $examId = this.getExamId();
        result = result * 59 + (($examId == null) ? 43 : $examId.hashCode());
        final Object $officialCode = this.getOfficialCode();
        result = result * 59 + (($officialCode == null) ? 43 : $officialCode.hashCode());
        final Object $subjectType = this.getSubjectType();
        result = result * 59 + (($subjectType == null) ? 43 : $subjectType.hashCode());
        return result;
    }
    
    @Override
    public String toString() {
        return "ExamLineSchoolDetailReq(examId=" + this.getExamId() + ", officialCode=" + this.getOfficialCode() + ", subjectType=" + this.getSubjectType() + ")";
    }
    
    /**
     * Here Pager is set up by its no-argument constructor, not from a builder.
     */
    public ExamLineSchoolDetailReq(final Long examId, final Long officialCode, final String subjectType) {
        this.examId = examId;
        this.officialCode = officialCode;
        this.subjectType = subjectType;
    }
    
    public ExamLineSchoolDetailReq() {
    }
    
    private static final class ExamLineSchoolDetailReqBuilderImpl extends ExamLineSchoolDetailReqBuilder<ExamLineSchoolDetailReq, ExamLineSchoolDetailReqBuilderImpl> {
        @Override
        protected ExamLineSchoolDetailReqBuilderImpl self() {
            return this;
        }
        
        @Override
        public ExamLineSchoolDetailReq build() {
            return new ExamLineSchoolDetailReq(this);
        }
    }
    
    /**
     * Extends Pager.PagerBuilder with the same C/B type parameters. Inherited methods that return
     * B and the three setters here can therefore chain in any order and keep this builder type.
     */
    public abstract static class ExamLineSchoolDetailReqBuilder<C extends ExamLineSchoolDetailReq, B extends ExamLineSchoolDetailReqBuilder<C, B>> extends Pager.PagerBuilder<C, B> {
        private Long examId;
        private Long officialCode;
        private String subjectType;
        
        @Override
        protected abstract B self();
        
        @Override
        public abstract C build();
        
        public B examId(final Long examId) {
            this.examId = examId;
            return this.self();
        }
        
        public B officialCode(final Long officialCode) {
            this.officialCode = officialCode;
            return this.self();
        }
        
        public B subjectType(final String subjectType) {
            this.subjectType = subjectType;
            return this.self();
        }
        
        /**
         * Includes Pager's builder text through super.toString, which the request's own toString
         * does not do.
         */
        @Override
        public String toString() {
            return "ExamLineSchoolDetailReq.ExamLineSchoolDetailReqBuilder(super=" + super.toString() + ", examId=" + this.examId + ", officialCode=" + this.officialCode + ", subjectType=" + this.subjectType + ")";
        }
    }
}
