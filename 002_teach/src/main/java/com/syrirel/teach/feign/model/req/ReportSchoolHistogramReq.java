/*
 * Holds the parameters of one query for a school's histogram report as a mutable value object:
 * exam id, school code, the header interval type, wlType and subjectCom. Lombok supplies the
 * no-argument and all-argument constructors and a builder. Getters, setters, equals, hashCode and
 * toString are written out, so Lombok does not generate them. Equality and hashing use all five
 * fields, so two requests filled with the same values compare equal and share one hash-map key.
 */
package com.syrirel.teach.feign.model.req;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.SuperBuilder;

/**
 * @Description 查询学校分层信息入参
 **/
@AllArgsConstructor
@Data
@SuperBuilder
@NoArgsConstructor
public class ReportSchoolHistogramReq {

    private Long examId;

    private String schoolCode;
    //表头区间类型
    private Integer type;
    //物理还是历史
    private Integer wlType;
    //组合科目
    private String subjectCom;

    public Long getExamId() {
        return examId;
    }

    public String getSchoolCode() {
        return schoolCode;
    }

    public Integer getType() {
        return type;
    }

    public Integer getWlType() {
        return wlType;
    }

    public String getSubjectCom() {
        return subjectCom;
    }

    public void setExamId(Long examId) {
        this.examId = examId;
    }

    public void setSchoolCode(String schoolCode) {
        this.schoolCode = schoolCode;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setWlType(Integer wlType) {
        this.wlType = wlType;
    }

    public void setSubjectCom(String subjectCom) {
        this.subjectCom = subjectCom;
    }

    /**
     * Returns false at the first field that differs, checking examId, type, wlType, schoolCode,
     * then subjectCom; two nulls match, while a null and a non-null do not.
     */
    public boolean equals(Object o) {
        if(o == this) return true;
        if(!(o instanceof ReportSchoolHistogramReq)) return false;
        ReportSchoolHistogramReq other = (ReportSchoolHistogramReq) o;
        // Asks the other object whether it accepts this one, so a subclass that overrides canEqual
        // can refuse equality with a plain instance and keep equals symmetric.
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
        Object this$schoolCode = this.getSchoolCode();
        Object other$schoolCode = other.getSchoolCode();
        if(this$schoolCode == null ? other$schoolCode != null : !this$schoolCode.equals(other$schoolCode))
            return false;
        Object this$subjectCom = this.getSubjectCom();
        Object other$subjectCom = other.getSubjectCom();
        if(this$subjectCom == null ? other$subjectCom != null : !this$subjectCom.equals(other$subjectCom))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof ReportSchoolHistogramReq;
    }

    /**
     * Folds the same five fields that equals compares, counting each null as 43, with multiplier
     * 59 and silent int overflow; with every field null the result is 1244954382, so equal
     * requests always hash alike.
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
        Object $schoolCode = this.getSchoolCode();
        result = result * PRIME + ($schoolCode == null ? 43 : $schoolCode.hashCode());
        Object $subjectCom = this.getSubjectCom();
        result = result * PRIME + ($subjectCom == null ? 43 : $subjectCom.hashCode());
        return result;
    }

    /**
     * Null fields print as the text null, e.g. ReportSchoolHistogramReq(examId=null, ...), so the
     * output is safe to log for a half-filled request.
     */
    public String toString() {
        return "ReportSchoolHistogramReq(examId=" + this.getExamId() + ", schoolCode=" + this.getSchoolCode() + ", type=" + this.getType() + ", wlType=" + this.getWlType() + ", subjectCom=" + this.getSubjectCom() + ")";
    }
}
