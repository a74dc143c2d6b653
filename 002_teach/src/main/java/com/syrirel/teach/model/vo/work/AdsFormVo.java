/*
 * Carries the two ranked lists of the homework knowledge-mastery table, one of
 * AdsCockpitZyKnRankVo and one of AdsCockpitZyClassRankVo. Both lists are stored and returned by
 * reference, through setters that chain and plain getters. equals, hashCode and toString combine
 * the two lists in that order.
 */
package com.syrirel.teach.model.vo.work;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * 学生作业分析
 */
@ApiModel(value="学生作业学情分析-知识点掌握表格")
public class AdsFormVo {
    /**
     * 掌握率优秀+预警
     */
    @ApiModelProperty(value="掌握率优秀+预警")
    private List<AdsCockpitZyKnRankVo> adsCockpitZyKnRankVos;
    /**
     * 知识点掌握率优秀班级
     */
    @ApiModelProperty(value="知识点掌握率优秀班级")
    private List<AdsCockpitZyClassRankVo> adsCockpitZyClassRankVos;

    public List<AdsCockpitZyKnRankVo> getAdsCockpitZyKnRankVos() {
        return adsCockpitZyKnRankVos;
    }

    public List<AdsCockpitZyClassRankVo> getAdsCockpitZyClassRankVos() {
        return adsCockpitZyClassRankVos;
    }

    /**
     * Returns this so both lists can be set in one expression; the list is not copied, so later
     * changes by the caller show here.
     */
    public AdsFormVo setAdsCockpitZyKnRankVos(List<AdsCockpitZyKnRankVo> adsCockpitZyKnRankVos) {
        this.adsCockpitZyKnRankVos = adsCockpitZyKnRankVos;
        return this;
    }

    public AdsFormVo setAdsCockpitZyClassRankVos(List<AdsCockpitZyClassRankVo> adsCockpitZyClassRankVos) {
        this.adsCockpitZyClassRankVos = adsCockpitZyClassRankVos;
        return this;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof AdsFormVo)) return false;
        final AdsFormVo other = (AdsFormVo) o;
        // The reverse canEqual call keeps equality symmetric should a subclass restrict canEqual
        // to its own type.
        if (!other.canEqual((Object) this)) return false;
        final Object this$adsCockpitZyKnRankVos = this.getAdsCockpitZyKnRankVos();
        final Object other$adsCockpitZyKnRankVos = other.getAdsCockpitZyKnRankVos();
        // Lists compare element by element and in order, so whether two forms are equal rests on
        // how the element types define equals.
        if (this$adsCockpitZyKnRankVos == null ? other$adsCockpitZyKnRankVos != null : !this$adsCockpitZyKnRankVos.equals(other$adsCockpitZyKnRankVos))
            return false;
        final Object this$adsCockpitZyClassRankVos = this.getAdsCockpitZyClassRankVos();
        final Object other$adsCockpitZyClassRankVos = other.getAdsCockpitZyClassRankVos();
        if (this$adsCockpitZyClassRankVos == null ? other$adsCockpitZyClassRankVos != null : !this$adsCockpitZyClassRankVos.equals(other$adsCockpitZyClassRankVos))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof AdsFormVo;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $adsCockpitZyKnRankVos = this.getAdsCockpitZyKnRankVos();
        // Both lists null gives (1*59+43)*59+43 = 6061; any other value follows the list hashes,
        // which change when their elements change.
        result = result * PRIME + ($adsCockpitZyKnRankVos == null ? 43 : $adsCockpitZyKnRankVos.hashCode());
        final Object $adsCockpitZyClassRankVos = this.getAdsCockpitZyClassRankVos();
        result = result * PRIME + ($adsCockpitZyClassRankVos == null ? 43 : $adsCockpitZyClassRankVos.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Both lists print through their elements' toString.
        return "AdsFormVo(adsCockpitZyKnRankVos=" + this.getAdsCockpitZyKnRankVos() + ", adsCockpitZyClassRankVos=" + this.getAdsCockpitZyClassRankVos() + ")";
    }
}
