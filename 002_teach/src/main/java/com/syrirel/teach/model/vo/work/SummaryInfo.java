/*
 * Holds three display values for a homework summary, all as strings: a grade-wide assigned count,
 * an average submit rate and an average correcting rate. Getters and void setters pass them
 * through unchanged. equals, hashCode and toString use all three fields in the same order, so two
 * summaries match only when every string matches exactly.
 */
package com.syrirel.teach.model.vo.work;

import io.swagger.annotations.ApiModelProperty;

public class SummaryInfo {
    /**
     * The count is kept as a String, so any formatting applied before it is set is kept as is, and
     * nothing here checks that it is numeric.
     */
    @ApiModelProperty("年级总布置量'")
    private String njAssignCount;
    @ApiModelProperty("平均提交率'")
    private String submitRate;
    @ApiModelProperty("平均批改率'")
    private String avgCorrectingRate;

    public String getNjAssignCount() {
        return njAssignCount;
    }

    public String getSubmitRate() {
        return submitRate;
    }

    public String getAvgCorrectingRate() {
        return avgCorrectingRate;
    }

    public void setNjAssignCount(String njAssignCount) {
        this.njAssignCount = njAssignCount;
    }

    public void setSubmitRate(String submitRate) {
        this.submitRate = submitRate;
    }

    public void setAvgCorrectingRate(String avgCorrectingRate) {
        this.avgCorrectingRate = avgCorrectingRate;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof SummaryInfo)) return false;
        final SummaryInfo other = (SummaryInfo) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$njAssignCount = this.getNjAssignCount();
        final Object other$njAssignCount = other.getNjAssignCount();
        // Comparison is on text, so "5" and "05", or "0.5" and "0.50", count as different values
        // even when they mean the same number.
        if (this$njAssignCount == null ? other$njAssignCount != null : !this$njAssignCount.equals(other$njAssignCount))
            return false;
        final Object this$submitRate = this.getSubmitRate();
        final Object other$submitRate = other.getSubmitRate();
        if (this$submitRate == null ? other$submitRate != null : !this$submitRate.equals(other$submitRate))
            return false;
        final Object this$avgCorrectingRate = this.getAvgCorrectingRate();
        final Object other$avgCorrectingRate = other.getAvgCorrectingRate();
        if (this$avgCorrectingRate == null ? other$avgCorrectingRate != null : !this$avgCorrectingRate.equals(other$avgCorrectingRate))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof SummaryInfo;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $njAssignCount = this.getNjAssignCount();
        // Each string's hash folds in as result times 59 plus that hash, with 43 for null; with
        // all three null the result is ((1*59+43)*59+43)*59+43 = 357642.
        result = result * PRIME + ($njAssignCount == null ? 43 : $njAssignCount.hashCode());
        final Object $submitRate = this.getSubmitRate();
        result = result * PRIME + ($submitRate == null ? 43 : $submitRate.hashCode());
        final Object $avgCorrectingRate = this.getAvgCorrectingRate();
        result = result * PRIME + ($avgCorrectingRate == null ? 43 : $avgCorrectingRate.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Null fields print as the word null, so the output cannot tell a missing value from the
        // text "null".
        return "SummaryInfo(njAssignCount=" + this.getNjAssignCount() + ", submitRate=" + this.getSubmitRate() + ", avgCorrectingRate=" + this.getAvgCorrectingRate() + ")";
    }
}
