/*
 * A per-subject entry holding a subject name, a draw user, a tagging state and an audit status. No
 * field has an initializer, so each starts null. equals and hashCode cover all four fields and
 * check the two Short codes before the two strings. It is a different class from
 * AuditListVO.DrawUserDTO, which has auditPass in place of the two codes, and code inside
 * AuditListVO refers to that nested one.
 */
package com.syrirel.teach.model.vo;

public class DrawUserDTO {

    private String subjectName;

    private String drawUser;

    private Short taggingState;

    private Short auditStatus;

    public String getSubjectName() {
        return subjectName;
    }

    public String getDrawUser() {
        return drawUser;
    }

    public Short getTaggingState() {
        return taggingState;
    }

    public Short getAuditStatus() {
        return auditStatus;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setDrawUser(String drawUser) {
        this.drawUser = drawUser;
    }

    public void setTaggingState(Short taggingState) {
        this.taggingState = taggingState;
    }

    public void setAuditStatus(Short auditStatus) {
        this.auditStatus = auditStatus;
    }

    /**
     * Each pair matches when both are null or equal by value. Short equality compares the numeric
     * value, so two distinct Short objects holding 1 match.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DrawUserDTO)) return false;
        final DrawUserDTO other = (DrawUserDTO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$taggingState = this.getTaggingState();
        final Object other$taggingState = other.getTaggingState();
        if (this$taggingState == null ? other$taggingState != null : !this$taggingState.equals(other$taggingState))
            return false;
        final Object this$auditStatus = this.getAuditStatus();
        final Object other$auditStatus = other.getAuditStatus();
        if (this$auditStatus == null ? other$auditStatus != null : !this$auditStatus.equals(other$auditStatus))
            return false;
        final Object this$subjectName = this.getSubjectName();
        final Object other$subjectName = other.getSubjectName();
        if (this$subjectName == null ? other$subjectName != null : !this$subjectName.equals(other$subjectName))
            return false;
        final Object this$drawUser = this.getDrawUser();
        final Object other$drawUser = other.getDrawUser();
        if (this$drawUser == null ? other$drawUser != null : !this$drawUser.equals(other$drawUser)) return false;
        return true;
    }

    /**
     * equals calls this on the other object, so a subclass that overrides it can refuse equality
     * with a plain DrawUserDTO.
     */
    protected boolean canEqual(Object other) {
        return other instanceof DrawUserDTO;
    }

    /**
     * Worked example: taggingState 1 and auditStatus 2 with both strings null give 60, then 3542,
     * then 209021, and finally 209021*59+43 = 12332282.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $taggingState = this.getTaggingState();
        result = result * PRIME + ($taggingState == null ? 43 : $taggingState.hashCode());
        final Object $auditStatus = this.getAuditStatus();
        result = result * PRIME + ($auditStatus == null ? 43 : $auditStatus.hashCode());
        final Object $subjectName = this.getSubjectName();
        result = result * PRIME + ($subjectName == null ? 43 : $subjectName.hashCode());
        final Object $drawUser = this.getDrawUser();
        result = result * PRIME + ($drawUser == null ? 43 : $drawUser.hashCode());
        return result;
    }

    /**
     * Prints the fields in declaration order, which differs from the order used by equals and
     * hashCode.
     */
    @Override
    public String toString() {
        return "DrawUserDTO(subjectName=" + this.getSubjectName() + ", drawUser=" + this.getDrawUser() + ", taggingState=" + this.getTaggingState() + ", auditStatus=" + this.getAuditStatus() + ")";
    }
}
