/*
 * Holds a subject's code and name with the textbooks listed under it, mapped to JSON by Jackson,
 * with Lombok generating accessors, builders and constructors.
 */
package com.syrirel.teach.model.vo;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.ArrayList;
import java.util.List;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class PaperTextbooksVO {
    private String subjectCode;

    private String subjectName;

    @Data
    @Builder
    @AllArgsConstructor
    @NoArgsConstructor
    public static class TextbooksDTO {
        @JsonProperty("textbookCode")
        private String textbookCode;
        @JsonProperty("textbookName")
        private String textbookName;
    }

    /**
     * Builder.Default makes the builder start from an empty list instead of null when textbooks is
     * never set.
     */
    @JsonProperty("textbooks")
    @Builder.Default
    private List<TextbooksDTO> textbooks = new ArrayList<>();
}
