/*
 * Holds one class's row in a per-knowledge-point mastery view: the class name, a class number and
 * a BigDecimal share of knowledge already learned. The setters return the same instance, so the
 * fields can be set in one chained expression. equals, hashCode and toString read all three fields
 * through the getters, so they always agree on which fields count.
 */
package com.syrirel.teach.model.vo.work;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

/**
 * classNum carries no ApiModelProperty, so it shows in the Swagger model without a description
 * while the other two fields have one.
 */
@ApiModel(value="作业-学科知识点掌握情况")
public class AdsCockpitZyZsdzwfxItermVo {
    /**
     * 班级名称
     */
    @ApiModelProperty(value="班级名称")
    private String className;

    /**
     * 班级编号
     */
    private Integer classNum;

    /**
     * 已学知识占比
     */
    @ApiModelProperty(value="已学知识率")
    private BigDecimal haveToLearnProprotion;

    public String getClassName() {
        return className;
    }

    public Integer getClassNum() {
        return classNum;
    }

    public BigDecimal getHaveToLearnProprotion() {
        return haveToLearnProprotion;
    }

    /**
     * Returns this rather than void, so calls chain as new
     * AdsCockpitZyZsdzwfxItermVo().setClassName(a).setClassNum(b); nothing is checked, and a null
     * is stored as given.
     */
    public AdsCockpitZyZsdzwfxItermVo setClassName(String className) {
        this.className = className;
        return this;
    }

    public AdsCockpitZyZsdzwfxItermVo setClassNum(Integer classNum) {
        this.classNum = classNum;
        return this;
    }

    public AdsCockpitZyZsdzwfxItermVo setHaveToLearnProprotion(BigDecimal haveToLearnProprotion) {
        this.haveToLearnProprotion = haveToLearnProprotion;
        return this;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof AdsCockpitZyZsdzwfxItermVo)) return false;
        final AdsCockpitZyZsdzwfxItermVo other = (AdsCockpitZyZsdzwfxItermVo) o;
        // Asking the other object's canEqual keeps equality symmetric if a subclass narrows
        // canEqual to its own type; without it a base instance could equal a subclass instance but
        // not the reverse.
        if (!other.canEqual((Object) this)) return false;
        final Object this$classNum = this.getClassNum();
        final Object other$classNum = other.getClassNum();
        if (this$classNum == null ? other$classNum != null : !this$classNum.equals(other$classNum)) return false;
        final Object this$className = this.getClassName();
        final Object other$className = other.getClassName();
        if (this$className == null ? other$className != null : !this$className.equals(other$className)) return false;
        final Object this$haveToLearnProprotion = this.getHaveToLearnProprotion();
        final Object other$haveToLearnProprotion = other.getHaveToLearnProprotion();
        // BigDecimal.equals also compares scale, so rates of 0.5 and 0.50 make two rows unequal
        // even though they are numerically the same.
        if (this$haveToLearnProprotion == null ? other$haveToLearnProprotion != null : !this$haveToLearnProprotion.equals(other$haveToLearnProprotion))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof AdsCockpitZyZsdzwfxItermVo;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $classNum = this.getClassNum();
        // Each field folds in as result times 59 plus its hash, with 43 used for null; with all
        // three fields null the result is ((1*59+43)*59+43)*59+43 = 357642.
        result = result * PRIME + ($classNum == null ? 43 : $classNum.hashCode());
        final Object $className = this.getClassName();
        result = result * PRIME + ($className == null ? 43 : $className.hashCode());
        final Object $haveToLearnProprotion = this.getHaveToLearnProprotion();
        result = result * PRIME + ($haveToLearnProprotion == null ? 43 : $haveToLearnProprotion.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "AdsCockpitZyZsdzwfxItermVo(className=" + this.getClassName() + ", classNum=" + this.getClassNum() + ", haveToLearnProprotion=" + this.getHaveToLearnProprotion() + ")";
    }
}
