/*
 * Carries the parameters of a headmaster report request: exam code, school code, class type,
 * subject code and a second subject code. Exam and school code carry @NotNull constraints with
 * messages, which take effect only when a Bean Validation validator checks the object; the
 * constructors and setters accept null. Equality and hashing cover all five fields.
 */
package com.syrirel.teach.client.model.req;

import javax.validation.constraints.NotNull;

import lombok.experimental.SuperBuilder;

/**
 * The builder sets fields by name, which avoids the argument-order risk of the five-argument
 * constructor.
 */
@SuperBuilder
public class ReportHeadmasterApiReq {

    /**
     * 考试编码
     */
    @NotNull(message = "必须指定考试编码")
    private Long examCode;
    /**
     * 学校编码
     */
    @NotNull(message = "必须指定学校编码")
    private Long schoolCode;
    /**
     * 班级类型
     */
    private Integer classType;
    /**
     * 单科编码
     */
    private String subjectCode;
    /**
     * 312模式下想要合到一起看的两个科目
     */
    private String threeOneTwoSubjectCode;

    public ReportHeadmasterApiReq() {
    }

    /**
     * Does no validation, so passing null for examCode or schoolCode yields an object that fails
     * only once a validator checks it.
     */
    public ReportHeadmasterApiReq(Long examCode, Long schoolCode, Integer classType, String subjectCode, String threeOneTwoSubjectCode) {
        this.examCode = examCode;
        this.schoolCode = schoolCode;
        this.classType = classType;
        this.subjectCode = subjectCode;
        this.threeOneTwoSubjectCode = threeOneTwoSubjectCode;
    }

    public Long getExamCode() {
        return examCode;
    }

    public Long getSchoolCode() {
        return schoolCode;
    }

    public Integer getClassType() {
        return classType;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public String getThreeOneTwoSubjectCode() {
        return threeOneTwoSubjectCode;
    }

    public void setExamCode(Long examCode) {
        this.examCode = examCode;
    }

    public void setSchoolCode(Long schoolCode) {
        this.schoolCode = schoolCode;
    }

    public void setClassType(Integer classType) {
        this.classType = classType;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public void setThreeOneTwoSubjectCode(String threeOneTwoSubjectCode) {
        this.threeOneTwoSubjectCode = threeOneTwoSubjectCode;
    }

    /**
     * Reads each field through its getter, so null values appear as the text null.
     */
    public String toString() {
        return "ReportHeadmasterApiReq(examCode=" + this.getExamCode() + ", schoolCode=" + this.getSchoolCode() + ", classType=" + this.getClassType() + ", subjectCode=" + this.getSubjectCode() + ", threeOneTwoSubjectCode=" + this.getThreeOneTwoSubjectCode() + ")";
    }

    /**
     * Overriding this in a subclass with extra fields keeps equals symmetric by rejecting
     * comparison with a plain instance.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof ReportHeadmasterApiReq;
    }

    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ReportHeadmasterApiReq)) return false;
        final ReportHeadmasterApiReq other = (ReportHeadmasterApiReq) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$examCode = this.getExamCode();
        final Object other$examCode = other.getExamCode();
        // Null-safe comparison: both null counts as equal and exactly one null as different, and
        // the first differing field ends the check.
        if (this$examCode == null ? other$examCode != null : !this$examCode.equals(other$examCode)) return false;
        final Object this$schoolCode = this.getSchoolCode();
        final Object other$schoolCode = other.getSchoolCode();
        if (this$schoolCode == null ? other$schoolCode != null : !this$schoolCode.equals(other$schoolCode))
            return false;
        final Object this$classType = this.getClassType();
        final Object other$classType = other.getClassType();
        if (this$classType == null ? other$classType != null : !this$classType.equals(other$classType)) return false;
        final Object this$subjectCode = this.getSubjectCode();
        final Object other$subjectCode = other.getSubjectCode();
        if (this$subjectCode == null ? other$subjectCode != null : !this$subjectCode.equals(other$subjectCode))
            return false;
        final Object this$threeOneTwoSubjectCode = this.getThreeOneTwoSubjectCode();
        final Object other$threeOneTwoSubjectCode = other.getThreeOneTwoSubjectCode();
        if (this$threeOneTwoSubjectCode == null ? other$threeOneTwoSubjectCode != null : !this$threeOneTwoSubjectCode.equals(other$threeOneTwoSubjectCode))
            return false;
        return true;
    }

    /**
     * Combines the fields in the same order that equals compares them, multiplying by 59 each step
     * and adding 43 for a null field.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $examCode = this.getExamCode();
        result = result * PRIME + ($examCode == null ? 43 : $examCode.hashCode());
        final Object $schoolCode = this.getSchoolCode();
        result = result * PRIME + ($schoolCode == null ? 43 : $schoolCode.hashCode());
        final Object $classType = this.getClassType();
        result = result * PRIME + ($classType == null ? 43 : $classType.hashCode());
        final Object $subjectCode = this.getSubjectCode();
        result = result * PRIME + ($subjectCode == null ? 43 : $subjectCode.hashCode());
        final Object $threeOneTwoSubjectCode = this.getThreeOneTwoSubjectCode();
        // Example: with all five fields null the running value goes 102, 6061, 357642, 21100921
        // and ends at 1244954382, which stays below the int limit.
        result = result * PRIME + ($threeOneTwoSubjectCode == null ? 43 : $threeOneTwoSubjectCode.hashCode());
        return result;
    }
}
