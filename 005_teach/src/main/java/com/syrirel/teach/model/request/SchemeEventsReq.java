/*
 * Carries the scheme id for querying a scheme's event records, with validation that accepts every
 * request.
 */
package com.syrirel.teach.model.request;

import com.syrirel.teach.commons.model.AbstractRequest;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Optional;

/**
 * <p>
 *      方案事件记录查询
 * </p>
 */
@Builder
@AllArgsConstructor
@NoArgsConstructor
@Data
public class SchemeEventsReq extends AbstractRequest {

    /**
     * 方案 id
     */
    private Long schemeId;


    @Override
    public Optional<String> validateParam() {
        // An empty result means no error message, so even a null schemeId passes.
        return Optional.empty();
    }
}
