/*
 * Holds one xueduan's code and name with two nested lists, its grades and its kemus, where each
 * kemu carries its own list of subjects. Jackson maps every field to a JSON key of the same name,
 * and Lombok generates accessors, both constructors and a builder at each level.
 */
package com.syrirel.teach.model.vo;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 *  学段年级科目信息
 * </p>
 *
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class XueduanGradeKemuVO {

    @JsonProperty("xueduanCode")
    private String xueduanCode;

    @JsonProperty("xueduanName")
    private String xueduanName;

    @JsonProperty("grades")
    private List<GradesDTO> grades = new ArrayList<>();

    /**
     * Same rule as grades: empty from the no-args constructor, null from a builder that never sets
     * kemus.
     */
    @JsonProperty("kemus")
    private List<KemusDTO> kemus = new ArrayList<>();

    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    @Builder
    public static class GradesDTO {
        @JsonProperty("gradeName")
        private String gradeName;

        @JsonProperty("gradeCode")
        private String gradeCode;
    }

    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    @Builder
    public static class KemusDTO {
        @JsonProperty("kemuCode")
        private String kemuCode;

        @JsonProperty("kemuName")
        private String kemuName;

        /**
         * Likewise empty only through the no-args constructor, and null from a builder that omits
         * subjects.
         */
        @JsonProperty("subjects")
        private List<SubjectsDTO> subjects = new ArrayList<>();

        @Data
        @AllArgsConstructor
        @NoArgsConstructor
        @Builder
        public static class SubjectsDTO {
            @JsonProperty("subjectCode")
            private String subjectCode;

            @JsonProperty("subjectName")
            private String subjectName;
        }
    }
}
