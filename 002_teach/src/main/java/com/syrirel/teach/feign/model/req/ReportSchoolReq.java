/*
 * Carries the filters of a school-level report query: exam, league code, school, subject, the
 * query type and wlType, all nullable. It is a plain mutable value object: Lombok adds the
 * no-argument and all-argument constructors and a builder. The accessors, equals, hashCode and
 * toString are written by hand, so Lombok leaves them alone. Equality and the hash both take all
 * six fields into account, so a request can act as a key in a hash-based map as long as it is not
 * changed while stored there.
 */
package com.syrirel.teach.feign.model.req;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.SuperBuilder;

/**
 * @Description 查询报告-学校信息入参
 **/
@AllArgsConstructor
@Data
@SuperBuilder
@NoArgsConstructor
public class ReportSchoolReq {
    /**
     * 考试ID
     */
    private Long examId;
    /**
     * 联考编码
     */
    private String leagueCode;
    /**
     * 学校编码（学校报告）
     */
    private String schoolCode;
    /**
     * 科目编码
     */
    private String subjectCode;
    /**
     * 查询:逻辑班/完整班/班级组合
     */
    private Integer type;

    /***
     *  wlType判断是物理还是历史
     */
    private Integer wlType;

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

    /**
     * Compares examId, type, wlType, leagueCode, schoolCode and subjectCode in that order and
     * stops at the first mismatch; a null field equals only a null field.
     */
    public boolean equals(Object o) {
        if(o == this) return true;
        if(!(o instanceof ReportSchoolReq)) return false;
        ReportSchoolReq other = (ReportSchoolReq) o;
        // This check runs after the instanceof test so that a subclass overriding canEqual can
        // refuse to equal a base instance, which keeps a.equals(b) and b.equals(a) in agreement.
        if(!other.canEqual((Object) this)) return false;
        Object this$examId = this.getExamId();
        Object other$examId = other.getExamId();
        if(this$examId == null ? other$examId != null : !this$examId.equals(other$examId)) return false;
        Object this$type = this.getType();
        Object other$type = other.getType();
        if(this$type == null ? other$type != null : !this$type.equals(other$type)) return false;
        Object this$wlType = this.getWlType();
        Object other$wlType = other.getWlType();
        if(this$wlType == null ? other$wlType != null : !this$wlType.equals(other$wlType)) return false;
        Object this$leagueCode = this.getLeagueCode();
        Object other$leagueCode = other.getLeagueCode();
        if(this$leagueCode == null ? other$leagueCode != null : !this$leagueCode.equals(other$leagueCode))
            return false;
        Object this$schoolCode = this.getSchoolCode();
        Object other$schoolCode = other.getSchoolCode();
        if(this$schoolCode == null ? other$schoolCode != null : !this$schoolCode.equals(other$schoolCode))
            return false;
        Object this$subjectCode = this.getSubjectCode();
        Object other$subjectCode = other.getSubjectCode();
        if(this$subjectCode == null ? other$subjectCode != null : !this$subjectCode.equals(other$subjectCode))
            return false;
        return true;
    }

    /**
     * Overriding this in a subclass that adds fields is what stops a base instance and a subclass
     * instance from comparing equal.
     */
    protected boolean canEqual(Object other) {
        return other instanceof ReportSchoolReq;
    }

    /**
     * Each field is mixed in with multiplier 59, with 43 used for null and int overflow left to
     * wrap; for example, a request with all six fields null hashes to 437864549, because the fifth
     * step gives 1244954382, and times 59 plus 43 wraps past the int range.
     */
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $examId = this.getExamId();
        result = result * PRIME + ($examId == null ? 43 : $examId.hashCode());
        Object $type = this.getType();
        result = result * PRIME + ($type == null ? 43 : $type.hashCode());
        Object $wlType = this.getWlType();
        result = result * PRIME + ($wlType == null ? 43 : $wlType.hashCode());
        Object $leagueCode = this.getLeagueCode();
        result = result * PRIME + ($leagueCode == null ? 43 : $leagueCode.hashCode());
        Object $schoolCode = this.getSchoolCode();
        result = result * PRIME + ($schoolCode == null ? 43 : $schoolCode.hashCode());
        Object $subjectCode = this.getSubjectCode();
        result = result * PRIME + ($subjectCode == null ? 43 : $subjectCode.hashCode());
        return result;
    }

    /**
     * Lists all six fields in declaration order, with null shown as the text null, so a
     * half-filled request can still be logged.
     */
    public String toString() {
        return "ReportSchoolReq(examId=" + this.getExamId() + ", leagueCode=" + this.getLeagueCode() + ", schoolCode=" + this.getSchoolCode() + ", subjectCode=" + this.getSubjectCode() + ", type=" + this.getType() + ", wlType=" + this.getWlType() + ")";
    }
}
