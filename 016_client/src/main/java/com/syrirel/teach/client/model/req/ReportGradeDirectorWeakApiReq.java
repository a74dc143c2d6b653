/*
 * Carries the parameters of a weak-subject report request for a grade director: exam, school,
 * class type and mode, a subject, a list of class codes and a second subject code. Callers fill it
 * through the builder, through the all-arguments constructor, or through the no-argument
 * constructor and setters, and read it back with getters. Two requests are equal when all seven
 * fields are equal, with null matching only null, and hashCode combines the same seven fields so
 * equal requests hash alike. No field is checked or defaulted, so any of them may be null.
 */
package com.syrirel.teach.client.model.req;

import java.util.List;

import lombok.experimental.SuperBuilder;

/**
 * SuperBuilder provides a static builder() whose build() passes the collected values to a
 * constructor that takes the builder; fields left unset on the builder stay null.
 */
@SuperBuilder
public class ReportGradeDirectorWeakApiReq {

    /**
     * 考试编码
     */
    private Long examCode;
    /**
     * 学校编码
     */
    private Long schoolCode;
    /**
     * 班级类型
     */
    private Integer classType;
    /**
     * 班级所属分班模式id
     */
    private Integer classMode;
    /**
     * 单科编码
     */
    private String subjectCode;
    /**
     * 班级编码
     */
    private List<Long> classCodes;

    /**
     *  312模式下当为重点班时，此参数表示指定为重点班对应的科目
     */
    private String threeOneTwoSubjectCode;

    /**
     * Leaves every field null, so setters are the only way to fill the object after this.
     */
    public ReportGradeDirectorWeakApiReq() {
    }

    /**
     * Assigns the arguments without checks, so swapping the two Long or the two Integer arguments
     * still compiles but puts values in the wrong fields.
     */
    public ReportGradeDirectorWeakApiReq(Long examCode, Long schoolCode, Integer classType, Integer classMode, String subjectCode, List<Long> classCodes, String threeOneTwoSubjectCode) {
        this.examCode = examCode;
        this.schoolCode = schoolCode;
        this.classType = classType;
        this.classMode = classMode;
        this.subjectCode = subjectCode;
        this.classCodes = classCodes;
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

    public Integer getClassMode() {
        return classMode;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    /**
     * Returns the stored list itself, so a caller that changes it also changes this request and
     * its equals and hashCode results.
     */
    public List<Long> getClassCodes() {
        return classCodes;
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

    public void setClassMode(Integer classMode) {
        this.classMode = classMode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    /**
     * Keeps the reference passed in rather than a copy; null is accepted and stays null.
     */
    public void setClassCodes(List<Long> classCodes) {
        this.classCodes = classCodes;
    }

    public void setThreeOneTwoSubjectCode(String threeOneTwoSubjectCode) {
        this.threeOneTwoSubjectCode = threeOneTwoSubjectCode;
    }

    /**
     * Builds the text from every getter, printing null fields as null and the class codes through
     * the list's own toString.
     */
    public String toString() {
        return "ReportGradeDirectorWeakApiReq(examCode=" + this.getExamCode() + ", schoolCode=" + this.getSchoolCode() + ", classType=" + this.getClassType() + ", classMode=" + this.getClassMode() + ", subjectCode=" + this.getSubjectCode() + ", classCodes=" + this.getClassCodes() + ", threeOneTwoSubjectCode=" + this.getThreeOneTwoSubjectCode() + ")";
    }

    /**
     * A subclass with extra state can override this to refuse equality with a plain instance,
     * which keeps equals symmetric.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof ReportGradeDirectorWeakApiReq;
    }

    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ReportGradeDirectorWeakApiReq)) return false;
        final ReportGradeDirectorWeakApiReq other = (ReportGradeDirectorWeakApiReq) o;
        // Asks the other object as well, so a subclass instance that overrides canEqual is not
        // equal to this one even after the instanceof check passed.
        if (!other.canEqual((Object) this)) return false;
        final Object this$examCode = this.getExamCode();
        final Object other$examCode = other.getExamCode();
        // Each field test treats two nulls as equal and a single null as unequal, and the method
        // returns false at the first field that differs.
        if (this$examCode == null ? other$examCode != null : !this$examCode.equals(other$examCode)) return false;
        final Object this$schoolCode = this.getSchoolCode();
        final Object other$schoolCode = other.getSchoolCode();
        if (this$schoolCode == null ? other$schoolCode != null : !this$schoolCode.equals(other$schoolCode))
            return false;
        final Object this$classType = this.getClassType();
        final Object other$classType = other.getClassType();
        if (this$classType == null ? other$classType != null : !this$classType.equals(other$classType)) return false;
        final Object this$classMode = this.getClassMode();
        final Object other$classMode = other.getClassMode();
        if (this$classMode == null ? other$classMode != null : !this$classMode.equals(other$classMode)) return false;
        final Object this$subjectCode = this.getSubjectCode();
        final Object other$subjectCode = other.getSubjectCode();
        if (this$subjectCode == null ? other$subjectCode != null : !this$subjectCode.equals(other$subjectCode))
            return false;
        final Object this$classCodes = this.getClassCodes();
        final Object other$classCodes = other.getClassCodes();
        // List equality compares element by element in order, so the same class codes in another
        // order make the requests unequal.
        if (this$classCodes == null ? other$classCodes != null : !this$classCodes.equals(other$classCodes))
            return false;
        final Object this$threeOneTwoSubjectCode = this.getThreeOneTwoSubjectCode();
        final Object other$threeOneTwoSubjectCode = other.getThreeOneTwoSubjectCode();
        if (this$threeOneTwoSubjectCode == null ? other$threeOneTwoSubjectCode != null : !this$threeOneTwoSubjectCode.equals(other$threeOneTwoSubjectCode))
            return false;
        return true;
    }

    /**
     * Starts at 1 and, for each field, multiplies by 59 and adds the field's hash, or 43 for null;
     * with seven fields the int value can overflow and wrap, and equal requests still get equal
     * hashes.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $examCode = this.getExamCode();
        // Example: with every field null the first step gives 1*59+43 = 102 and the second gives
        // 102*59+43 = 6061.
        result = result * PRIME + ($examCode == null ? 43 : $examCode.hashCode());
        final Object $schoolCode = this.getSchoolCode();
        result = result * PRIME + ($schoolCode == null ? 43 : $schoolCode.hashCode());
        final Object $classType = this.getClassType();
        result = result * PRIME + ($classType == null ? 43 : $classType.hashCode());
        final Object $classMode = this.getClassMode();
        result = result * PRIME + ($classMode == null ? 43 : $classMode.hashCode());
        final Object $subjectCode = this.getSubjectCode();
        result = result * PRIME + ($subjectCode == null ? 43 : $subjectCode.hashCode());
        final Object $classCodes = this.getClassCodes();
        result = result * PRIME + ($classCodes == null ? 43 : $classCodes.hashCode());
        final Object $threeOneTwoSubjectCode = this.getThreeOneTwoSubjectCode();
        result = result * PRIME + ($threeOneTwoSubjectCode == null ? 43 : $threeOneTwoSubjectCode.hashCode());
        return result;
    }
}
