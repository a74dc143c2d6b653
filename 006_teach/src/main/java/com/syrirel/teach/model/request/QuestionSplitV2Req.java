/*
 * Adds a source question number, a question type and a source structure id to the question-split
 * data.
 */
package com.syrirel.teach.model.request;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.syrirel.teach.repository.model.dto.question.QuestionSplitDto;
import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@Data
public class QuestionSplitV2Req extends QuestionSplitDto {
    @JsonProperty("OriginalNumber")
    private String OriginalNumber;

    /**
     * Stays "1" when the JSON omits the QueType key.
     */
    @JsonProperty("QueType")
    private String QueType = "1";

    private Long originalStructureId;
}
