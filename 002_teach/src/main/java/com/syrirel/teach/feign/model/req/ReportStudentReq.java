/*
 * Bundles the filters of a student-level report query: exam, school, subject, a critical-student
 * score line, class type, query type, a list of student codes and a score range. Lombok adds the
 * constructors and a builder, while the accessors, equals, hashCode and toString are written out
 * by hand. Every field may be null, and nothing in the class checks the values or how they relate
 * to each other. Equality and the hash take in all nine fields, including the list and the three
 * BigDecimal values, so their library equality rules decide when two requests match.
 */
package com.syrirel.teach.feign.model.req;

import java.math.BigDecimal;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.SuperBuilder;

/**
 * @Description 查询报告-考生信息入参
 **/
@AllArgsConstructor
@Data
@SuperBuilder
@NoArgsConstructor
public class ReportStudentReq {
    /**
     * 考试ID .
     */
    private Long examId;
    /**
     * 学校编码.
     */
    private String schoolCode;
    /**
     * 科目编码.
     */
    private String subjectCode;
    /***
     *  临界生分数线.
     */
    private BigDecimal scoreLine;
    /**
     * 班级类型.
     */
    private Integer classType;
    /**
     * 查询:总报告/逻辑班/完整班/班级组合班.
     */
    private Integer type;
    /**
     * 学生编码.
     */
    List<String> studentCodeList;

    // 分数区间起止
    BigDecimal startScore;

    /**
     * Like studentCodeList and startScore, this field has no access modifier, so code in the same
     * package can read or write it directly without the setter; nothing here checks that
     * startScore is at most endScore.
     */
    BigDecimal endScore;

    public Long getExamId() {
        return examId;
    }

    public String getSchoolCode() {
        return schoolCode;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public BigDecimal getScoreLine() {
        return scoreLine;
    }

    public Integer getClassType() {
        return classType;
    }

    public Integer getType() {
        return type;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes a caller makes to it also
     * change this request and its hash.
     */
    public List<String> getStudentCodeList() {
        return studentCodeList;
    }

    public BigDecimal getStartScore() {
        return startScore;
    }

    public BigDecimal getEndScore() {
        return endScore;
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

    public void setScoreLine(BigDecimal scoreLine) {
        this.scoreLine = scoreLine;
    }

    public void setClassType(Integer classType) {
        this.classType = classType;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * Keeps the caller's list reference as it is, so later changes to that list show up in this
     * request.
     */
    public void setStudentCodeList(List<String> studentCodeList) {
        this.studentCodeList = studentCodeList;
    }

    public void setStartScore(BigDecimal startScore) {
        this.startScore = startScore;
    }

    public void setEndScore(BigDecimal endScore) {
        this.endScore = endScore;
    }

    /**
     * Checks examId, classType, type, schoolCode, subjectCode, scoreLine, studentCodeList,
     * startScore, then endScore, and returns false at the first difference; two nulls count as
     * equal.
     */
    public boolean equals(Object o) {
        if(o == this) return true;
        if(!(o instanceof ReportStudentReq)) return false;
        ReportStudentReq other = (ReportStudentReq) o;
        if(!other.canEqual((Object) this)) return false;
        Object this$examId = this.getExamId();
        Object other$examId = other.getExamId();
        if(this$examId == null ? other$examId != null : !this$examId.equals(other$examId)) return false;
        Object this$classType = this.getClassType();
        Object other$classType = other.getClassType();
        if(this$classType == null ? other$classType != null : !this$classType.equals(other$classType)) return false;
        Object this$type = this.getType();
        Object other$type = other.getType();
        if(this$type == null ? other$type != null : !this$type.equals(other$type)) return false;
        Object this$schoolCode = this.getSchoolCode();
        Object other$schoolCode = other.getSchoolCode();
        if(this$schoolCode == null ? other$schoolCode != null : !this$schoolCode.equals(other$schoolCode))
            return false;
        Object this$subjectCode = this.getSubjectCode();
        Object other$subjectCode = other.getSubjectCode();
        if(this$subjectCode == null ? other$subjectCode != null : !this$subjectCode.equals(other$subjectCode))
            return false;
        Object this$scoreLine = this.getScoreLine();
        Object other$scoreLine = other.getScoreLine();
        // BigDecimal.equals also compares scale, so a scoreLine of 80 and one of 80.0 make two
        // requests unequal even though the numbers are the same.
        if(this$scoreLine == null ? other$scoreLine != null : !this$scoreLine.equals(other$scoreLine))
            return false;
        Object this$studentCodeList = this.getStudentCodeList();
        Object other$studentCodeList = other.getStudentCodeList();
        // List equality is element by element and in order, so lists holding the same codes in a
        // different order, or with a duplicate, do not match.
        if(this$studentCodeList == null ? other$studentCodeList != null : !this$studentCodeList.equals(other$studentCodeList))
            return false;
        Object this$startScore = this.getStartScore();
        Object other$startScore = other.getStartScore();
        if(this$startScore == null ? other$startScore != null : !this$startScore.equals(other$startScore))
            return false;
        Object this$endScore = this.getEndScore();
        Object other$endScore = other.getEndScore();
        if(this$endScore == null ? other$endScore != null : !this$endScore.equals(other$endScore))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof ReportStudentReq;
    }

    /**
     * Mixes in the nine fields with multiplier 59 and 43 for null, letting int overflow wrap; with
     * all fields null the steps run through 1244954382, 437864549, 64204658 and -506892431 before
     * ending at 158117686. The BigDecimal hashes depend on scale as well, in line with equals.
     */
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $examId = this.getExamId();
        result = result * PRIME + ($examId == null ? 43 : $examId.hashCode());
        Object $classType = this.getClassType();
        result = result * PRIME + ($classType == null ? 43 : $classType.hashCode());
        Object $type = this.getType();
        result = result * PRIME + ($type == null ? 43 : $type.hashCode());
        Object $schoolCode = this.getSchoolCode();
        result = result * PRIME + ($schoolCode == null ? 43 : $schoolCode.hashCode());
        Object $subjectCode = this.getSubjectCode();
        result = result * PRIME + ($subjectCode == null ? 43 : $subjectCode.hashCode());
        Object $scoreLine = this.getScoreLine();
        result = result * PRIME + ($scoreLine == null ? 43 : $scoreLine.hashCode());
        Object $studentCodeList = this.getStudentCodeList();
        result = result * PRIME + ($studentCodeList == null ? 43 : $studentCodeList.hashCode());
        Object $startScore = this.getStartScore();
        result = result * PRIME + ($startScore == null ? 43 : $startScore.hashCode());
        Object $endScore = this.getEndScore();
        result = result * PRIME + ($endScore == null ? 43 : $endScore.hashCode());
        return result;
    }

    /**
     * The student code list prints through its own toString, and null fields print as the text
     * null.
     */
    public String toString() {
        return "ReportStudentReq(examId=" + this.getExamId() + ", schoolCode=" + this.getSchoolCode() + ", subjectCode=" + this.getSubjectCode() + ", scoreLine=" + this.getScoreLine() + ", classType=" + this.getClassType() + ", type=" + this.getType() + ", studentCodeList=" + this.getStudentCodeList() + ", startScore=" + this.getStartScore() + ", endScore=" + this.getEndScore() + ")";
    }
}
