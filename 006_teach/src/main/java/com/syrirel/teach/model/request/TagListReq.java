/*
 * Extends ExamPaperListReq with a drawUser filter. It overrides validateParam to report no error,
 * and bases equality, hashing and toString on drawUser only.
 */
package com.syrirel.teach.model.request;

import java.util.Optional;

public class TagListReq extends ExamPaperListReq {

    private String drawUser;

    /**
     * Returns empty for every input and never calls the parent's validateParam, so that version
     * does not run for this type.
     */
    @Override
    public Optional<String> validateParam() {
        return Optional.empty();
    }

    public String getDrawUser() {
        return drawUser;
    }

    public void setDrawUser(String drawUser) {
        this.drawUser = drawUser;
    }

    /**
     * Inherited ExamPaperListReq fields are not compared, so two requests with the same drawUser
     * are equal even when their other filters differ.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TagListReq)) return false;
        final TagListReq other = (TagListReq) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$drawUser = this.getDrawUser();
        final Object other$drawUser = other.getDrawUser();
        if (this$drawUser == null ? other$drawUser != null : !this$drawUser.equals(other$drawUser)) return false;
        return true;
    }

    @Override
    protected boolean canEqual(Object other) {
        return other instanceof TagListReq;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $drawUser = this.getDrawUser();
        // A null drawUser gives 102 (1*59+43). Any inherited state leaves the hash unchanged,
        // matching equals.
        result = result * PRIME + ($drawUser == null ? 43 : $drawUser.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "TagListReq(drawUser=" + this.getDrawUser() + ")";
    }
}
