/*
 * Holds an exam paper's details for JSON via Jackson and Lombok accessors: stage, grade and
 * subject names and codes, paper types, attached files, schools, textbooks, areas and sources,
 * with nested DTOs for repeated entries.
 */
package com.syrirel.teach.model.vo;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

@Data
public class ExamPaperDetailInfoVO {

    @JsonProperty("examPaperName")
    private String examPaperName;
    @JsonProperty("xueduanName")
    private String xueduanName;
    @JsonProperty("gradeName")
    private String gradeName;
    @JsonProperty("kemuName")
    private String kemuName;

    @JsonProperty("types")
    private List<TypesDTO> types;

    private FileDTO originFile;
    private FileDTO answerFile;
    private List<FileDTO> otherFiles;
    private FileDTO huiceFile;
    private FileDTO huiceAnswer;

    @JsonProperty("xueduanCode")
    private String xueduanCode;
    @JsonProperty("gradeCode")
    private String gradeCode;
    @JsonProperty("kemuCode")
    private String kemuCode;

    @JsonProperty("shangjiaState")
    private Short shangjiaState;

    @JsonProperty("applyYear")
    private String applyYear;

    /**
     * Starts as an empty list, so callers can add entries without a null check and it serializes
     * as [] unless a setter puts null in.
     */
    @JsonProperty("paperSchools")
    private List<PaperSchoolsDTO> paperSchools = new ArrayList<>();

    @JsonProperty("paperTextbooks")
    private List<TextbookVO> paperTextbooks = new ArrayList<>();

    private Boolean skipLuti;

    @Data
    public static class TypesDTO {

        @JsonProperty("typeName")
        private String typeName;
        @JsonProperty("typeCode")
        private String typeCode;
    }

    @JsonInclude
    private Byte termCode;

    @JsonInclude
    private Long examGaokaoTypeId;
    @JsonInclude
    private String examGaokaoTypeName;
    @Data
    public static class PaperSchoolsDTO {

        @JsonProperty("schoolName")
        private String schoolName;
        @JsonProperty("schoolId")
        private String schoolId;
    }
    @JsonInclude
    private List<AreaVO> areaList = new ArrayList<>();

    private List<ExamSourceDTO> examSourceList = new ArrayList<>();

    @Data
    public static class FileDTO {

        private String fileName;
        private Long fileId;
    }

}
