/*
 * List filter request whose criteria are all optional strings. validateParam always returns an
 * empty Optional, so any combination of fields passes, including none.
 */
package com.syrirel.teach.model.request;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.syrirel.teach.commons.model.AbstractRequest;

import java.util.Optional;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class SchemeBaseListReq  extends AbstractRequest {

    @JsonProperty("gradeCode")
    private String gradeCode;

    @JsonProperty("termCode")
    private String termCode;

    @JsonProperty("xueduanCode")
    private String xueduanCode;

    @JsonProperty("academicYear")
    private String academicYear;

    @JsonProperty("shangjiaState")
    private String shangjiaState;

    /**
     * Nothing is checked, and academicYear and termCode stay strings that are not parsed here.
     */
    public Optional<String> validateParam() {
        return Optional.empty();
    }
}
