/*
 * Carries the filters for a grade distribution query: exam id, organization code, subject code,
 * and three integer selectors for exam type, subject type and merge type. Instances are filled
 * through setters, the six-argument constructor, or builder(). The builder's build() copies the
 * staged values into a new object through the protected constructor. Equality and hashing walk the
 * same fields in the same order: examId, the three Integer types, then schoolCode and subjectCode.
 * As a result, equal objects hash alike.
 */
package com.syrirel.teach.feign.model.req;

/**
 * The fields carry no access modifier, so other classes in this package can read and write them
 * directly, bypassing the setters.
 */
public class GradeDistributionReq {
    /**
     * 考试编号
     */
    Long examId;
    /**
     * 组织机构号
     */
    String schoolCode;
    /**
     * 学科编号
     */
    String subjectCode;
    /**
     * 考试类型
     */
    Integer examType;
    /**
     * 科目类型
     */
    Integer subjectType;
    /**
     * 合并类型
     */
    Integer unitedType;
    
    /**
     * Copies each staged builder value once, so later changes to the builder do not reach this
     * instance.
     */
    protected GradeDistributionReq(GradeDistributionReqBuilder<?, ?> b) {
        this.examId = b.examId;
        this.schoolCode = b.schoolCode;
        this.subjectCode = b.subjectCode;
        this.examType = b.examType;
        this.subjectType = b.subjectType;
        this.unitedType = b.unitedType;
    }
    
    /**
     * Each call makes a new builder, so separate chains never share staged values.
     */
    public static GradeDistributionReqBuilder<?, ?> builder() {
        return new GradeDistributionReqBuilderImpl();
    }
    
    
    public Long getExamId() {
        return this.examId;
    }
    
    public String getSchoolCode() {
        return this.schoolCode;
    }
    
    public String getSubjectCode() {
        return this.subjectCode;
    }
    
    public Integer getExamType() {
        return this.examType;
    }
    
    public Integer getSubjectType() {
        return this.subjectType;
    }
    
    public Integer getUnitedType() {
        return this.unitedType;
    }
    
    public void setExamId(Long examId) {
        this.examId = examId;
    }
    
    public void setSchoolCode(String schoolCode) {
        this.schoolCode = schoolCode;
    }
    
    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }
    
    public void setExamType(Integer examType) {
        this.examType = examType;
    }
    
    public void setSubjectType(Integer subjectType) {
        this.subjectType = subjectType;
    }
    
    public void setUnitedType(Integer unitedType) {
        this.unitedType = unitedType;
    }
    
    
    /**
     * Compares in the order examId, examType, subjectType, unitedType, schoolCode, subjectCode and
     * stops at the first mismatch; two nulls count as a match. For example, two requests that
     * differ only in unitedType, 1 versus null, fail at the fourth check.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GradeDistributionReq)) {
            return false;
        }
        final GradeDistributionReq other = (GradeDistributionReq) o;
        // Lets a subclass with a narrower canEqual refuse this comparison, so a.equals(b) and
        // b.equals(a) agree.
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
        final Object this$examType = this.getExamType();
        final Object other$examType = other.getExamType();
        examTypeCheck:
        {
            if (this$examType == null) {
                if (other$examType == null) {
                    break examTypeCheck;
                }
            } else if (this$examType.equals(other$examType)) {
                break examTypeCheck;
            }
            return false;
        }
        final Object this$subjectType = this.getSubjectType();
        final Object other$subjectType = other.getSubjectType();
        subjectTypeCheck:
        {
            if (this$subjectType == null) {
                if (other$subjectType == null) {
                    break subjectTypeCheck;
                }
            } else if (this$subjectType.equals(other$subjectType)) {
                break subjectTypeCheck;
            }
            return false;
        }
        final Object this$unitedType = this.getUnitedType();
        final Object other$unitedType = other.getUnitedType();
        unitedTypeCheck:
        {
            if (this$unitedType == null) {
                if (other$unitedType == null) {
                    break unitedTypeCheck;
                }
            } else if (this$unitedType.equals(other$unitedType)) {
                break unitedTypeCheck;
            }
            return false;
        }
        final Object this$schoolCode = this.getSchoolCode();
        final Object other$schoolCode = other.getSchoolCode();
        schoolCodeCheck:
        {
            if (this$schoolCode == null) {
                if (other$schoolCode == null) {
                    break schoolCodeCheck;
                }
            } else if (this$schoolCode.equals(other$schoolCode)) {
                break schoolCodeCheck;
            }
            return false;
        }
        // The final field's result is returned directly instead of breaking out of a labelled
        // block.
        final Object this$subjectCode = this.getSubjectCode();
        final Object other$subjectCode = other.getSubjectCode();
        if (this$subjectCode == null) {
            if (other$subjectCode == null) {
                return true;
            }
        } else if (this$subjectCode.equals(other$subjectCode)) {
            return true;
        }
        return false;
    }
    
    /**
     * A subclass that adds fields to equals should override this too. Otherwise a base instance
     * could equal a subclass instance in one direction only.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof GradeDistributionReq;
    }
    
    /**
     * Follows the equals order, and each step is result*59 plus the field's hash, or 43 when null.
     * With examId 5L and every other field null, the first step gives 59+5 = 64, since a Long's
     * hash of 5 is 5. The second step gives 64*59+43 = 3819.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $examId = this.getExamId();
        result = result * 59 + (($examId == null) ? 43 : $examId.hashCode());
        final Object $examType = this.getExamType();
        result = result * 59 + (($examType == null) ? 43 : $examType.hashCode());
        final Object $subjectType = this.getSubjectType();
        result = result * 59 + (($subjectType == null) ? 43 : $subjectType.hashCode());
        final Object $unitedType = this.getUnitedType();
        result = result * 59 + (($unitedType == null) ? 43 : $unitedType.hashCode());
        final Object $schoolCode = this.getSchoolCode();
        result = result * 59 + (($schoolCode == null) ? 43 : $schoolCode.hashCode());
        final Object $subjectCode = this.getSubjectCode();
        result = result * 59 + (($subjectCode == null) ? 43 : $subjectCode.hashCode());
        return result;
    }
    
    /**
     * Prints fields in declaration order, which differs from the comparison order used by equals
     * and hashCode.
     */
    @Override
    public String toString() {
        return "GradeDistributionReq(examId=" + this.getExamId() + ", schoolCode=" + this.getSchoolCode() + ", subjectCode=" + this.getSubjectCode() + ", examType=" + this.getExamType() + ", subjectType=" + this.getSubjectType() + ", unitedType=" + this.getUnitedType() + ")";
    }
    
    /**
     * The argument order matches the field declarations. The three Integer selectors sit side by
     * side, so swapping them compiles without error.
     */
    public GradeDistributionReq(final Long examId, final String schoolCode, final String subjectCode, final Integer examType, final Integer subjectType, final Integer unitedType) {
        this.examId = examId;
        this.schoolCode = schoolCode;
        this.subjectCode = subjectCode;
        this.examType = examType;
        this.subjectType = subjectType;
        this.unitedType = unitedType;
    }
    
    /**
     * All six fields stay null until set.
     */
    public GradeDistributionReq() {
    }
    
    /**
     * The only concrete builder. Its self returns this, so chained calls keep the
     * GradeDistributionReqBuilderImpl type until build.
     */
    private static final class GradeDistributionReqBuilderImpl extends GradeDistributionReqBuilder<GradeDistributionReq, GradeDistributionReqBuilderImpl> {
        @Override
        protected GradeDistributionReqBuilderImpl self() {
            return this;
        }
        
        @Override
        public GradeDistributionReq build() {
            return new GradeDistributionReq(this);
        }
    }
    
    /**
     * Stages values in its own private fields, so nothing reaches a GradeDistributionReq until
     * build runs. Each build call creates a separate instance from the same staged values.
     */
    public abstract static class GradeDistributionReqBuilder<C extends GradeDistributionReq, B extends GradeDistributionReqBuilder<C, B>> {
        private Long examId;
        private String schoolCode;
        private String subjectCode;
        private Integer examType;
        private Integer subjectType;
        private Integer unitedType;
        
        protected abstract B self();
        
        public abstract C build();
        
        /**
         * Each setter stores its value and returns self(), so it can appear anywhere in the chain.
         * Repeating a setter keeps the last value.
         */
        public B examId(final Long examId) {
            this.examId = examId;
            return this.self();
        }
        
        public B schoolCode(final String schoolCode) {
            this.schoolCode = schoolCode;
            return this.self();
        }
        
        public B subjectCode(final String subjectCode) {
            this.subjectCode = subjectCode;
            return this.self();
        }
        
        public B examType(final Integer examType) {
            this.examType = examType;
            return this.self();
        }
        
        public B subjectType(final Integer subjectType) {
            this.subjectType = subjectType;
            return this.self();
        }
        
        public B unitedType(final Integer unitedType) {
            this.unitedType = unitedType;
            return this.self();
        }
        
        /**
         * Lists the staged values in declaration order before build is called.
         */
        @Override
        public String toString() {
            return "GradeDistributionReq.GradeDistributionReqBuilder(examId=" + this.examId + ", schoolCode=" + this.schoolCode + ", subjectCode=" + this.subjectCode + ", examType=" + this.examType + ", subjectType=" + this.subjectType + ", unitedType=" + this.unitedType + ")";
        }
    }
}
