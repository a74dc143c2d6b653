/*
 * A paging request that adds an optional school-name filter to AbstractRequest. Its validateParam
 * reports no error for any input, and equality, hashing and toString consider schoolName alone.
 */
package com.syrirel.teach.model.request;

import com.syrirel.teach.commons.model.AbstractRequest;

import java.util.Optional;

public class SchoolPageReq extends AbstractRequest {
    private String schoolName;

    /**
     * Returns an empty Optional for every value of schoolName, including null and blank.
     */
    public Optional<String> validateParam() {
        return Optional.empty();
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    /**
     * Only schoolName is compared. Nothing inherited from AbstractRequest is consulted, so two
     * requests that differ only in inherited state are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SchoolPageReq)) return false;
        final SchoolPageReq other = (SchoolPageReq) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$schoolName = this.getSchoolName();
        final Object other$schoolName = other.getSchoolName();
        if (this$schoolName == null ? other$schoolName != null : !this$schoolName.equals(other$schoolName)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof SchoolPageReq;
    }

    /**
     * Worked example: a null schoolName gives 1*59+43 = 102, and "a" gives 1*59+97 = 156.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $schoolName = this.getSchoolName();
        result = result * PRIME + ($schoolName == null ? 43 : $schoolName.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "SchoolPageReq(schoolName=" + this.getSchoolName() + ")";
    }
}
