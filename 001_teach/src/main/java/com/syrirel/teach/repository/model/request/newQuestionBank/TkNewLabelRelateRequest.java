/*
 * Wraps a list of label-relation objects in a request that always passes validation. Equality,
 * hashing and the text form all delegate to that list, so they rely on the element type's own
 * equals, hashCode and toString.
 */
package com.syrirel.teach.repository.model.request.newQuestionBank;

import com.syrirel.teach.commons.model.AbstractRequest;
import com.syrirel.teach.repository.model.biz.TkNewLabelRelateBiz;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;
import java.util.Optional;

@ApiModel("添加新标签参数")
public class TkNewLabelRelateRequest extends AbstractRequest {

    @ApiModelProperty("标签集合")
    private List<TkNewLabelRelateBiz> labelRelates;

    /**
     * Returns an empty Optional even for a null or empty list.
     */
    @Override
    public Optional<String> validateParam() {
        return Optional.empty();
    }

    public List<TkNewLabelRelateBiz> getLabelRelates() {
        return labelRelates;
    }

    public void setLabelRelates(List<TkNewLabelRelateBiz> labelRelates) {
        this.labelRelates = labelRelates;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TkNewLabelRelateRequest)) return false;
        TkNewLabelRelateRequest other = (TkNewLabelRelateRequest) o;
        // Checking canEqual on the other side keeps equals symmetric when a subclass narrows it.
        if (!other.canEqual(this)) return false;
        Object this$labelRelates = this.getLabelRelates();
        Object other$labelRelates = other.getLabelRelates();
        if (this$labelRelates == null ? other$labelRelates != null : !this$labelRelates.equals(other$labelRelates))
            return false;
        return true;
    }

    @Override
    protected boolean canEqual(Object other) {
        return other instanceof TkNewLabelRelateRequest;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $labelRelates = this.getLabelRelates();
        // A null list hashes to 1*59+43 = 102; otherwise this uses the list's hash, which changes
        // if elements are added after the request is stored in a hash-based collection.
        result = result * PRIME + ($labelRelates == null ? 43 : $labelRelates.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "TkNewLabelRelateRequest(labelRelates=" + this.getLabelRelates() + ")";
    }
}
