/*
 * Holds a nested tree that Jackson reads and writes: a top-level record with codes, names, Byte
 * flags and lists of grades, kemus, subjects, types and exam sources, where each KemusDTO holds
 * its own SubjectsDTO list and each SubjectsDTO holds its QuestionTypDTO list. Lombok generates
 * the accessors, equals, hashCode, toString and a builder at every level, so callers fill the tree
 * by builder or setters, and Jackson maps it through those accessors.
 */
package com.syrirel.teach.model.vo;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.util.ArrayList;
import java.util.List;

/**
 * The builder and the no-args constructor (which Jackson uses) both apply the field defaults below.
 */
@Data
@Builder
@ToString
@AllArgsConstructor
@NoArgsConstructor
public class SectionGradeSubjectExamTypeVO {

    @JsonProperty("xueduanCode")
    private String xueduanCode;

    @JsonProperty("xueduanName")
    private String xueduanName;

    /**
     * Starts at 0 rather than null, but the all-args constructor skips this default, so a null
     * passed there stays null.
     */
    @Builder.Default

    private Byte isCreatePaper = 0;

    @Builder.Default

    private Byte isSelected = 0;

    @JsonProperty("grades")
    @Builder.Default
    private List<GradesDTO> grades = new ArrayList<>();

    @JsonProperty("kemus")
    @Builder.Default
    private List<KemusDTO> kemus = new ArrayList<>();

    /**
     * Holds the same nested SubjectsDTO type that KemusDTO.subjects holds, so objects from either
     * list can be moved between them.
     */
    @JsonProperty("subjects")
    @Builder.Default
    private List<KemusDTO.SubjectsDTO> subjects = new ArrayList<>();

    @JsonProperty("types")
    @Builder.Default
    private List<TypesDTO> types = new ArrayList<>();

    /**
     * Has no JsonProperty, so Jackson names it examSources from its getter, as it does for the
     * other unannotated fields.
     */
    @Builder.Default

    private List<ExamSourceDTO> examSources = new ArrayList<>();

    @Data
    @Builder
    @ToString
    @AllArgsConstructor
    @NoArgsConstructor
    public static class GradesDTO {

        @JsonProperty("gradeName")
        private String gradeName;

        @JsonProperty("gradeCode")
        private String gradeCode;
    }

    @Data
    @Builder
    @ToString
    @AllArgsConstructor
    @NoArgsConstructor
    public static class KemusDTO {

        @JsonProperty("kemuCode")
        private String kemuCode;

        @JsonProperty("kemuName")
        private String kemuName;

        @Builder.Default
        private Byte isCreatePaper = 0;

        @Builder.Default

        private Byte isSelected = 0;

        /**
         * Starts empty, so a built object gives [] instead of null in toString and JSON, unless
         * the JSON input sets it to null.
         */
        @JsonProperty("subjects")
        @Builder.Default
        private List<SubjectsDTO> subjects = new ArrayList<>();

        @Data
        @Builder
        @ToString
        @AllArgsConstructor
        @NoArgsConstructor
        public static class SubjectsDTO {

            @Builder.Default

            private Byte isCreatePaper = 0;

            @Builder.Default

            private Byte isSelected = 0;

            @JsonProperty("subjectCode")
            private String subjectCode;

            @JsonProperty("subjectName")
            private String subjectName;

            @Builder.Default

            private List<QuestionTypDTO> questionTypes = new ArrayList<>();

            @Data
            @Builder
            @ToString
            @AllArgsConstructor
            @NoArgsConstructor
            public static class QuestionTypDTO {

                /**
                 * Has no default, so it stays null until it is set.
                 */
                private String questionTypeCode;

                private String questionTypeName;
            }
        }
    }

    @Data
    @Builder
    @ToString
    @AllArgsConstructor
    @NoArgsConstructor
    public static class TypesDTO {

        @JsonProperty("typeCode")
        private String typeCode;

        @JsonProperty("typeName")
        private String typeName;
    }
}
