/*
 * Carries the query parameters for an exam-line detail request: organization code, grade, term,
 * exam mode, class type and subject group. Callers fill it through setters or constructors, or
 * chain calls on the object from builder(), whose values are copied into a new instance when
 * build() runs. Equality, hashing and toString all read the six fields through their getters. Two
 * instances of this class with matching field values, nulls included, therefore compare equal and
 * hash alike.
 */
package com.syrirel.teach.feign.model.req;

import com.syrirel.teach.client.model.req.official.TermApiInfo;

public class ExamLineDetailReq {
    /**
     * 组织机构编号
     */
    private String officialCode;
    /**
     * 年级编号
     */
    private Long  gradeCode;
    /**
     * 学年学期
     */
    private TermApiInfo termApiInfo;
    /**
     * 考试模式
     */
    private Integer examMode;
    /**
     * 班级类型
     */
    private Integer classType;
    /**
     * 选考分组编号
     */
    private String subjectGroupType;

    /**
     * Copies each staged value from the builder, so later builder calls do not alter this
     * instance. A TermApiInfo set on the builder is still shared by reference, since only the
     * reference is assigned.
     */
    protected ExamLineDetailReq(ExamLineDetailReqBuilder<?, ?> b) {
        this.officialCode = b.officialCode;
        this.gradeCode = b.gradeCode;
        this.termApiInfo = b.termApiInfo;
        this.examMode = b.examMode;
        this.classType = b.classType;
        this.subjectGroupType = b.subjectGroupType;
    }

    /**
     * Returns a fresh builder on each call, so separate chains never share staged values. The
     * wildcard types let the same chain work for builders typed by a subclass.
     */
    public static ExamLineDetailReqBuilder<?, ?> builder() {
        return new ExamLineDetailReqBuilderImpl();
    }


    public String getOfficialCode() {
        return this.officialCode;
    }

    public Long getGradeCode() {
        return this.gradeCode;
    }

    public TermApiInfo getTermApiInfo() {
        return this.termApiInfo;
    }

    public Integer getExamMode() {
        return this.examMode;
    }

    public Integer getClassType() {
        return this.classType;
    }

    public String getSubjectGroupType() {
        return this.subjectGroupType;
    }

    public void setOfficialCode(String officialCode) {
        this.officialCode = officialCode;
    }

    public void setGradeCode(Long gradeCode) {
        this.gradeCode = gradeCode;
    }

    public void setTermApiInfo(TermApiInfo termApiInfo) {
        this.termApiInfo = termApiInfo;
    }

    public void setExamMode(Integer examMode) {
        this.examMode = examMode;
    }

    public void setClassType(Integer classType) {
        this.classType = classType;
    }

    public void setSubjectGroupType(String subjectGroupType) {
        this.subjectGroupType = subjectGroupType;
    }


    /**
     * Compares fields in the order gradeCode, examMode, classType, officialCode, termApiInfo,
     * subjectGroupType and returns false at the first mismatch. A field matches when both sides
     * are null or when the left value's equals accepts the right. The labelled blocks only let a
     * match break out to the next field check.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ExamLineDetailReq)) {
            return false;
        }
        final ExamLineDetailReq other = (ExamLineDetailReq) o;
        // Asks the other object whether it accepts this one. A subclass that narrows canEqual can
        // then refuse equality with a plain ExamLineDetailReq, which keeps equals symmetric.
        if (!other.canEqual(this)) {
            return false;
        }
        final Object this$gradeCode = this.getGradeCode();
        final Object other$gradeCode = other.getGradeCode();
        gradeCodeCheck:
        {
            if (this$gradeCode == null) {
                if (other$gradeCode == null) {
                    break gradeCodeCheck;
                }
            } else if (this$gradeCode.equals(other$gradeCode)) {
                break gradeCodeCheck;
            }
            return false;
        }
        final Object this$examMode = this.getExamMode();
        final Object other$examMode = other.getExamMode();
        examModeCheck:
        {
            if (this$examMode == null) {
                if (other$examMode == null) {
                    break examModeCheck;
                }
            } else if (this$examMode.equals(other$examMode)) {
                break examModeCheck;
            }
            return false;
        }
        final Object this$classType = this.getClassType();
        final Object other$classType = other.getClassType();
        classTypeCheck:
        {
            if (this$classType == null) {
                if (other$classType == null) {
                    break classTypeCheck;
                }
            } else if (this$classType.equals(other$classType)) {
                break classTypeCheck;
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
        final Object this$termApiInfo = this.getTermApiInfo();
        final Object other$termApiInfo = other.getTermApiInfo();
        termApiInfoCheck:
        {
            if (this$termApiInfo == null) {
                if (other$termApiInfo == null) {
                    break termApiInfoCheck;
                }
            } else if (this$termApiInfo.equals(other$termApiInfo)) {
                break termApiInfoCheck;
            }
            return false;
        }
        final Object this$subjectGroupType = this.getSubjectGroupType();
        final Object other$subjectGroupType = other.getSubjectGroupType();
        // The last field decides the result directly: matching values give true and anything else
        // gives false.
        if (this$subjectGroupType == null) {
            if (other$subjectGroupType == null) {
                return true;
            }
        } else if (this$subjectGroupType.equals(other$subjectGroupType)) {
            return true;
        }
        return false;
    }

    /**
     * Override this in any subclass that adds fields to equals. Otherwise a base instance could
     * equal a subclass instance in one direction only.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof ExamLineDetailReq;
    }

    /**
     * Folds the same six fields in the same order as equals, starting at 1 and computing result*59
     * plus the field's hash, with 43 standing for null. With every field null the running value
     * goes 102, 6061, 357642 and so on. Later steps wrap past int range, which is harmless because
     * only agreement with equals matters.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $gradeCode = this.getGradeCode();
        result = result * 59 + (($gradeCode == null) ? 43 : $gradeCode.hashCode());
        final Object $examMode = this.getExamMode();
        result = result * 59 + (($examMode == null) ? 43 : $examMode.hashCode());
        final Object $classType = this.getClassType();
        result = result * 59 + (($classType == null) ? 43 : $classType.hashCode());
        final Object $officialCode = this.getOfficialCode();
        result = result * 59 + (($officialCode == null) ? 43 : $officialCode.hashCode());
        final Object $termApiInfo = this.getTermApiInfo();
        result = result * 59 + (($termApiInfo == null) ? 43 : $termApiInfo.hashCode());
        final Object $subjectGroupType = this.getSubjectGroupType();
        result = result * 59 + (($subjectGroupType == null) ? 43 : $subjectGroupType.hashCode());
        return result;
    }

    /**
     * Reads through the getters, so a null field prints as null and termApiInfo prints through its
     * own toString.
     */
    @Override
    public String toString() {
        return "ExamLineDetailReq(officialCode=" + this.getOfficialCode() + ", gradeCode=" + this.getGradeCode() + ", termApiInfo=" + this.getTermApiInfo() + ", examMode=" + this.getExamMode() + ", classType=" + this.getClassType() + ", subjectGroupType=" + this.getSubjectGroupType() + ")";
    }

    /**
     * Takes values in declaration order. Swapping examMode and classType still compiles because
     * both are Integer; the builder's named methods avoid that mix-up.
     */
    public ExamLineDetailReq(final String officialCode, final Long gradeCode, final TermApiInfo termApiInfo, final Integer examMode, final Integer classType, final String subjectGroupType) {
        this.officialCode = officialCode;
        this.gradeCode = gradeCode;
        this.termApiInfo = termApiInfo;
        this.examMode = examMode;
        this.classType = classType;
        this.subjectGroupType = subjectGroupType;
    }

    /**
     * Leaves every field null until setters fill it.
     */
    public ExamLineDetailReq() {
    }

    /**
     * The only concrete builder: self returns this instance and build hands it to the protected
     * constructor.
     */
    private static final class ExamLineDetailReqBuilderImpl extends ExamLineDetailReqBuilder<ExamLineDetailReq, ExamLineDetailReqBuilderImpl> {
        @Override
        protected ExamLineDetailReqBuilderImpl self() {
            return this;
        }

        @Override
        public ExamLineDetailReq build() {
            return new ExamLineDetailReq(this);
        }
    }

    /**
     * C is the type build produces and B is the builder type each setter returns. A chain like
     * builder().officialCode(x).gradeCode(1L).build() therefore keeps its concrete type at every
     * step. Values sit in the builder's own fields until build copies them.
     */
    public abstract static class ExamLineDetailReqBuilder<C extends ExamLineDetailReq, B extends ExamLineDetailReqBuilder<C, B>> {
        private String officialCode;
        private Long gradeCode;
        private TermApiInfo termApiInfo;
        private Integer examMode;
        private Integer classType;
        private String subjectGroupType;

        /**
         * Implementations return themselves here, so the setters below can return B without a
         * cast.
         */
        protected abstract B self();

        public abstract C build();

        /**
         * Each setter overwrites any earlier value for its field, so calling one twice keeps the
         * last value.
         */
        public B officialCode(final String officialCode) {
            this.officialCode = officialCode;
            return this.self();
        }

        public B gradeCode(final Long gradeCode) {
            this.gradeCode = gradeCode;
            return this.self();
        }

        public B termApiInfo(final TermApiInfo termApiInfo) {
            this.termApiInfo = termApiInfo;
            return this.self();
        }

        public B examMode(final Integer examMode) {
            this.examMode = examMode;
            return this.self();
        }

        public B classType(final Integer classType) {
            this.classType = classType;
            return this.self();
        }

        public B subjectGroupType(final String subjectGroupType) {
            this.subjectGroupType = subjectGroupType;
            return this.self();
        }

        /**
         * Shows the staged values, so a half-built request can be inspected before build.
         */
        @Override
        public String toString() {
            return "ExamLineDetailReq.ExamLineDetailReqBuilder(officialCode=" + this.officialCode + ", gradeCode=" + this.gradeCode + ", termApiInfo=" + this.termApiInfo + ", examMode=" + this.examMode + ", classType=" + this.classType + ", subjectGroupType=" + this.subjectGroupType + ")";
        }
    }
}
