/*
 * Mutable data holder for an exam's per-student results, carrying a school name, an exam id and a
 * list of nested StudentDetailInfo rows on top of whatever the Pager superclass holds. Values are
 * filled through the builder, the all-args constructor or the setters, and read back through the
 * getters. Equality, hashing and text output are written out by hand over this class's own three
 * fields, and the nested class does the same over its seven fields. Comparing two results
 * therefore compares their row lists element by element, using the nested equals.
 */
package com.syrirel.teach.feign.model.res.official;

import com.syrirel.teach.commons.model.Pager;
import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;
import lombok.experimental.SuperBuilder;

import java.math.BigDecimal;
import java.util.List;

@SuperBuilder
@NoArgsConstructor
@AllArgsConstructor
public class ComprehensiveExamStudentDetailRes extends Pager {
    private String schoolName;
    private Long examId;
    /**
     * May be null. The setter stores the caller's list reference as given and the getter returns
     * that same reference, so changes made through either side show up in this object.
     */
    private List<StudentDetailInfo> studentDetailInfoList;

    public String getSchoolName() {
        return schoolName;
    }

    public Long getExamId() {
        return examId;
    }

    public List<StudentDetailInfo> getStudentDetailInfoList() {
        return studentDetailInfoList;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setExamId(Long examId) {
        this.examId = examId;
    }

    public void setStudentDetailInfoList(List<StudentDetailInfo> studentDetailInfoList) {
        this.studentDetailInfoList = studentDetailInfoList;
    }

    /**
     * Only the three local fields are compared; nothing is delegated to super.equals. Two results
     * that differ only in inherited Pager state are therefore equal.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ComprehensiveExamStudentDetailRes)) return false;
        final ComprehensiveExamStudentDetailRes other = (ComprehensiveExamStudentDetailRes) o;
        // Asking the other object's canEqual keeps equals symmetric when a subclass overrides
        // canEqual to reject plain instances of this class.
        if (!other.canEqual((Object) this)) return false;
        final Object this$examId = this.getExamId();
        final Object other$examId = other.getExamId();
        // A null field equals only a null field. A non-null field is compared with its own equals,
        // so a null examId is never equal to any id value.
        if (this$examId == null ? other$examId != null : !this$examId.equals(other$examId)) return false;
        final Object this$schoolName = this.getSchoolName();
        final Object other$schoolName = other.getSchoolName();
        if (this$schoolName == null ? other$schoolName != null : !this$schoolName.equals(other$schoolName))
            return false;
        final Object this$studentDetailInfoList = this.getStudentDetailInfoList();
        final Object other$studentDetailInfoList = other.getStudentDetailInfoList();
        // List.equals compares size and then each pair in order, so the same rows in a different
        // order make the results unequal.
        if (this$studentDetailInfoList == null ? other$studentDetailInfoList != null : !this$studentDetailInfoList.equals(other$studentDetailInfoList))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof ComprehensiveExamStudentDetailRes;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal objects hash alike. Each step multiplies by 59
        // and adds the field's hash, or 43 for null. With all three fields null: 1*59+43=102,
        // 102*59+43=6061, 6061*59+43=357642.
        final int PRIME = 59;
        int result = 1;
        final Object $examId = this.getExamId();
        result = result * PRIME + ($examId == null ? 43 : $examId.hashCode());
        final Object $schoolName = this.getSchoolName();
        result = result * PRIME + ($schoolName == null ? 43 : $schoolName.hashCode());
        final Object $studentDetailInfoList = this.getStudentDetailInfoList();
        result = result * PRIME + ($studentDetailInfoList == null ? 43 : $studentDetailInfoList.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Reads through the getters. The list is printed by its own toString, which in turn prints
        // each row with StudentDetailInfo.toString.
        return "ComprehensiveExamStudentDetailRes(schoolName=" + this.getSchoolName() + ", examId=" + this.getExamId() + ", studentDetailInfoList=" + this.getStudentDetailInfoList() + ")";
    }

    /**
     * One row per student. It has its own builder, constructors and value methods, and no
     * superclass besides Object.
     */
    @SuperBuilder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class StudentDetailInfo {
        private String studentName;
        private String studentCode;
        private String studentExamCode;
        /**
         * A boxed Long, so an unset rank stays null rather than 0, and callers unboxing it must
         * check for null first.
         */
        private Long classRank;
        private String classCode;
        /**
         * BigDecimal.equals also compares scale, so 90.0 and 90.00 count as different scores in
         * equals and hashCode below.
         */
        private BigDecimal totalScore;
        private Integer classType;

        public String getStudentName() {
            return studentName;
        }

        public String getStudentCode() {
            return studentCode;
        }

        public String getStudentExamCode() {
            return studentExamCode;
        }

        public Long getClassRank() {
            return classRank;
        }

        public String getClassCode() {
            return classCode;
        }

        public BigDecimal getTotalScore() {
            return totalScore;
        }

        public Integer getClassType() {
            return classType;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public void setStudentCode(String studentCode) {
            this.studentCode = studentCode;
        }

        public void setStudentExamCode(String studentExamCode) {
            this.studentExamCode = studentExamCode;
        }

        public void setClassRank(Long classRank) {
            this.classRank = classRank;
        }

        public void setClassCode(String classCode) {
            this.classCode = classCode;
        }

        public void setTotalScore(BigDecimal totalScore) {
            this.totalScore = totalScore;
        }

        public void setClassType(Integer classType) {
            this.classType = classType;
        }

        /**
         * The checks run in a fixed order: classRank, classType, studentName, studentCode,
         * studentExamCode, classCode, totalScore. The first mismatch returns false, and a null
         * field matches only a null field.
         */
        @Override
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof StudentDetailInfo)) return false;
            final StudentDetailInfo other = (StudentDetailInfo) o;
            if (!other.canEqual((Object) this)) return false;
            final Object this$classRank = this.getClassRank();
            final Object other$classRank = other.getClassRank();
            if (this$classRank == null ? other$classRank != null : !this$classRank.equals(other$classRank))
                return false;
            final Object this$classType = this.getClassType();
            final Object other$classType = other.getClassType();
            if (this$classType == null ? other$classType != null : !this$classType.equals(other$classType))
                return false;
            final Object this$studentName = this.getStudentName();
            final Object other$studentName = other.getStudentName();
            if (this$studentName == null ? other$studentName != null : !this$studentName.equals(other$studentName))
                return false;
            final Object this$studentCode = this.getStudentCode();
            final Object other$studentCode = other.getStudentCode();
            if (this$studentCode == null ? other$studentCode != null : !this$studentCode.equals(other$studentCode))
                return false;
            final Object this$studentExamCode = this.getStudentExamCode();
            final Object other$studentExamCode = other.getStudentExamCode();
            if (this$studentExamCode == null ? other$studentExamCode != null : !this$studentExamCode.equals(other$studentExamCode))
                return false;
            final Object this$classCode = this.getClassCode();
            final Object other$classCode = other.getClassCode();
            if (this$classCode == null ? other$classCode != null : !this$classCode.equals(other$classCode))
                return false;
            final Object this$totalScore = this.getTotalScore();
            final Object other$totalScore = other.getTotalScore();
            // Because of scale, two rows whose totals differ only in trailing zeros, such as 90.0
            // against 90.00, are unequal here.
            if (this$totalScore == null ? other$totalScore != null : !this$totalScore.equals(other$totalScore))
                return false;
            return true;
        }

        protected boolean canEqual(final Object other) {
            return other instanceof StudentDetailInfo;
        }

        @Override
        public int hashCode() {
            // The same 59/43 scheme as the outer class, over the seven fields in the order equals
            // checks them. BigDecimal.hashCode also depends on scale, which keeps it consistent
            // with equals.
            final int PRIME = 59;
            int result = 1;
            final Object $classRank = this.getClassRank();
            result = result * PRIME + ($classRank == null ? 43 : $classRank.hashCode());
            final Object $classType = this.getClassType();
            result = result * PRIME + ($classType == null ? 43 : $classType.hashCode());
            final Object $studentName = this.getStudentName();
            result = result * PRIME + ($studentName == null ? 43 : $studentName.hashCode());
            final Object $studentCode = this.getStudentCode();
            result = result * PRIME + ($studentCode == null ? 43 : $studentCode.hashCode());
            final Object $studentExamCode = this.getStudentExamCode();
            result = result * PRIME + ($studentExamCode == null ? 43 : $studentExamCode.hashCode());
            final Object $classCode = this.getClassCode();
            result = result * PRIME + ($classCode == null ? 43 : $classCode.hashCode());
            final Object $totalScore = this.getTotalScore();
            result = result * PRIME + ($totalScore == null ? 43 : $totalScore.hashCode());
            return result;
        }

        @Override
        public String toString() {
            // The text is prefixed with the outer class name, and each of the seven fields is read
            // through its getter, so nulls print as "null".
            return "ComprehensiveExamStudentDetailRes.StudentDetailInfo(studentName=" + this.getStudentName() + ", studentCode=" + this.getStudentCode() + ", studentExamCode=" + this.getStudentExamCode() + ", classRank=" + this.getClassRank() + ", classCode=" + this.getClassCode() + ", totalScore=" + this.getTotalScore() + ", classType=" + this.getClassType() + ")";
        }
    }
}
