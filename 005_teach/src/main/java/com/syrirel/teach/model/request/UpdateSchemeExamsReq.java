/*
 * Carries a scheme id and the exam entries to modify, with @JsonProperty fixing each JSON key to
 * the field's own name.
 */
package com.syrirel.teach.model.request;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.syrirel.teach.commons.model.AbstractRequest;

import java.util.List;
import java.util.Optional;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class UpdateSchemeExamsReq extends AbstractRequest {
    @JsonProperty("schemeId")
    private Long schemeId;
    @JsonProperty("examList")
    private List<ModifyExamListDTO> examList;

    /**
     * Only schemeId is checked, so examList may be null or empty and its entries pass unvalidated.
     */
    @Override
    public Optional<String> validateParam() {
        if (schemeId == null) {
            return Optional.of("训考id为空");
        }
        return Optional.empty();
    }

    @Data
    @Builder
    @AllArgsConstructor
    @NoArgsConstructor
    public static class ModifyExamListDTO {
        @JsonProperty("examId")
        private Long examId;
        @JsonProperty("examType")
        private Byte examType;
        @JsonProperty("kemuCode")
        private String kemuCode;
        /**
         * Primitive long, so an entry deserialized or built without a start time holds 0 rather
         * than null, unlike the boxed fields beside it.
         */
        @JsonProperty("examStartTime")
        private long examStartTime;
        @JsonProperty("examDuration")
        private Integer examDuration;
    }
}
