/*
 * Groups one subject and knowledge point with a list of per-class rows, each carrying that class's
 * learned-knowledge rate. The setters chain and store the list reference as given, and the getter
 * returns that same list, so changes made through either side show in this object. equals,
 * hashCode and toString cover all three fields and defer to the list, which in turn uses each
 * row's own methods. Two instances therefore match only when their class rows match pairwise and
 * in the same order.
 */
package com.syrirel.teach.model.vo.work;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * <p>
 * 知识点掌握情况
 * </p>
 *
 */
@ApiModel(value="作业-学科知识点掌握情况")
public class AdsCockpitZyZsdzwfxVo {

    /**
     * 学科名称
     */
    @ApiModelProperty(value="学科名称")
    private String subjectName;

    /**
     * 知识点名称
     */

    @ApiModelProperty(value="知识点名称")
    private String knowledgePointName;

    /**
     * 班级已学知识率集合
     */
    @ApiModelProperty(value="班级信息")
    private List<AdsCockpitZyZsdzwfxItermVo> classList;

    public String getSubjectName() {
        return subjectName;
    }

    public String getKnowledgePointName() {
        return knowledgePointName;
    }

    public List<AdsCockpitZyZsdzwfxItermVo> getClassList() {
        return classList;
    }

    public AdsCockpitZyZsdzwfxVo setSubjectName(String subjectName) {
        this.subjectName = subjectName;
        return this;
    }

    public AdsCockpitZyZsdzwfxVo setKnowledgePointName(String knowledgePointName) {
        this.knowledgePointName = knowledgePointName;
        return this;
    }

    /**
     * The list is kept as passed, null included; with null, hashCode uses 43 for it and toString
     * prints classList=null.
     */
    public AdsCockpitZyZsdzwfxVo setClassList(List<AdsCockpitZyZsdzwfxItermVo> classList) {
        this.classList = classList;
        return this;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof AdsCockpitZyZsdzwfxVo)) return false;
        final AdsCockpitZyZsdzwfxVo other = (AdsCockpitZyZsdzwfxVo) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$subjectName = this.getSubjectName();
        final Object other$subjectName = other.getSubjectName();
        if (this$subjectName == null ? other$subjectName != null : !this$subjectName.equals(other$subjectName))
            return false;
        final Object this$knowledgePointName = this.getKnowledgePointName();
        final Object other$knowledgePointName = other.getKnowledgePointName();
        if (this$knowledgePointName == null ? other$knowledgePointName != null : !this$knowledgePointName.equals(other$knowledgePointName))
            return false;
        final Object this$classList = this.getClassList();
        final Object other$classList = other.getClassList();
        // List equality depends on order and calls AdsCockpitZyZsdzwfxItermVo.equals for each
        // element, so the same classes listed in a different order make the objects unequal.
        if (this$classList == null ? other$classList != null : !this$classList.equals(other$classList))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof AdsCockpitZyZsdzwfxVo;
    }

    @Override
    public int hashCode() {
        // Fields mix in the same order as equals, each step being 59 times the running result plus
        // the field hash. Because the list hash depends on its rows, changing a row after using
        // this object as a HashSet element or HashMap key leaves it filed under a stale hash.
        final int PRIME = 59;
        int result = 1;
        final Object $subjectName = this.getSubjectName();
        result = result * PRIME + ($subjectName == null ? 43 : $subjectName.hashCode());
        final Object $knowledgePointName = this.getKnowledgePointName();
        result = result * PRIME + ($knowledgePointName == null ? 43 : $knowledgePointName.hashCode());
        final Object $classList = this.getClassList();
        result = result * PRIME + ($classList == null ? 43 : $classList.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // The list prints through each row's own toString, so the output grows with the number of
        // classes.
        return "AdsCockpitZyZsdzwfxVo(subjectName=" + this.getSubjectName() + ", knowledgePointName=" + this.getKnowledgePointName() + ", classList=" + this.getClassList() + ")";
    }
}
