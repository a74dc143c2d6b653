/*
 * Carries one paper's listing data for JSON output: its name, creation time, paper id, the
 * kemuName, gradeName and xueduanName strings, type names wrapped in small objects, and byte
 * action codes.
 */
package com.syrirel.teach.model.vo;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 我的试卷 value object
 */
@Data
public class MyExamPapersVO {

    @JsonProperty("examPaperName")
    private String examPaperName;
    @JsonProperty("gmtCreate")
    private Date gmtCreate;
    private List<Byte> actionTypes = new ArrayList<>();
    @JsonProperty("kemuName")
    private String kemuName;
    @JsonProperty("typeNames")
    private List<TypeNamesDTO> typeNames;
    @JsonProperty("paperId")
    private Long paperId;
    @JsonProperty("gradeName")
    private String gradeName;
    @JsonProperty("xueduanName")
    private String xueduanName;

    /**
     * Wrapping each type name in an object makes typeNames serialize as an array of objects with
     * one typeName field each.
     */
    @Data
    public static class TypeNamesDTO {
        @JsonProperty("typeName")
        private String typeName;

    }

}
