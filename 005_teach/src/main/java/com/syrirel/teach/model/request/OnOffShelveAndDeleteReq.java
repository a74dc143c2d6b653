/*
 * Request to change a scheme's state by operation type. validateParam returns a message for the
 * first null field, checking opType before shcemeId, and an empty Optional when both are present.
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
public class OnOffShelveAndDeleteReq  extends AbstractRequest {
    @JsonProperty("opType")
    private Byte opType;
    @JsonProperty("shcemeId")
    private Long shcemeId;

    /**
     * Only presence is checked, so any opType value is accepted here.
     */
    public Optional<String> validateParam() {
        if(opType == null){
            return Optional.of("操作类型不能为空");
        }
        if(shcemeId == null){
            return Optional.of("训考id不能为空");
        }
        return Optional.empty();
    }
}
