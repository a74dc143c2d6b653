/*
 * A row of an audit list that extends ExamPaperListVO with the paper's status and role codes and a
 * list of per-subject entries. Each entry holds a subject name, a draw user and an audit-pass
 * flag. Inside this file the name DrawUserDTO resolves to the nested class, not to the top-level
 * DrawUserDTO of the same package. equals, hashCode and toString of both classes cover only the
 * fields declared here. The entry list is compared element by element, in order, through the
 * nested class's equals.
 */
package com.syrirel.teach.model.vo;

import java.util.List;

public class AuditListVO extends ExamPaperListVO {

    /**
     * Because the nested DrawUserDTO shadows the package-level one, a list of the top-level type
     * cannot be passed to setDrawUserList.
     */
    private List<DrawUserDTO> drawUserList;

    private Short paperStatus;

    private Short paperRole;

    public List<DrawUserDTO> getDrawUserList() {
        return drawUserList;
    }

    public Short getPaperStatus() {
        return paperStatus;
    }

    public Short getPaperRole() {
        return paperRole;
    }

    public void setDrawUserList(List<DrawUserDTO> drawUserList) {
        this.drawUserList = drawUserList;
    }

    public void setPaperStatus(Short paperStatus) {
        this.paperStatus = paperStatus;
    }

    public void setPaperRole(Short paperRole) {
        this.paperRole = paperRole;
    }

    /**
     * Checks paperStatus, then paperRole, then drawUserList, stopping at the first difference.
     * Fields inherited from ExamPaperListVO are not consulted, so rows for different papers
     * compare equal when these three match.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AuditListVO)) return false;
        final AuditListVO other = (AuditListVO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$paperStatus = this.getPaperStatus();
        final Object other$paperStatus = other.getPaperStatus();
        if (this$paperStatus == null ? other$paperStatus != null : !this$paperStatus.equals(other$paperStatus))
            return false;
        final Object this$paperRole = this.getPaperRole();
        final Object other$paperRole = other.getPaperRole();
        if (this$paperRole == null ? other$paperRole != null : !this$paperRole.equals(other$paperRole)) return false;
        final Object this$drawUserList = this.getDrawUserList();
        final Object other$drawUserList = other.getDrawUserList();
        if (this$drawUserList == null ? other$drawUserList != null : !this$drawUserList.equals(other$drawUserList))
            return false;
        return true;
    }

    /**
     * Narrows the accepted type to AuditListVO, overriding the parent's version. A subclass that
     * narrows it further can then still keep equals symmetric.
     */
    @Override
    protected boolean canEqual(Object other) {
        return other instanceof AuditListVO;
    }

    /**
     * Uses the same field order as equals, with 59 as the multiplier and 43 for null. The list's
     * part comes from List.hashCode over the nested entries' own hashes.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $paperStatus = this.getPaperStatus();
        result = result * PRIME + ($paperStatus == null ? 43 : $paperStatus.hashCode());
        final Object $paperRole = this.getPaperRole();
        result = result * PRIME + ($paperRole == null ? 43 : $paperRole.hashCode());
        final Object $drawUserList = this.getDrawUserList();
        result = result * PRIME + ($drawUserList == null ? 43 : $drawUserList.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "AuditListVO(drawUserList=" + this.getDrawUserList() + ", paperStatus=" + this.getPaperStatus() + ", paperRole=" + this.getPaperRole() + ")";
    }

    /**
     * A static nested class, so it can be created without an AuditListVO instance. It is a
     * separate type from the top-level DrawUserDTO, and the two never compare equal because each
     * equals tests instanceof its own class.
     */
    public static class DrawUserDTO {

        private String subjectName;

        private String drawUser;

        /**
         * Starts at 0, so a new entry reads 0 until setAuditPass is called, and a JSON binder
         * leaves 0 when the input omits the field. setAuditPass(null) replaces it with null.
         */
        private Short auditPass = 0;

        public String getSubjectName() {
            return subjectName;
        }

        public String getDrawUser() {
            return drawUser;
        }

        public Short getAuditPass() {
            return auditPass;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        public void setDrawUser(String drawUser) {
            this.drawUser = drawUser;
        }

        public void setAuditPass(Short auditPass) {
            this.auditPass = auditPass;
        }

        /**
         * Compares auditPass first, then subjectName and drawUser. All three must match, and null
         * matches only null.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof DrawUserDTO)) return false;
            final DrawUserDTO other = (DrawUserDTO) o;
            if (!other.canEqual((Object) this)) return false;
            final Object this$auditPass = this.getAuditPass();
            final Object other$auditPass = other.getAuditPass();
            if (this$auditPass == null ? other$auditPass != null : !this$auditPass.equals(other$auditPass))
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

        protected boolean canEqual(Object other) {
            return other instanceof DrawUserDTO;
        }

        /**
         * Worked example: auditPass 0 with both strings null gives ((1*59+0)*59+43)*59+43 =
         * 3524*59+43 = 207959.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $auditPass = this.getAuditPass();
            result = result * PRIME + ($auditPass == null ? 43 : $auditPass.hashCode());
            final Object $subjectName = this.getSubjectName();
            result = result * PRIME + ($subjectName == null ? 43 : $subjectName.hashCode());
            final Object $drawUser = this.getDrawUser();
            result = result * PRIME + ($drawUser == null ? 43 : $drawUser.hashCode());
            return result;
        }

        /**
         * The text is prefixed with the outer class name, which tells it apart from the top-level
         * DrawUserDTO in logs.
         */
        @Override
        public String toString() {
            return "AuditListVO.DrawUserDTO(subjectName=" + this.getSubjectName() + ", drawUser=" + this.getDrawUser() + ", auditPass=" + this.getAuditPass() + ")";
        }
    }
}
