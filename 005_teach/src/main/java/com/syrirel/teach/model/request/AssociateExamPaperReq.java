/*
 * Request body carrying a list of exam-to-paper pairs. validateParam returns an error message when
 * the list is null or empty, and an empty Optional otherwise, so a present value means the request
 * is rejected.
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
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class AssociateExamPaperReq extends AbstractRequest {
    @JsonProperty("updateAssociatedExamPapers")
    private List<UpdateAssociatedExamPapersDTO> updateAssociatedExamPapers;

    /**
     * Entries are not inspected, so an element whose examPaperId is null still passes.
     */
    public Optional<String> validateParam() {
        if (CollectionUtils.isEmpty(updateAssociatedExamPapers)){
            return Optional.of("请先关联试卷");
        }
        return Optional.empty();
    }

    @Data
    @Builder
    @AllArgsConstructor
    @NoArgsConstructor
    public static class UpdateAssociatedExamPapersDTO{
        @JsonProperty("examId")
        private long examId;

        @JsonProperty("examPaperId")
        private Long examPaperId;
    }
}
