/*
 * Filter for listing exam papers by xueduanCode, gradeCode, kemuCode, schoolId and a search text
 * matched against id or paper name.
 */
package com.syrirel.teach.model.request;

import com.syrirel.teach.commons.model.AbstractRequest;

import java.util.Optional;

import lombok.Data;

@Data
public class MyExamPapersReq extends AbstractRequest {
    private String xueduanCode;
    private String gradeCode;
    private String kemuCode;
    private String idOrPaperName;
    private String schoolId;
    /**
     * Defaults to 0 when the client omits it, but as a boxed Byte it can still be set to null.
     */
    private Byte preciseTeach = 0;

    @Override
    public Optional<String> validateParam() {
        return Optional.empty();
    }
}
