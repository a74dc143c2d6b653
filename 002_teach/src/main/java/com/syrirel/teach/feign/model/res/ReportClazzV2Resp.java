/*
 * Carries a report response holding one list of per-class average total scores, where each entry
 * pairs a class name and class code with a BigDecimal average. Equality, hashing and text form all
 * come from that single list. Two responses therefore match when their lists are equal element by
 * element, in order.
 */
package com.syrirel.teach.feign.model.res;

import java.math.BigDecimal;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.SuperBuilder;

/**
 * The annotation supplies builder support, while the accessors, equality and constructors below
 * are written out by hand. The nested entry type gets those same members from annotations instead.
 */
@SuperBuilder
public class ReportClazzV2Resp {

    // 相应的班级各科总分平均分信息
    private List<ClazzAvgScoreVo> classAverageTotalScoreList;

    public List<ClazzAvgScoreVo> getClassAverageTotalScoreList() {
        return classAverageTotalScoreList;
    }

    public void setClassAverageTotalScoreList(List<ClazzAvgScoreVo> classAverageTotalScoreList) {
        this.classAverageTotalScoreList = classAverageTotalScoreList;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ReportClazzV2Resp)) return false;
        final ReportClazzV2Resp other = (ReportClazzV2Resp) o;
        // Asking the other object whether it accepts this one keeps equals symmetric when a
        // subclass overrides canEqual to narrow what it matches.
        if (!other.canEqual((Object) this)) return false;
        final Object this$classAverageTotalScoreList = this.getClassAverageTotalScoreList();
        final Object other$classAverageTotalScoreList = other.getClassAverageTotalScoreList();
        if (this$classAverageTotalScoreList == null ? other$classAverageTotalScoreList != null : !this$classAverageTotalScoreList.equals(other$classAverageTotalScoreList))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof ReportClazzV2Resp;
    }

    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $classAverageTotalScoreList = this.getClassAverageTotalScoreList();
        // A null list contributes 43 instead of a hash, so a response with no list hashes to 1 *
        // 59 + 43 = 102. A non-null list uses the List hash, which depends on every element and
        // its order.
        result = result * PRIME + ($classAverageTotalScoreList == null ? 43 : $classAverageTotalScoreList.hashCode());
        return result;
    }

    public String toString() {
        return "ReportClazzV2Resp(classAverageTotalScoreList=" + this.getClassAverageTotalScoreList() + ")";
    }

    /**
     * Stores the given list reference as is, so later changes made through that list show up in
     * this response and in its hash.
     */
    public ReportClazzV2Resp(final List<ClazzAvgScoreVo> classAverageTotalScoreList) {
        this.classAverageTotalScoreList = classAverageTotalScoreList;
    }

    public ReportClazzV2Resp() {
    }

    // 班级各科总分平均分信息
    @Getter
    @Setter
    @EqualsAndHashCode
    @ToString
    @NoArgsConstructor
    @AllArgsConstructor
    @SuperBuilder
    public static class ClazzAvgScoreVo {

        // 班级名
        private String className;

        // 班级编码
        private Long classCode;

        // 平均总分
        private BigDecimal avgScore;
    }
}
