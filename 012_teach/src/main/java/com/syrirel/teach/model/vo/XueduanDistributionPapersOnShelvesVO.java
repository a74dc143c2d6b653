/*
 * A Jackson-serialized response body with two lists: one entry per xueduan with its count and
 * proportion, and one entry per subject with its count split into per-xueduan counts. Lombok @Data
 * supplies the getters and setters Jackson uses.
 */
package com.syrirel.teach.model.vo;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;

@Data
public class XueduanDistributionPapersOnShelvesVO {

    /**
     * The JsonProperty keys repeat the field names, so the JSON keys stay fixed if a field is
     * renamed.
     */
    @JsonProperty("xueduanDistributionPapersOnShelves")
    private List<XueduanDistributionPapersOnShelvesDTO> xueduanDistributionPapersOnShelves;
    @JsonProperty("subjectDistributionPapersOnShelves")
    private List<SubjectDistributionPapersOnShelvesDTO> subjectDistributionPapersOnShelves;

    @Data
    public static class XueduanDistributionPapersOnShelvesDTO {
        @JsonProperty("xueduanName")
        private String xueduanName;

        @JsonProperty("numberPapersOnShelves")
        private Integer numberPapersOnShelves;

        @JsonProperty("proportion")
        private Double proportion;
    }

    @Data
    public static class SubjectDistributionPapersOnShelvesDTO {
        @JsonProperty("subjectName")
        private String subjectName;
        @JsonProperty("numberPapersOnShelves")
        private Integer numberPapersOnShelves;
        @JsonProperty("xueduanNumbers")
        private List<XueduanNumbersDTO> xueduanNumbers;

        @Data
        public static class XueduanNumbersDTO {
            /**
             * These fields have no JsonProperty, so Jackson names them after the Lombok getters:
             * xueduanName and number.
             */
            private String xueduanName;
            private Integer number;
        }
    }
}
