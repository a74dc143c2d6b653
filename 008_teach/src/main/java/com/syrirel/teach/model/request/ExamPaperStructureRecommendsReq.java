/*
 * Request carrying a draw id, used to fetch exam paper structure recommendations.
 */
package com.syrirel.teach.model.request;

import com.syrirel.teach.commons.model.AbstractRequest;

import java.util.Optional;

import lombok.Data;

@Data
public class ExamPaperStructureRecommendsReq extends AbstractRequest {

    private Long drawId;

    @Override
    public Optional<String> validateParam() {
        // Reports nothing for any field values, including a null drawId.
        return Optional.empty();
    }
}
