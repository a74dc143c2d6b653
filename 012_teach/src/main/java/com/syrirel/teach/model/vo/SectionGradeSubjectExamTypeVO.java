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
 * Lombok's builder ignores the field initializers below, so objects made with builder() get null
 * lists and null flags. Only the no-args constructor, which Jackson uses, applies the defaults.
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

    private Byte isCreatePaper = 0;

    private Byte isSelected = 0;

    @JsonProperty("grades")
    private List<GradesDTO> grades = new ArrayList<>();

    @JsonProperty("kemus")
    private List<KemusDTO> kemus = new ArrayList<>();

    /**
     * Reuses the subject type nested in KemusDTO, so this list holds the same shape, question
     * types included, as each kemu's subjects.
     */
    @JsonProperty("subjects")
    private List<KemusDTO.SubjectsDTO> subjects = new ArrayList<>();

    @JsonProperty("types")
    private List<TypesDTO> types = new ArrayList<>();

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

        /**
         * The flags are nullable Byte wrappers, not byte, so a null sent in JSON stays null
         * instead of 0.
         */
        private Byte isCreatePaper = 0;

        private Byte isSelected = 0;

        @JsonProperty("subjects")
        private List<SubjectsDTO> subjects = new ArrayList<>();

        @Data
        @Builder
        @ToString
        @AllArgsConstructor
        @NoArgsConstructor
        public static class SubjectsDTO {

            private Byte isCreatePaper = 0;

            private Byte isSelected = 0;

            @JsonProperty("subjectCode")
            private String subjectCode;

            @JsonProperty("subjectName")
            private String subjectName;

            private List<QuestionTypDTO> questionTypes = new ArrayList<>();

            @Data
            @Builder
            @ToString
            @AllArgsConstructor
            @NoArgsConstructor
            public static class QuestionTypDTO {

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
