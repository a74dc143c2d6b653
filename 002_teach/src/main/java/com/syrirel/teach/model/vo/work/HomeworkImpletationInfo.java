/*
 * Pairs one SummaryInfo totals block with a list of AdsCockpitZyBjzylsqkVo detail rows. Both
 * setters return void, so fields are set one statement at a time rather than chained. equals and
 * hashCode compare the summary first and then the list.
 */
package com.syrirel.teach.model.vo.work;

import java.util.List;

public class HomeworkImpletationInfo {
    private SummaryInfo summaryInfo;

    private List<AdsCockpitZyBjzylsqkVo> detailList;

    public SummaryInfo getSummaryInfo() {
        return summaryInfo;
    }

    public List<AdsCockpitZyBjzylsqkVo> getDetailList() {
        return detailList;
    }

    /**
     * The summary object is stored by reference, so edits to it after this call also change this
     * object's equals and hashCode results.
     */
    public void setSummaryInfo(SummaryInfo summaryInfo) {
        this.summaryInfo = summaryInfo;
    }

    public void setDetailList(List<AdsCockpitZyBjzylsqkVo> detailList) {
        this.detailList = detailList;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof HomeworkImpletationInfo)) return false;
        final HomeworkImpletationInfo other = (HomeworkImpletationInfo) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$summaryInfo = this.getSummaryInfo();
        final Object other$summaryInfo = other.getSummaryInfo();
        // Defers to SummaryInfo.equals, which compares its three strings as text.
        if (this$summaryInfo == null ? other$summaryInfo != null : !this$summaryInfo.equals(other$summaryInfo))
            return false;
        final Object this$detailList = this.getDetailList();
        final Object other$detailList = other.getDetailList();
        if (this$detailList == null ? other$detailList != null : !this$detailList.equals(other$detailList))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof HomeworkImpletationInfo;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $summaryInfo = this.getSummaryInfo();
        // With both fields null the hash is (1*59+43)*59+43 = 6061.
        result = result * PRIME + ($summaryInfo == null ? 43 : $summaryInfo.hashCode());
        final Object $detailList = this.getDetailList();
        result = result * PRIME + ($detailList == null ? 43 : $detailList.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "HomeworkImpletationInfo(summaryInfo=" + this.getSummaryInfo() + ", detailList=" + this.getDetailList() + ")";
    }
}
