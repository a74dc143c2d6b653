/*
 * Carries list filters for exam paper luti queries and accepts any combination of them.
 */
package com.syrirel.teach.model.request;

import com.syrirel.teach.commons.model.AbstractRequest;

import java.util.Optional;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class ExamPaperLutiListReq extends AbstractRequest {

    private String xueduanCode;

    private String gradeCode;

    private String kemuCode;

    private String idOrPaperName;

    private Integer waitOrMyLuti;

    private Integer lutiState;

    /**
     * Defaults to 0 when the request omits the field.
     */
    private Byte preciseTeach = 0;

    @Override
    public Optional<String> validateParam() {
        // Returns empty for every input, so no filter is required.
        return Optional.empty();
    }
}
