/*
 * Holds an average finished rate and a list of AdsCockpitZyBjjyfszylsqkVo rows for the
 * homework-assignment suggestion area. It has void setters and value-based equals, hashCode and
 * toString over both fields.
 */
package com.syrirel.teach.model.vo.work;

import java.util.List;

/**
 * 布置作业建议区域
 */
public class SuggestInfo {
    /**
     * A boxed Double, so it can be null when no rate was set; null takes part in equals and
     * hashCode like any other value.
     */
    private Double avgFinishedRate;
    private List<AdsCockpitZyBjjyfszylsqkVo> detailList;

    public Double getAvgFinishedRate() {
        return avgFinishedRate;
    }

    public List<AdsCockpitZyBjjyfszylsqkVo> getDetailList() {
        return detailList;
    }

    public void setAvgFinishedRate(Double avgFinishedRate) {
        this.avgFinishedRate = avgFinishedRate;
    }

    public void setDetailList(List<AdsCockpitZyBjjyfszylsqkVo> detailList) {
        this.detailList = detailList;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof SuggestInfo)) return false;
        final SuggestInfo other = (SuggestInfo) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$avgFinishedRate = this.getAvgFinishedRate();
        final Object other$avgFinishedRate = other.getAvgFinishedRate();
        // Double.equals compares bit patterns: NaN equals NaN, while 0.0 and -0.0 are unequal,
        // unlike the == operator on primitives.
        if (this$avgFinishedRate == null ? other$avgFinishedRate != null : !this$avgFinishedRate.equals(other$avgFinishedRate))
            return false;
        final Object this$detailList = this.getDetailList();
        final Object other$detailList = other.getDetailList();
        if (this$detailList == null ? other$detailList != null : !this$detailList.equals(other$detailList))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof SuggestInfo;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $avgFinishedRate = this.getAvgFinishedRate();
        // Double.hashCode mixes the high and low halves of the bit pattern, so 0.0 and -0.0 also
        // hash differently, matching equals.
        result = result * PRIME + ($avgFinishedRate == null ? 43 : $avgFinishedRate.hashCode());
        final Object $detailList = this.getDetailList();
        result = result * PRIME + ($detailList == null ? 43 : $detailList.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "SuggestInfo(avgFinishedRate=" + this.getAvgFinishedRate() + ", detailList=" + this.getDetailList() + ")";
    }
}
