/*
 * Request to add exams to an existing scheme, made of a scheme id and a list of ExamListDTO
 * entries. validateParam returns the first problem message, or empty when the request passes.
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
import org.springframework.util.CollectionUtils;

@Data
@AllArgsConstructor
@Builder
@NoArgsConstructor
public class AddSchemeExamsReq extends AbstractRequest {

    @JsonProperty("schemeId")
    private Long schemeId;

    @JsonProperty("examList")
    private List<ExamListDTO> examList;

    /**
     * Checks only the two outer fields; the entries inside examList are not validated here.
     */
    public Optional<String> validateParam() {
        if (schemeId == null) {
            return Optional.of("训考id不能为空");
        }
        if (CollectionUtils.isEmpty(examList)) {
            return Optional.of("没有新增的考试");
        }
        return Optional.empty();
    }

    /**
     * Describes one exam to add. examStartTime is a primitive long, so when the JSON omits it the
     * value stays 0, while the other omitted fields stay null.
     */
    @Data
    @AllArgsConstructor
    @Builder
    @NoArgsConstructor
    public static class ExamListDTO {
        @JsonProperty("examType")
        private Byte examType;

        @JsonProperty("kemuCode")
        private String kemuCode;

        @JsonProperty("examStartTime")
        private long examStartTime;

        @JsonProperty("examDuration")
        private Integer examDuration;
    }
}
