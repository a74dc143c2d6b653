/*
 * A row of a claim list that extends ExamPaperListVO with a draw id, a subject code, a
 * comprehensive flag and a creation date hidden from JSON. equals, hashCode and toString cover
 * these four fields only. They include the hidden date even though it never enters or leaves JSON.
 */
package com.syrirel.teach.model.vo;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

public class ClaimListVO extends ExamPaperListVO {

    private Long drawId;

    @JsonIgnore
    private Date gmtCreateV2;

    /**
     * 科目标识
     */
    private String kemuCode;

    /**
     * 是否为综合
     */
    private Short isComprehensive;

    public Long getDrawId() {
        return drawId;
    }

    public Date getGmtCreateV2() {
        return gmtCreateV2;
    }

    public String getKemuCode() {
        return kemuCode;
    }

    public Short getIsComprehensive() {
        return isComprehensive;
    }

    public void setDrawId(Long drawId) {
        this.drawId = drawId;
    }

    @JsonIgnore
    public void setGmtCreateV2(Date gmtCreateV2) {
        this.gmtCreateV2 = gmtCreateV2;
    }

    public void setKemuCode(String kemuCode) {
        this.kemuCode = kemuCode;
    }

    public void setIsComprehensive(Short isComprehensive) {
        this.isComprehensive = isComprehensive;
    }

    /**
     * Compares drawId, isComprehensive, gmtCreateV2 and kemuCode in that order. Date equality
     * compares millisecond values, so two rows that differ only in creation time are unequal even
     * when their JSON is identical.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ClaimListVO)) return false;
        final ClaimListVO other = (ClaimListVO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$drawId = this.getDrawId();
        final Object other$drawId = other.getDrawId();
        if (this$drawId == null ? other$drawId != null : !this$drawId.equals(other$drawId)) return false;
        final Object this$isComprehensive = this.getIsComprehensive();
        final Object other$isComprehensive = other.getIsComprehensive();
        if (this$isComprehensive == null ? other$isComprehensive != null : !this$isComprehensive.equals(other$isComprehensive))
            return false;
        final Object this$gmtCreateV2 = this.getGmtCreateV2();
        final Object other$gmtCreateV2 = other.getGmtCreateV2();
        if (this$gmtCreateV2 == null ? other$gmtCreateV2 != null : !this$gmtCreateV2.equals(other$gmtCreateV2))
            return false;
        final Object this$kemuCode = this.getKemuCode();
        final Object other$kemuCode = other.getKemuCode();
        if (this$kemuCode == null ? other$kemuCode != null : !this$kemuCode.equals(other$kemuCode)) return false;
        return true;
    }

    @Override
    protected boolean canEqual(Object other) {
        return other instanceof ClaimListVO;
    }

    /**
     * Worked example: with all four fields null the result runs 1, 102, 6061, 357642 and ends at
     * 357642*59+43 = 21100921. The order matches equals.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $drawId = this.getDrawId();
        result = result * PRIME + ($drawId == null ? 43 : $drawId.hashCode());
        final Object $isComprehensive = this.getIsComprehensive();
        result = result * PRIME + ($isComprehensive == null ? 43 : $isComprehensive.hashCode());
        final Object $gmtCreateV2 = this.getGmtCreateV2();
        result = result * PRIME + ($gmtCreateV2 == null ? 43 : $gmtCreateV2.hashCode());
        final Object $kemuCode = this.getKemuCode();
        result = result * PRIME + ($kemuCode == null ? 43 : $kemuCode.hashCode());
        return result;
    }

    /**
     * Prints gmtCreateV2 through Date.toString, a value that the JSON form of this row never
     * carries.
     */
    @Override
    public String toString() {
        return "ClaimListVO(drawId=" + this.getDrawId() + ", gmtCreateV2=" + this.getGmtCreateV2() + ", kemuCode=" + this.getKemuCode() + ", isComprehensive=" + this.getIsComprehensive() + ")";
    }
}
