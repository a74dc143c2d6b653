/*
 * Carries the parameters of a school report request: exam id, league code, school code, subject
 * code, a view type and a wl type. Unlike the two other request classes here, the exam is given as
 * examId and schoolCode is a String rather than a Long, so a school code taken from those requests
 * has to be turned into a String before it is set here. No field carries a constraint, and
 * equality and hashing cover all six fields.
 */
package com.syrirel.teach.client.model.req;

import lombok.experimental.SuperBuilder;

/**
 * Builder-built instances leave any unset field null, and the field comments mark the school and
 * subject codes as needed only when they apply.
 */
@SuperBuilder
public class ReportSchoolApiReq {
    /**
     * 考试id
     */
    private Long examId;
    /**
     * 联盟编码
     */
    private String leagueCode;
    /**
     * 学校编码 (若涉及)
     */
    private String schoolCode;
    /**
     * 科目编码 (若涉及)
     */
    private String subjectCode;
    /**
     * 查看类型
     */
    private Integer type;

    /**
     * 文理类型
     */
    private Integer wlType;

    public ReportSchoolApiReq() {
    }

    /**
     * Assigns the arguments without checks; the three String codes come one after another, so
     * swapping them compiles without error.
     */
    public ReportSchoolApiReq(Long examId, String leagueCode, String schoolCode, String subjectCode, Integer type, Integer wlType) {
        this.examId = examId;
        this.leagueCode = leagueCode;
        this.schoolCode = schoolCode;
        this.subjectCode = subjectCode;
        this.type = type;
        this.wlType = wlType;
    }

    public Long getExamId() {
        return examId;
    }

    public String getLeagueCode() {
        return leagueCode;
    }

    public String getSchoolCode() {
        return schoolCode;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public Integer getType() {
        return type;
    }

    public Integer getWlType() {
        return wlType;
    }

    public void setExamId(Long examId) {
        this.examId = examId;
    }

    public void setLeagueCode(String leagueCode) {
        this.leagueCode = leagueCode;
    }

    public void setSchoolCode(String schoolCode) {
        this.schoolCode = schoolCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setWlType(Integer wlType) {
        this.wlType = wlType;
    }

    public String toString() {
        return "ReportSchoolApiReq(examId=" + this.getExamId() + ", leagueCode=" + this.getLeagueCode() + ", schoolCode=" + this.getSchoolCode() + ", subjectCode=" + this.getSubjectCode() + ", type=" + this.getType() + ", wlType=" + this.getWlType() + ")";
    }

    protected boolean canEqual(final Object other) {
        return other instanceof ReportSchoolApiReq;
    }

    /**
     * Compares the numeric fields examId, type and wlType before the three String codes rather
     * than in declaration order, and returns false at the first difference; the order does not
     * change the result.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ReportSchoolApiReq)) return false;
        final ReportSchoolApiReq other = (ReportSchoolApiReq) o;
        // Gives a subclass that overrides canEqual the chance to refuse equality, which keeps the
        // relation symmetric.
        if (!other.canEqual((Object) this)) return false;
        final Object this$examId = this.getExamId();
        final Object other$examId = other.getExamId();
        // Two nulls count as equal here, and a single null does not.
        if (this$examId == null ? other$examId != null : !this$examId.equals(other$examId)) return false;
        final Object this$type = this.getType();
        final Object other$type = other.getType();
        if (this$type == null ? other$type != null : !this$type.equals(other$type)) return false;
        final Object this$wlType = this.getWlType();
        final Object other$wlType = other.getWlType();
        if (this$wlType == null ? other$wlType != null : !this$wlType.equals(other$wlType)) return false;
        final Object this$leagueCode = this.getLeagueCode();
        final Object other$leagueCode = other.getLeagueCode();
        if (this$leagueCode == null ? other$leagueCode != null : !this$leagueCode.equals(other$leagueCode))
            return false;
        final Object this$schoolCode = this.getSchoolCode();
        final Object other$schoolCode = other.getSchoolCode();
        if (this$schoolCode == null ? other$schoolCode != null : !this$schoolCode.equals(other$schoolCode))
            return false;
        final Object this$subjectCode = this.getSubjectCode();
        final Object other$subjectCode = other.getSubjectCode();
        if (this$subjectCode == null ? other$subjectCode != null : !this$subjectCode.equals(other$subjectCode))
            return false;
        return true;
    }

    /**
     * Combines the fields in the same order that equals compares them, multiplying the running
     * value by 59 and adding each field's hash, or 43 for null.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $examId = this.getExamId();
        // Example: a request with only examId set to 1 starts with 1*59 + Long.hashCode(1) = 59 +
        // 1 = 60, and each later null field then multiplies by 59 and adds 43.
        result = result * PRIME + ($examId == null ? 43 : $examId.hashCode());
        final Object $type = this.getType();
        result = result * PRIME + ($type == null ? 43 : $type.hashCode());
        final Object $wlType = this.getWlType();
        result = result * PRIME + ($wlType == null ? 43 : $wlType.hashCode());
        final Object $leagueCode = this.getLeagueCode();
        result = result * PRIME + ($leagueCode == null ? 43 : $leagueCode.hashCode());
        final Object $schoolCode = this.getSchoolCode();
        result = result * PRIME + ($schoolCode == null ? 43 : $schoolCode.hashCode());
        final Object $subjectCode = this.getSubjectCode();
        result = result * PRIME + ($subjectCode == null ? 43 : $subjectCode.hashCode());
        return result;
    }
}
