/*
 * Holds the summary facts of one exam for a report: its code, name, mode, organisation, term and
 * grade, plus the counts of schools, classes, students and subjects. Every field is a boxed value
 * that may stay null. Fields are set through the all-argument constructor, the setters or the
 * builder. Equality and hashing look at all eleven fields and treat two nulls as equal, and
 * toString prints them in declaration order.
 */
package com.syrirel.teach.feign.model.res;

import lombok.experimental.SuperBuilder;

/**
 * Only the builder is generated by the annotation. Everything else here is written out, so a newly
 * added field is ignored by equals, hashCode and toString until it is added to each of them.
 */
@SuperBuilder
public class ReportExamBaseResp {

    // 考试id
    private Long examCode;

    // 考试名称
    private String examName;

    // 考试类型
    private Integer examMode;

    // 机构id
    private Integer orgCode;

    // 学期id
    private Integer termCode;

    // 学期名称
    private String termName;

    // 年级编码
    private Long gradeCode;

    // 学校数量
    private Integer schoolNum;

    // 班级数量
    private Integer classNum;

    // 学生数量
    private Integer studentNum;

    // 考试科目数量
    private Integer subjectNum;

    /**
     * Getters return the stored boxed values, so a caller doing arithmetic on a count such as
     * studentNum gets a NullPointerException on unboxing if the field was never set.
     */
    public Long getExamCode() {
        return examCode;
    }

    public String getExamName() {
        return examName;
    }

    public Integer getExamMode() {
        return examMode;
    }

    public Integer getOrgCode() {
        return orgCode;
    }

    public Integer getTermCode() {
        return termCode;
    }

    public String getTermName() {
        return termName;
    }

    public Long getGradeCode() {
        return gradeCode;
    }

    public Integer getSchoolNum() {
        return schoolNum;
    }

    public Integer getClassNum() {
        return classNum;
    }

    public Integer getStudentNum() {
        return studentNum;
    }

    public Integer getSubjectNum() {
        return subjectNum;
    }

    /**
     * Setters accept null and check no range, so a negative count or any exam mode value is stored
     * unchanged.
     */
    public void setExamCode(Long examCode) {
        this.examCode = examCode;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public void setExamMode(Integer examMode) {
        this.examMode = examMode;
    }

    public void setOrgCode(Integer orgCode) {
        this.orgCode = orgCode;
    }

    public void setTermCode(Integer termCode) {
        this.termCode = termCode;
    }

    public void setTermName(String termName) {
        this.termName = termName;
    }

    public void setGradeCode(Long gradeCode) {
        this.gradeCode = gradeCode;
    }

    public void setSchoolNum(Integer schoolNum) {
        this.schoolNum = schoolNum;
    }

    public void setClassNum(Integer classNum) {
        this.classNum = classNum;
    }

    public void setStudentNum(Integer studentNum) {
        this.studentNum = studentNum;
    }

    public void setSubjectNum(Integer subjectNum) {
        this.subjectNum = subjectNum;
    }

    /**
     * Two instances match only when every field is equal. Fields are compared one pair at a time,
     * and the first mismatch returns false.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ReportExamBaseResp)) return false;
        final ReportExamBaseResp other = (ReportExamBaseResp) o;
        // The reverse check lets a subclass that overrides canEqual refuse to equal a plain
        // instance, which keeps the relation symmetric.
        if (!other.canEqual((Object) this)) return false;
        final Object this$examCode = this.getExamCode();
        final Object other$examCode = other.getExamCode();
        // A null on one side only is a mismatch, while null on both sides passes. Boxed types must
        // also agree, so a Long examCode of 5 equals only another Long 5.
        if (this$examCode == null ? other$examCode != null : !this$examCode.equals(other$examCode)) return false;
        final Object this$examMode = this.getExamMode();
        final Object other$examMode = other.getExamMode();
        if (this$examMode == null ? other$examMode != null : !this$examMode.equals(other$examMode)) return false;
        final Object this$orgCode = this.getOrgCode();
        final Object other$orgCode = other.getOrgCode();
        if (this$orgCode == null ? other$orgCode != null : !this$orgCode.equals(other$orgCode)) return false;
        final Object this$termCode = this.getTermCode();
        final Object other$termCode = other.getTermCode();
        if (this$termCode == null ? other$termCode != null : !this$termCode.equals(other$termCode)) return false;
        final Object this$gradeCode = this.getGradeCode();
        final Object other$gradeCode = other.getGradeCode();
        if (this$gradeCode == null ? other$gradeCode != null : !this$gradeCode.equals(other$gradeCode)) return false;
        final Object this$schoolNum = this.getSchoolNum();
        final Object other$schoolNum = other.getSchoolNum();
        if (this$schoolNum == null ? other$schoolNum != null : !this$schoolNum.equals(other$schoolNum)) return false;
        final Object this$classNum = this.getClassNum();
        final Object other$classNum = other.getClassNum();
        if (this$classNum == null ? other$classNum != null : !this$classNum.equals(other$classNum)) return false;
        final Object this$studentNum = this.getStudentNum();
        final Object other$studentNum = other.getStudentNum();
        if (this$studentNum == null ? other$studentNum != null : !this$studentNum.equals(other$studentNum))
            return false;
        final Object this$subjectNum = this.getSubjectNum();
        final Object other$subjectNum = other.getSubjectNum();
        if (this$subjectNum == null ? other$subjectNum != null : !this$subjectNum.equals(other$subjectNum))
            return false;
        // The two String fields are checked after all the numeric ones, which changes only how
        // soon a mismatch is found, not the result.
        final Object this$examName = this.getExamName();
        final Object other$examName = other.getExamName();
        if (this$examName == null ? other$examName != null : !this$examName.equals(other$examName)) return false;
        final Object this$termName = this.getTermName();
        final Object other$termName = other.getTermName();
        if (this$termName == null ? other$termName != null : !this$termName.equals(other$termName)) return false;
        return true;
    }

    /**
     * Any subclass instance passes this test, so a subclass that adds fields but keeps this method
     * can compare equal to a base instance holding the same eleven values.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof ReportExamBaseResp;
    }

    /**
     * Folds the fields in the same order as equals: start at 1, then for each field multiply by 59
     * and add its hash, or 43 for null. With all fields null, the first steps give 1 * 59 + 43 =
     * 102 and then 102 * 59 + 43 = 6061. Later steps overflow int and wrap, which does no harm
     * because only equal objects need equal hashes.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $examCode = this.getExamCode();
        result = result * PRIME + ($examCode == null ? 43 : $examCode.hashCode());
        final Object $examMode = this.getExamMode();
        result = result * PRIME + ($examMode == null ? 43 : $examMode.hashCode());
        final Object $orgCode = this.getOrgCode();
        result = result * PRIME + ($orgCode == null ? 43 : $orgCode.hashCode());
        final Object $termCode = this.getTermCode();
        result = result * PRIME + ($termCode == null ? 43 : $termCode.hashCode());
        final Object $gradeCode = this.getGradeCode();
        result = result * PRIME + ($gradeCode == null ? 43 : $gradeCode.hashCode());
        final Object $schoolNum = this.getSchoolNum();
        result = result * PRIME + ($schoolNum == null ? 43 : $schoolNum.hashCode());
        final Object $classNum = this.getClassNum();
        result = result * PRIME + ($classNum == null ? 43 : $classNum.hashCode());
        final Object $studentNum = this.getStudentNum();
        result = result * PRIME + ($studentNum == null ? 43 : $studentNum.hashCode());
        final Object $subjectNum = this.getSubjectNum();
        result = result * PRIME + ($subjectNum == null ? 43 : $subjectNum.hashCode());
        final Object $examName = this.getExamName();
        result = result * PRIME + ($examName == null ? 43 : $examName.hashCode());
        final Object $termName = this.getTermName();
        result = result * PRIME + ($termName == null ? 43 : $termName.hashCode());
        return result;
    }

    /**
     * Lists the fields in declaration order, unlike equals, and prints each null as the word null.
     */
    public String toString() {
        return "ReportExamBaseResp(examCode=" + this.getExamCode() + ", examName=" + this.getExamName() + ", examMode=" + this.getExamMode() + ", orgCode=" + this.getOrgCode() + ", termCode=" + this.getTermCode() + ", termName=" + this.getTermName() + ", gradeCode=" + this.getGradeCode() + ", schoolNum=" + this.getSchoolNum() + ", classNum=" + this.getClassNum() + ", studentNum=" + this.getStudentNum() + ", subjectNum=" + this.getSubjectNum() + ")";
    }

    /**
     * Arguments are positional and several share a type: examMode, orgCode, termCode, schoolNum,
     * classNum, studentNum and subjectNum are all Integer. Swapping two of them still compiles and
     * silently stores values in the wrong fields.
     */
    public ReportExamBaseResp(final Long examCode, final String examName, final Integer examMode, final Integer orgCode, final Integer termCode, final String termName, final Long gradeCode, final Integer schoolNum, final Integer classNum, final Integer studentNum, final Integer subjectNum) {
        this.examCode = examCode;
        this.examName = examName;
        this.examMode = examMode;
        this.orgCode = orgCode;
        this.termCode = termCode;
        this.termName = termName;
        this.gradeCode = gradeCode;
        this.schoolNum = schoolNum;
        this.classNum = classNum;
        this.studentNum = studentNum;
        this.subjectNum = subjectNum;
    }

    /**
     * Leaves every field null until setters fill them, so hashCode on a fresh instance is the
     * all-null value traced above.
     */
    public ReportExamBaseResp() {
    }
}
