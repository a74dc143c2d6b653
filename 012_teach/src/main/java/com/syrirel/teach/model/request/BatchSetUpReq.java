/*
 * Holds a batch-setup request: a list of entries, each pairing a subject code and a question type
 * code with a question id.
 */
package com.syrirel.teach.model.request;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @Description 批设前端传参
 */
@Data
public class BatchSetUpReq {

    /**
     * Jackson fills this from the batchSetUpDtoList key in the JSON body.
     */
    private List<BatchSetUpDto> batchSetUpDtoList;

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class BatchSetUpDto {
        @JsonProperty("subjectCode")
        private Long subjectCode;

        @JsonProperty("questionTypeCode")
        private Long questionTypeCode;

        @JsonProperty("questionId")
        private Long questionId;
    }
}
